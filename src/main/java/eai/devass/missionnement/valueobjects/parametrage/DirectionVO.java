/*
 * Holds a direction's id, name and label.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/** VO d'une direction (gestion des utilisateurs de gestionprestataire). */
public class DirectionVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Only id has a getter here. nom and libelle can be set, but this class gives no way to read
	 * them back.
	 */
	private String id;
	private String nom;
	private String libelle;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
}
