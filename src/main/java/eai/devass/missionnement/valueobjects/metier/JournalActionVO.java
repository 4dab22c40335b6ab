/*
 * Carries one row of a mission's action journal as plain text: mission number, user code and name,
 * action, state code and label, and the modification date. None of its fields has a @Validate
 * annotation, so ValidateTools.validateVO checks nothing on it.
 */
package eai.devass.missionnement.valueobjects.metier;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Ligne du journal des actions d'une mission. dateModification est au format
 * dd/MM/yyyy HH:mm:ss ; action est le titre de la fonctionnalite.
 */
public class JournalActionVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String id;
	private String numMission;
	private String codeUser;
	private String nomUser;
	private String action;
	private String codeEtat;
	private String libelleEtat;
	/**
	 * Held as text rather than a Date, so comparing two values as strings orders them by day
	 * first, then month, then year; sorting by time needs a parse with the dd/MM/yyyy HH:mm:ss
	 * pattern.
	 */
	private String dateModification;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNumMission() {
		return numMission;
	}

	public void setNumMission(String numMission) {
		this.numMission = numMission;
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

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getCodeEtat() {
		return codeEtat;
	}

	public void setCodeEtat(String codeEtat) {
		this.codeEtat = codeEtat;
	}

	public String getLibelleEtat() {
		return libelleEtat;
	}

	public void setLibelleEtat(String libelleEtat) {
		this.libelleEtat = libelleEtat;
	}

	public String getDateModification() {
		return dateModification;
	}

	public void setDateModification(String dateModification) {
		this.dateModification = dateModification;
	}
}
