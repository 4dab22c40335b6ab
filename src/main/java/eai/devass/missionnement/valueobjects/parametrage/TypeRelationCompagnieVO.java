/*
 * Carries a company relation type as a code and a label; only the code is marked mandatory by
 * @Validate, which names no context here.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/** VO de TypeRelationCompagnie. */
public class TypeRelationCompagnieVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	@Validate(obligatoire = true)
	private String code;
	private String libelle;

	public TypeRelationCompagnieVO() {
	}

	/**
	 * Fills only the code, so the VO can stand for the relation type by its key; libelle stays
	 * null.
	 */
	public TypeRelationCompagnieVO(String code) {
		this.code = code;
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

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
}
