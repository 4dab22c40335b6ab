/*
 * Keeps the cancelled and replacement receipt numbers, the acting user's code, the reason, a
 * status string and the cancellation date, along with the Mission concerned. Like Echange, it
 * extends EntiteBO, holds plain fields behind getters and setters, and reports no unique
 * properties.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.EntiteBO;

import java.util.Date;

/**
 * Etat de l'annulation d'une quittance liée à une mission.
 */
public class EtatAnnulationQuittance extends EntiteBO {

	private static final long serialVersionUID = -5700051751833299213L;

	// Numero quittance annulée
	private String numQuittanceAnnule;

	// Numero de la quittance de remplacement
	private String numQuittanceRemplacement;

	// Mission annulée
	private Mission refMission;

	// Code de l'utilisateur
	private String codeUtilisateur;
	
	//Motif de l'annulation de la quittance.
	private String motifAnnulation;
	
	/**
	 * Free-form status string; this class does not check its values.
	 */
	private String statut;
	
	/**
	 * Stored exactly as given; nothing in this class fills it in.
	 */
	private Date dateAnnulation;

	public String getNumQuittanceAnnule() {
		return numQuittanceAnnule;
	}

	public void setNumQuittanceAnnule(String numQuittanceAnnule) {
		this.numQuittanceAnnule = numQuittanceAnnule;
	}

	public String getNumQuittanceRemplacement() {
		return numQuittanceRemplacement;
	}

	public void setNumQuittanceRemplacement(String numQuittanceRemplacement) {
		this.numQuittanceRemplacement = numQuittanceRemplacement;
	}

	public Mission getRefMission() {
		return refMission;
	}

	public void setRefMission(Mission refMission) {
		this.refMission = refMission;
	}

	public String getCodeUtilisateur() {
		return codeUtilisateur;
	}

	public void setCodeUtilisateur(String codeUtilisateur) {
		this.codeUtilisateur = codeUtilisateur;
	}

	/**
	 * Returning null declares no unique-property combination for this entity.
	 */
	@Override
	public String[] getUniqueProperty() {
		return null;
	}

	
	//Motif de l'annulation de la quittance.
	public String getMotifAnnulation() {
		return motifAnnulation;
	}

	public void setMotifAnnulation(String motifAnnulation) {
		this.motifAnnulation = motifAnnulation;
	}

	public String getStatut() {
		return statut;
	}

	public void setStatut(String statut) {
		this.statut = statut;
	}

	public Date getDateAnnulation() {
		return dateAnnulation;
	}

	public void setDateAnnulation(Date dateAnnulation) {
		this.dateAnnulation = dateAnnulation;
	}

}
