package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.Etat;

import java.io.Serializable;
import java.util.Date;

/**
 * One user assigned to a mission, with a state, an assignment date and an active flag.
 */
public class UserAffecte implements Serializable {

    private static final long serialVersionUID = 1829351771184750982L;

    private Long id;
    private String codeUser;
    private String nomUser;
    /**
     * Null until the assignment date is set.
     */
    private Date dateAffectation;
    /**
     * Boolean wrapper: null is distinct from false, and unboxing a null value throws
     * NullPointerException.
     */
    private Boolean actif;

    // Relation
    private Etat etat;
    /**
     * Several assignments may point to the same mission. Nothing here enforces a single active
     * one.
     */
    private Mission refMission;

    /**
     * @return the actif
     */
    public Boolean getActif() {
        return actif;
    }

    /**
     * @param actif
     *            the actif to set
     */
    public void setActif(Boolean actif) {
        this.actif = actif;
    }

    /**
     * @return the codeUser
     */
    public String getCodeUser() {
        return codeUser;
    }

    /**
     * @param codeUser
     *            the codeUser to set
     */
    public void setCodeUser(String codeUser) {
        this.codeUser = codeUser;
    }

    /**
     * @return the dateAffectation
     */
    public Date getDateAffectation() {
        return dateAffectation;
    }

    /**
     * @param dateAffectation
     *            the dateAffectation to set
     */
    public void setDateAffectation(Date dateAffectation) {
        this.dateAffectation = dateAffectation;
    }

    /**
     * @return the etat
     */
    public Etat getEtat() {
        return etat;
    }

    /**
     * @param etat
     *            the etat to set
     */
    public void setEtat(Etat etat) {
        this.etat = etat;
    }

    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the refMission
     */
    public Mission getRefMission() {
        return refMission;
    }

    /**
     * @param refMission
     *            the refMission to set
     */
    public void setRefMission(Mission refMission) {
        this.refMission = refMission;
    }

    /**
     * @return the nomUser
     */
    public String getNomUser() {
        return nomUser;
    }

    /**
     * @param nomUser
     *            the nomUser to set
     */
    public void setNomUser(String nomUser) {
        this.nomUser = nomUser;
    }

}
