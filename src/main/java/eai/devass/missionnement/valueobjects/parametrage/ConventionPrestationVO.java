/*
 * Links a convention to a service and builds the HTML delete icon used in a list of services,
 * keyed by the service's id. Both references are marked obligatory for create and update in their
 * Validate annotations, and both start as empty objects.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Context;
import eai.devass.missionnement.utils.validation.Validate.Type;

/**
 * <b>La classe de liaison de convention a une prestation. </b>
 */
public class ConventionPrestationVO extends IEntiteVO {

    private static final long serialVersionUID = 1746138029465135196L;

    @Validate(obligatoire = true, type = Type.REF, context = { Context.UPDATE, Context.CREATE })
    private PrestationVO      refPrestation    = new PrestationVO();
    @Validate(obligatoire = true, type = Type.REF, context = { Context.UPDATE, Context.CREATE })
    private ConventionVO      refConvention    = new ConventionVO();

    public ConventionPrestationVO() {

	super();
    }

    /**
     * @param id
     */
    public ConventionPrestationVO(String id) {

	// Passes the id to IEntiteVO's constructor, while the two references keep their empty default
	// objects.
	super(id);
    }

    /**
     * @param refConvention
     * @param refPrestation
     */
    public ConventionPrestationVO(ConventionVO refConvention, PrestationVO refPrestation) {

	// Here IEntiteVO's no-argument constructor runs implicitly, so no id is set. The default
	// references built by the field initialisers are replaced by the arguments, which may be null.
	// The argument order is convention first, then service, the reverse of the assignment order
	// below.
	this.refPrestation = refPrestation;
	this.refConvention = refConvention;

    }

    /**
     * @return the refConvention
     */
    public ConventionVO getRefConvention() {

        return this.refConvention;
    }

    /**
     * @param refConvention
     *            the refConvention to set
     */
    public void setRefConvention(ConventionVO refConvention) {

        this.refConvention = refConvention;
    }

    /**
     * @return the refPrestation
     */
    public PrestationVO getRefPrestation() {

        return this.refPrestation;
    }

    /**
     * @param refPrestation
     *            the refPrestation to set
     */
    public void setRefPrestation(PrestationVO refPrestation) {

        this.refPrestation = refPrestation;
    }

    /**
     * 
     * @return delete
     */
    public String getDelete() {

	// Uses the service's id rather than this link's id, so a service with id 5 yields
	// supprimerPrestation('5','conventionPrestationForm'); a null refPrestation makes this throw
	// NullPointerException.
	return "<IMG src=\"img/delete2.gif\" style=\"cursor:pointer\" onclick=\"supprimerPrestation('"
		+ this.refPrestation.getId() + "','conventionPrestationForm')\"/>";
    }
}
