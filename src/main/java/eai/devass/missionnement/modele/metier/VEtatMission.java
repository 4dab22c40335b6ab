package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.Etat;

import java.util.Date;

/**
 * VEtatMission entity.
 * 
 * 
 */
public class VEtatMission {

    /**
     * Plain bean, neither Serializable nor an EntiteBO, so it carries its own id.
     */
    private Long id;
    private Etat refEtat;
    private Mission refMission;
    /**
     * Free text. It may be null when the state change has no reason.
     */
    private String motifEtat;
    /**
     * Stored as a java.util.Date, so it holds a time of day as well as the day.
     */
    private Date dateEtat;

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
     * @return the refEtat
     */
    public Etat getRefEtat() {
        return refEtat;
    }

    /**
     * @param refEtat
     *            the refEtat to set
     */
    public void setRefEtat(Etat refEtat) {
        this.refEtat = refEtat;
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
     * @return the motifEtat
     */
    public String getMotifEtat() {
        return motifEtat;
    }

    /**
     * @param motifEtat
     *            the motifEtat to set
     */
    public void setMotifEtat(String motifEtat) {
        this.motifEtat = motifEtat;
    }

    /**
     * @return the dateEtat
     */
    public Date getDateEtat() {
        return dateEtat;
    }

    /**
     * @param dateEtat
     *            the dateEtat to set
     */
    public void setDateEtat(Date dateEtat) {
        this.dateEtat = dateEtat;
    }

}
