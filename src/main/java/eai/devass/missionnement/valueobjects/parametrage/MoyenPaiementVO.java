/*
 * Carries a payment means as a code and a label, plus a RIB that no constructor sets. Only the
 * code is marked mandatory through @Validate, and no context is given.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/** VO de MoyenPaiement. Le RIB accompagne le virement (code '3'). */
public class MoyenPaiementVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	@Validate(obligatoire = true)
	private String code;
	private String libelle;
	/**
	 * Plain text with no annotation, so nothing here checks its presence or format.
	 */
	private String rib;

	public MoyenPaiementVO() {
	}

	/**
	 * Leaves rib null; a caller that needs it must call setRib afterwards.
	 */
	public MoyenPaiementVO(String code, String libelle) {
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

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getRib() {
		return rib;
	}

	public void setRib(String rib) {
		this.rib = rib;
	}
}
