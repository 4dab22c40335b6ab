/*
 * Search criteria for GP users, all held as strings: profile id, SAS code, email, matricule, name,
 * first name and direction id. Nothing here validates or trims them; each is a plain field that a
 * search may read, and an unset criterion stays null.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Critères de recherche des utilisateurs GP.
 */
public class CritereUtilisateurGPVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Profile id kept as text, while Profiles stores its id as a Long.
	 */
	private String idProfil;
	private String codeSas;
	private String email;
	private String matricule;
	private String nom;
	private String prenom;
	/**
	 * Direction id kept as text, while Direction stores its id as a Long.
	 */
	private String idDirection;

	public String getIdProfil() {
		return idProfil;
	}

	public void setIdProfil(String idProfil) {
		this.idProfil = idProfil;
	}

	public String getCodeSas() {
		return codeSas;
	}

	public void setCodeSas(String codeSas) {
		this.codeSas = codeSas;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMatricule() {
		return matricule;
	}

	public void setMatricule(String matricule) {
		this.matricule = matricule;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public String getIdDirection() {
		return idDirection;
	}

	public void setIdDirection(String idDirection) {
		this.idDirection = idDirection;
	}
}
