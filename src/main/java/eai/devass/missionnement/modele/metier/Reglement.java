package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.Prestation;

import java.util.Date;

/**
 * A payment line for a mission and prestation. It stores a computed amount and an agreed amount
 * separately, and nothing here ties one to the other.
 */
public class Reglement extends EntiteBO {

    private static final long serialVersionUID = -8637863039309020271L;

    /**
     * Wrapper type, so null means no garantie code has been set.
     */
    private Integer codeGarantie;
    /**
     * No rounding or check against montantAccorde is done here. Either amount may be null.
     */
    private Double montantCalcule;
    private Double montantAccorde;
    private String codeUtilisateur;
    /**
     * The overridden getDateModification and setDateModification read and write this field. Code
     * that goes through the EntiteBO type therefore sees this value.
     */
    private Date dateModification;
    // Relation
    private Prestation refPrestation;
    /**
     * A payment can point to a mission, a quittance and a prestation at once. No rule here
     * requires any of them.
     */
    private Mission refMission;
    private MissionQuittance refMissionQuittance;

    /** Default constructor. */
    public Reglement() {
    }

    /**
     * Constructeur.
     */
    public Reglement(Long id) {
        super(id);
    }

    /**
     * Retourne la valeur de l'attribut <code>refMission</code>.
     * 
     */
    public Mission getRefMission() {
        return refMission;
    }

    /**
     * Modifie la valeur de l'attribut <code>refMission</code>.
     * 
     * @param refMission la nouvelle valeur de l'attribut.
     */
    public void setRefMission(Mission refMission) {
        this.refMission = refMission;
    }

    /**
     * Retourne la valeur de l'attribut <code>refMissionQuittance</code>.
     * 
     */
    public MissionQuittance getRefMissionQuittance() {
        return refMissionQuittance;
    }

    /**
     * Modifie la valeur de l'attribut <code>refMissionQuittance</code>.
     * 
     * @param refMissionQuittance la nouvelle valeur de l'attribut.
     */
    public void setRefMissionQuittance(MissionQuittance refMissionQuittance) {
        this.refMissionQuittance = refMissionQuittance;
    }

    /**
     * Retourne la valeur de l'attribut <code>codeGarantie</code>.
     * 
     */
    public Integer getCodeGarantie() {
        return codeGarantie;
    }

    /**
     * Modifie la valeur de l'attribut <code>codeGarantie</code>.
     * 
     * @param codeGarantie la nouvelle valeur de l'attribut.
     */
    public void setCodeGarantie(Integer codeGarantie) {
        this.codeGarantie = codeGarantie;
    }

    /**
     * Retourne la valeur de l'attribut <code>codeUtilisateur</code>.
     * 
     */
    public String getCodeUtilisateur() {
        return codeUtilisateur;
    }

    /**
     * Modifie la valeur de l'attribut <code>codeUtilisateur</code>.
     * 
     * @param codeUtilisateur la nouvelle valeur de l'attribut.
     */
    public void setCodeUtilisateur(String codeUtilisateur) {
        this.codeUtilisateur = codeUtilisateur;
    }

    /**
     * Retourne la valeur de l'attribut <code>dateModification</code>.
     * 
     */
    @Override
    public Date getDateModification() {
        return dateModification;
    }

    /**
     * Modifie la valeur de l'attribut <code>dateModification</code>.
     * 
     * @param dateModification la nouvelle valeur de l'attribut.
     */
    @Override
    public void setDateModification(Date dateModification) {
        this.dateModification = dateModification;
    }

    /**
     * Retourne la valeur de l'attribut <code>montantAccorde</code>.
     * 
     */
    public Double getMontantAccorde() {
        return montantAccorde;
    }

    /**
     * Modifie la valeur de l'attribut <code>montantAccorde</code>.
     * 
     * @param montantAccorde la nouvelle valeur de l'attribut.
     */
    public void setMontantAccorde(Double montantAccorde) {
        this.montantAccorde = montantAccorde;
    }

    /**
     * Retourne la valeur de l'attribut <code>montantCalcule</code>.
     * 
     */
    public Double getMontantCalcule() {
        return montantCalcule;
    }

    /**
     * Modifie la valeur de l'attribut <code>montantCalcule</code>.
     * 
     * @param montantCalcule la nouvelle valeur de l'attribut.
     */
    public void setMontantCalcule(Double montantCalcule) {
        this.montantCalcule = montantCalcule;
    }

    /**
     * Retourne la valeur de l'attribut <code>refPrestation</code>.
     * 
     */
    public Prestation getRefPrestation() {
        return refPrestation;
    }

    /**
     * Modifie la valeur de l'attribut <code>refPrestation</code>.
     * 
     * @param refPrestation la nouvelle valeur de l'attribut.
     */
    public void setRefPrestation(Prestation refPrestation) {
        this.refPrestation = refPrestation;
    }

    /**
     * Returns null, so no unique properties are declared for this entity.
     */
    @Override
    public String[] getUniqueProperty() {
        return null;
    }

}
