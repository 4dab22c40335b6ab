/*
 * Pairs an organisation entity's code with its label.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/** Entite de l'organisation (annuaire), rattachement d'un utilisateur. */
public class EntiteOrgVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String code;
	/**
	 * The label has no setter, so it can be given only through the two-argument constructor; the
	 * no-argument constructor leaves it null.
	 */
	private String libelle;

	public EntiteOrgVO() {
	}

	public EntiteOrgVO(String code, String libelle) {
		this.code = code;
		this.libelle = libelle;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLibelle() {
		return libelle;
	}
}
