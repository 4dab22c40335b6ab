/*
 * Holds the data of a quittance cancellation: the cancelled and replacement quittance numbers, the
 * mission, the user code, the reason, a status and the cancellation date. Every field except the
 * mission reference is a String, and each accessor stores or returns its value with no check.
 */
package eai.devass.missionnement.valueobjects.metier;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class EtatAnnulationQuittanceVO implements IValueObject {

	
	private static final long serialVersionUID = -7220483442997073004L;

	private String numQuittanceAnnule;
	/**
	 * Kept alongside the cancelled number; nothing here requires either one to be set.
	 */
	private String numQuittanceRemplacement;
	/**
	 * Holds a whole MissionVO rather than only its id.
	 */
	private MissionVO refMission;
	private String codeUtilisateur;
	private String motifAnnulation;
	private String statut;
	/**
	 * The date is plain text; its format is whatever the caller supplies.
	 */
	private String dateAnnulation;
	
	
	
	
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
	public MissionVO getRefMission() {
		return refMission;
	}
	public void setRefMission(MissionVO refMission) {
		this.refMission = refMission;
	}
	public String getCodeUtilisateur() {
		return codeUtilisateur;
	}
	public void setCodeUtilisateur(String codeUtilisateur) {
		this.codeUtilisateur = codeUtilisateur;
	}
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
	public String getDateAnnulation() {
		return dateAnnulation;
	}
	public void setDateAnnulation(String dateAnnulation) {
		this.dateAnnulation = dateAnnulation;
	}
	
	
	
	
}
