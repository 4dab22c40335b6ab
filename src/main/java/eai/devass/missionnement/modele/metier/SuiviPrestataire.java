/*
 * Records which Prestataire was sent which Mission, together with the dates on which that provider
 * consulted and accepted it. The object is a plain bean, and it does not implement Serializable,
 * unlike most beans around it.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.Prestataire;

import java.util.Date;

public class SuiviPrestataire {

    private Long id;
    private Date dateAcceptation;
    private Date dateConsultation;

    private Mission refMission;
    private Prestataire refPrestataire;

    public SuiviPrestataire() {
    }

    /**
     * Sets only the two links, so the id and both dates stay null until they are set.
     */
    public SuiviPrestataire(Mission refMission, Prestataire refPrestataire) {
	this.refMission = refMission;
	this.refPrestataire = refPrestataire;
    }

    // Getter Setter

    public Date getDateAcceptation() {
	return dateAcceptation;
    }

    public void setDateAcceptation(Date dateAcceptation) {
	this.dateAcceptation = dateAcceptation;
    }

    public Date getDateConsultation() {
	return dateConsultation;
    }

    public void setDateConsultation(Date dateConsultation) {
	this.dateConsultation = dateConsultation;
    }

    public Long getId() {
	return id;
    }

    public void setId(Long id) {
	this.id = id;
    }

    public Mission getRefMission() {
	return refMission;
    }

    public void setRefMission(Mission refMission) {
	this.refMission = refMission;
    }

    public Prestataire getRefPrestataire() {
	return refPrestataire;
    }

    public void setRefPrestataire(Prestataire refPrestataire) {
	this.refPrestataire = refPrestataire;
    }

}
