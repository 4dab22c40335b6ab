package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Type;

import java.util.List;

/**
 * <b> Un pojo VO représentant une lettre d'instruction </b>
 */

public class LettreInstructionVO extends IEntiteVO {

    private static final long   serialVersionUID = 1912542409264484309L;
    /**
     * modeleLettre and codeEntite use obligatoire without a type or context, unlike the references
     * below.
     */
    @Validate(obligatoire = true)
    private String              modeleLettre;
    @Validate(obligatoire = true)
    private String              codeEntite;
    /**
     * These three references are public and also exposed through getters, so they can be changed
     * without the setters. Unlike in other VOs, they start null.
     */
    @Validate(obligatoire = true, type = Type.REF)
    public NatureMissionVO      refNatureMission;
    /**
     * Declared Type.LIST with obligatoire = true. The list starts null, and
     * setRefTypeDestinataires stores the caller's list itself.
     */
    @Validate(obligatoire = true, type = Type.LIST)
    public List<TypeDestinataireLettreVO> refTypeDestinataires;
    @Validate(obligatoire = true, type = Type.REF)
    public ActivitePrestataireVO     refActivitePrestataire;

    /**
     * @return the modeleLettre
     */
    public String getModeleLettre() {

        return this.modeleLettre;
    }

    /**
     * @param modeleLettre
     *            the modeleLettre to set
     */
    public void setModeleLettre(String modeleLettre) {

        this.modeleLettre = modeleLettre;
    }

    /**
     * @return the codeEntite
     */
    public String getCodeEntite() {

	return codeEntite;
    }

    /**
     * @param codeEntite
     *            the codeEntite to set
     */
    public void setCodeEntite(String codeEntite) {

        this.codeEntite = codeEntite;
    }

    /**
     * @return the activitePrestataire
     */
    public ActivitePrestataireVO getRefActivitePrestataire() {

        return this.refActivitePrestataire;
    }

    /**
     * @param activitePrestataire
     *            the activitePrestataire to set
     */
    public void setRefActivitePrestataire(ActivitePrestataireVO activitePrestataire) {

        // The parameter is named activitePrestataire, but it is stored in refActivitePrestataire.
        this.refActivitePrestataire = activitePrestataire;
    }

    /**
     * @return the refNatureMission
     */
    public NatureMissionVO getRefNatureMission() {

        return this.refNatureMission;
    }

    /**
     * @param refNatureMission
     *            the refNatureMission to set
     */
    public void setRefNatureMission(NatureMissionVO refNatureMission) {

        this.refNatureMission = refNatureMission;
    }

    /**
     * @return the refTypeDestinataires
     */
    public List<TypeDestinataireLettreVO>  getRefTypeDestinataires() {

	return refTypeDestinataires;
    }

    /**
     * @param refTypeDestinataires
     *            the refTypeDestinataires to set
     */
    public void setRefTypeDestinataires(List<TypeDestinataireLettreVO> refTypeDestinataires) {

	this.refTypeDestinataires = refTypeDestinataires;
    }

}
