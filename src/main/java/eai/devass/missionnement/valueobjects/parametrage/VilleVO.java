/*
 * Describes a city by code, libelle and owning PaysVO. Its region is kept only as a code string,
 * not as a RegionVO.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Type;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class VilleVO implements IValueObject{

	private static final long serialVersionUID = -2621506776323868711L;
	/**
	 * code is the only field with a Validate entry, marked obligatoire with type STRING; libelle,
	 * refPays and codeRegion have none.
	 */
	@Validate(obligatoire = true, type = Type.STRING)
	private String code;
	private String libelle;
	/**
	 * Starts as an empty PaysVO. The two-argument constructor overwrites it, null included, and
	 * leaves libelle and codeRegion null.
	 */
	private PaysVO refPays = new PaysVO();
	private String codeRegion;
	
	public VilleVO()
	{}
	
	public VilleVO(String code, PaysVO refPays){
		this.code = code;
		this.refPays = refPays;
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

	public String getCodeRegion() {
		return codeRegion;
	}

	public void setCodeRegion(String codeRegion) {
		this.codeRegion = codeRegion;
	}
	
}
