/*
 * Holds one flat, display-ready row for a mission to be processed, with every value already turned
 * into a String except the accepter flag. MissionATraiterVOConverter fills it from a Mission, so a
 * field changed here must also be changed there.
 */
package eai.devass.missionnement.valueobjects.service;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

@SuppressWarnings("serial")
public class MissionATraiterVO implements IValueObject{
	/**
	 * Filled with String.valueOf(mission.getId()), so id 42 becomes "42".
	 */
	private String numMission;
	/**
	 * Holds the libelle of the provider activity's domain, not a type code, and is left null when
	 * the provider has no activity.
	 */
	private String typePrestataire;
	private String prestataire;
	private String codePrestataire;
	private String natureMission;
	private String etat;
	/**
	 * The converter formats it as dd/MM/yyyy, that is two-digit day and month then a four-digit
	 * year; it stays null when the state has no date.
	 */
	private String dateEtat;
	private String responsable;
	/**
	 * Boxed, so it can hold null as well as true and false.
	 */
	private Boolean accepter;
	/**
	 * The converter sets idActivitePrestataire, libelleActivitePrestataire and codePrestataire
	 * together, and only when the provider has an activity. Otherwise all three stay null, the
	 * provider code included.
	 */
	private String idActivitePrestataire;
	private String libelleActivitePrestataire;
	private String codeEtat;
	
	
	public String getDateEtat() {
		return dateEtat;
	}
	public void setDateEtat(String dateEtat) {
		this.dateEtat = dateEtat;
	}
	public String getEtat() {
		return etat;
	}
	public void setEtat(String etat) {
		this.etat = etat;
	}
	public String getNatureMission() {
		return natureMission;
	}
	public void setNatureMission(String natureMission) {
		this.natureMission = natureMission;
	}
	public String getNumMission() {
		return numMission;
	}
	public void setNumMission(String numMission) {
		this.numMission = numMission;
	}
	public String getPrestataire() {
		return prestataire;
	}
	public void setPrestataire(String prestataire) {
		this.prestataire = prestataire;
	}
	public String getResponsable() {
		return responsable;
	}
	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}
	public String getTypePrestataire() {
		return typePrestataire;
	}
	public void setTypePrestataire(String typePrestataire) {
		this.typePrestataire = typePrestataire;
	}
	public Boolean getAccepter() {
		return accepter;
	}
	public void setAccepter(Boolean accepter) {
		this.accepter = accepter;
	}
	public String getCodeEtat() {
		return codeEtat;
	}
	public void setCodeEtat(String codeEtat) {
		this.codeEtat = codeEtat;
	}
	public String getIdActivitePrestataire() {
		return idActivitePrestataire;
	}
	public void setIdActivitePrestataire(String idActivitePrestataire) {
		this.idActivitePrestataire = idActivitePrestataire;
	}
	public String getLibelleActivitePrestataire() {
		return libelleActivitePrestataire;
	}
	public void setLibelleActivitePrestataire(String libelleActivitePrestataire) {
		this.libelleActivitePrestataire = libelleActivitePrestataire;
	}
	public String getCodePrestataire() {
		return codePrestataire;
	}
	public void setCodePrestataire(String codePrestataire) {
		this.codePrestataire = codePrestataire;
	}
}
