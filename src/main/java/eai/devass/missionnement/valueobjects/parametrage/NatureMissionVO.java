package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Context;
import eai.devass.missionnement.utils.validation.Validate.Type;

/**
 * <b> Un VO pour la visualisation / envoi des donnees de la nature de mission. </b>
 * 
 * <b> Correspond à l'entite NatureMission </b>
 */

public class NatureMissionVO extends IEntiteVO {

    private static final long   serialVersionUID = -1377691138149128508L;
    /**
     * lenght = 255 declares the limit on libelle. Both fields are required only in the UPDATE and
     * CREATE contexts.
     */
    @Validate(obligatoire = true, lenght = 255, context = { Context.UPDATE, Context.CREATE })
    private String              libelle;
    /**
     * Starts as an empty instance, so its getter returns non-null until a setter passes null.
     */
    @Validate(obligatoire = true, type = Type.REF, context = { Context.UPDATE, Context.CREATE })
    private DomaineActiviteVO   refDomaineActivite = new DomaineActiviteVO();

    public NatureMissionVO() {

	super();
    }

    public NatureMissionVO(String id) {

	super(id);
    }

    /**
     * Fonctionnelle = le libelle de la nature de mission.
     * 
     * @return the libelle
     */
    public String getLibelle() {

        return this.libelle;
    }

    /**
     * Fonctionnelle = le libelle de la nature de mission.
     * 
     * @param libelle
     *            the libelle to set
     */
    public void setLibelle(String libelle) {

        this.libelle = libelle;
    }

    /**
     * @return the refDomaineActivite
     */
    public DomaineActiviteVO getRefDomaineActivite() {

	return refDomaineActivite;
    }

    /**
     * @param refDomaineActivite
     *            the refDomaineActivite to set
     */
    public void setRefDomaineActivite(DomaineActiviteVO refDomaineActivite) {

	this.refDomaineActivite = refDomaineActivite;
    }

    /**
     * Builds the view link from this entity's own id. If getId() returns null, the URL carries the
     * text null.
     */
    public String getConsultation() {

	String consulter = "<IMG src=\"img/view.gif\" style=\"cursor:pointer\" onclick=\"execAction('gestionNatureMission.do?actions=consultationNatureMission&id="
		+ this.getId() + "')\"/>";

	return consulter;
    }
}
