package eai.devass.missionnement.valueobjects.metier;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Type;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Cette classe decrit l'objet de validation de l'honraire.
 */
public class ValidationHonoraireVO implements IValueObject {

    /**
     * Only numeroMission, etatCible, devise and codeGarantie carry Validate with obligatoire =
     * true. reponseMission, listPrestation, echange and profilConnecte are never declared required
     * and may stay null.
     */
    private static final long serialVersionUID = 6063654728391265751L;

    @Validate(type = Type.STRING, obligatoire = true)
    private String            numeroMission;

    @Validate(type = Type.STRING, obligatoire = true)
    private String            etatCible;

    @Validate(type = Type.STRING, obligatoire = true)
    private String            devise;

    /**
     * This nested response carries no Validate annotation on this class.
     */
    private ReponseMissionVO  reponseMission;

    /**
     * Starts null, unlike lists initialised in other VOs, so readers must guard before iterating.
     */
    private List<PrestationHonoraireVO>     listPrestation;

    private EchangeVO echange;

    /**
     * The libelle "Garantie" is given only on this field. The other required fields declare no
     * libelle.
     */
    @Validate(type = Type.STRING, obligatoire = true, libelle = "Garantie")
    private String            codeGarantie;
    
    private  String profilConnecte;

    /**
     * @return the numeroMission
     */
    public String getNumeroMission() {

        return numeroMission;
    }

    /**
     * @param numeroMission
     *            the numeroMission to set
     */
    public void setNumeroMission(String numeroMission) {

        this.numeroMission = numeroMission;
    }

    /**
     * @return the etatCible
     */
    public String getEtatCible() {

        return etatCible;
    }

    /**
     * @param etatCible
     *            the etatCible to set
     */
    public void setEtatCible(String etatCible) {

        this.etatCible = etatCible;
    }

    /**
     * @return the devise
     */
    public String getDevise() {

        return devise;
    }

    /**
     * @param devise
     *            the devise to set
     */
    public void setDevise(String devise) {

        this.devise = devise;
    }

    /**
     * @return the reponseMission
     */
    public ReponseMissionVO getReponseMission() {

        return reponseMission;
    }

    /**
     * @param reponseMission
     *            the reponseMission to set
     */
    public void setReponseMission(ReponseMissionVO reponseMission) {

        this.reponseMission = reponseMission;
    }

    /**
     * @return the codeGarantie
     */
    public String getCodeGarantie() {

        return codeGarantie;
    }

    /**
     * @param codeGarantie
     *            the codeGarantie to set
     */
    public void setCodeGarantie(String codeGarantie) {

        this.codeGarantie = codeGarantie;
    }

    /**
     * @return the profilConnecte
     */
    public String getProfilConnecte() {

        return profilConnecte;
    }

    /**
     * @param profilConnecte
     *            the profilConnecte to set
     */
    public void setProfilConnecte(String profilConnecte) {

        this.profilConnecte = profilConnecte;
    }

    /**
     * @return the listPrestation
     */
    public List<PrestationHonoraireVO> getListPrestation() {

        return listPrestation;
    }

    /**
     * @param listPrestation
     *            the listPrestation to set
     */
    public void setListPrestation(List<PrestationHonoraireVO> listPrestation) {

        // Stores the caller's list itself, so later changes to that list show through this object.
        this.listPrestation = listPrestation;
    }

    /**
     * @return the echange
     */
    public EchangeVO getEchange() {

        return echange;
    }

    /**
     * @param echange
     *            the echange to set
     */
    public void setEchange(EchangeVO echange) {

        this.echange = echange;
    }

}
