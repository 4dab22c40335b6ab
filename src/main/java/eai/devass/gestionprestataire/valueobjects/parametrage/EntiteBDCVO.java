/*
 * Value object for a central-base entity with its id and label as strings; unlike EntiteBDC it
 * carries no deletion date, so that date does not travel through this object.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Entité de la base centrale (BDC).
 */
public class EntiteBDCVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String id;
	private String libelle;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
}
