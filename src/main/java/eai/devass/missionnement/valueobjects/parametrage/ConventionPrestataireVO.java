/*
 * Links one convention to one provider and renders HTML image links for a list table: a delete
 * icon keyed by the provider's code and a view icon keyed by the convention's id.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Type;

public class ConventionPrestataireVO extends IEntiteVO {

    private static final long serialVersionUID = -7958399680230102959L;
    /**
     * Both references start as new empty objects, so getDelete and getAction can run before any
     * setter is called, but passing null to either setter makes the matching method throw
     * NullPointerException.
     */
    @Validate(obligatoire = true, type = Type.REF)
    private ConventionVO      refConvention  = new ConventionVO();
    @Validate(obligatoire = true, type = Type.REF)
    private PrestataireVO     refPrestataire = new PrestataireVO();

    public ConventionPrestataireVO() {

	super();
    }

    /**
     * @return the refConvention
     */
    public ConventionVO getRefConvention() {

	return refConvention;
    }

    /**
     * @param refConvention
     *            the refConvention to set
     */
    public void setRefConvention(ConventionVO refConvention) {

	this.refConvention = refConvention;
    }

    /**
     * @return the refPrestataire
     */
    public PrestataireVO getRefPrestataire() {

	return refPrestataire;
    }

    /**
     * @param refPrestataire
     *            the refPrestataire to set
     */
    public void setRefPrestataire(PrestataireVO refPrestataire) {

	this.refPrestataire = refPrestataire;
    }

    public String getDelete() {

	return "<IMG src=\"img/delete2.gif\" style=\"cursor:pointer\" onclick=\"supprimerPrestataire('"
		+ this.refPrestataire.getCode() + "','conventionPrestataireForm')\"/>";
    }

    public String getAction() {

	// The view link uses the convention's id, not this link entity's own id: a convention with id
	// 42 gives
	// execAction('gestionConventionPrestataire.do?actions=consulterConventionPrestataire&id=42').
	String consulter = "<IMG src=\"img/view.gif\" style=\"cursor:pointer\" onclick=\"execAction('gestionConventionPrestataire.do?actions=consulterConventionPrestataire&id="
		+ this.getRefConvention().getId() + "')\"/>";

	return consulter;
    }
}
