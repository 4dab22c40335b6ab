/*
 * Plain bean with only getters and setters: one journal entry ties a mission to the functionality
 * performed, the state reached and the acting user, and inherits its id, dates and validity period
 * from EntiteBO.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.authentification.Fonctionnalite;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.Etat;

/**
 * Journal des actions faites sur une mission : l'action (fonctionnalite), l'utilisateur et
 * l'etat atteint. La date de l'action est la dateModification.
 */
public class JournalAction extends EntiteBO {

	/**
	 * Fixed serial version; changing it makes instances serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private Fonctionnalite refFonctionnalite;
	private Mission refMission;
	private Etat refEtat;
	/**
	 * The user is kept as plain code and name strings, not as a reference, so the entry holds them
	 * exactly as they were set.
	 */
	private String codeUser;
	private String nomUser;
	/**
	 * Free text with no check or allowed values in this class.
	 */
	private String choixCibleValidation;

	public Fonctionnalite getRefFonctionnalite() {
		return refFonctionnalite;
	}

	public void setRefFonctionnalite(Fonctionnalite refFonctionnalite) {
		this.refFonctionnalite = refFonctionnalite;
	}

	public Mission getRefMission() {
		return refMission;
	}

	public void setRefMission(Mission refMission) {
		this.refMission = refMission;
	}

	public Etat getRefEtat() {
		return refEtat;
	}

	public void setRefEtat(Etat refEtat) {
		this.refEtat = refEtat;
	}

	public String getCodeUser() {
		return codeUser;
	}

	public void setCodeUser(String codeUser) {
		this.codeUser = codeUser;
	}

	public String getNomUser() {
		return nomUser;
	}

	public void setNomUser(String nomUser) {
		this.nomUser = nomUser;
	}

	public String getChoixCibleValidation() {
		return choixCibleValidation;
	}

	public void setChoixCibleValidation(String choixCibleValidation) {
		this.choixCibleValidation = choixCibleValidation;
	}
}
