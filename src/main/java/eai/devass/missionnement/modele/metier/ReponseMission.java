package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.EntiteBO;

import java.util.Date;
import java.util.List;

/**
 * A reply to a mission, with an optional invoiced amount and attached pieces.
 */
public class ReponseMission extends EntiteBO {

    private static final long serialVersionUID = -7891563608837930646L;
    private String reponse;
    /**
     * Nullable Double. It is stored as given, with no rounding.
     */
    private Double montantFacture;

    /**
     * The overridden date accessors below use this field instead of the inherited one.
     */
    private Date dateModification;

    // Relation
    private List<PieceJointeReponse> refPieceJointe;
    private Mission refMission;

    /** Default constructor. */
    public ReponseMission() {
    }

    /**
     * Constructeur.
     */
    public ReponseMission(Long id) {
        super(id);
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
     * Retourne la valeur de l'attribut <code>montantFacture</code>.
     * 
     */
    public Double getMontantFacture() {
        return montantFacture;
    }

    /**
     * Modifie la valeur de l'attribut <code>montantFacture</code>.
     * 
     * @param montantFacture la nouvelle valeur de l'attribut.
     */
    public void setMontantFacture(Double montantFacture) {
        this.montantFacture = montantFacture;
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
     * Retourne la valeur de l'attribut <code>refPieceJointe</code>.
     * 
     */
    public List<PieceJointeReponse> getRefPieceJointe() {
        // Returns the stored list itself, not a copy. It is null until it is set.
        return refPieceJointe;
    }

    /**
     * Modifie la valeur de l'attribut <code>refPieceJointe</code>.
     * 
     * @param refPieceJointe la nouvelle valeur de l'attribut.
     */
    public void setRefPieceJointe(List<PieceJointeReponse> refPieceJointe) {
        // Keeps the caller's list reference, so later changes to that list show up here.
        this.refPieceJointe = refPieceJointe;
    }

    /**
     * Retourne la valeur de l'attribut <code>reponse</code>.
     * 
     */
    public String getReponse() {
        return reponse;
    }

    /**
     * Modifie la valeur de l'attribut <code>reponse</code>.
     * 
     * @param reponse la nouvelle valeur de l'attribut.
     */
    public void setReponse(String reponse) {
        this.reponse = reponse;
    }

    @Override
    public String[] getUniqueProperty() {
        // Returns null, so this entity declares no unique properties.
        return null;
    }

}
