/*
 * Carries a recipient type as an id and a label. Unlike its sibling VOs, its key field is named id
 * rather than code; that id alone is marked mandatory through @Validate.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/** VO de TypeDestinataire. */
public class TypeDestinataireVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	@Validate(obligatoire = true)
	private String id;
	private String libelle;

	public TypeDestinataireVO() {
	}

	/**
	 * Sets only the id; libelle stays null until setLibelle is called.
	 */
	public TypeDestinataireVO(String id) {
		this.id = id;
	}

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
