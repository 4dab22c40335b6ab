/*
 * Carries a region as a code, a libelle and the PaysVO it belongs to. Both code and libelle have
 * Validate entries: code's names no context, and libelle's names only CREATE.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Context;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class RegionVO  implements IValueObject{

	private static final long serialVersionUID = -6402821457165235750L;
	@Validate(obligatoire = true)
	private String code;
	@Validate(obligatoire = true, context = Context.CREATE)
	private String libelle;
	/**
	 * Starts as an empty PaysVO, but the two-argument constructor replaces it with whatever is
	 * passed, null included.
	 */
	private PaysVO refPays = new PaysVO();
	
	/**
	 * Sets only code and country, so libelle stays null until setLibelle is called.
	 */
	public RegionVO(String code, PaysVO refPays) {

		this.code = code;
		this.refPays = refPays;
	}
	
	public RegionVO() {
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
	public PaysVO getRefPays() {
		return refPays;
	}
	public void setRefPays(PaysVO refPays) {
		this.refPays = refPays;
	}
	
}
