/*
 * Holds a code, a label and references to a VilleVO and a PaysVO, and annotations mark all four
 * fields required. It has accessors only, and its constructors seed the references.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import static eai.devass.missionnement.utils.validation.Validate.Type.REF;
import static eai.devass.missionnement.utils.validation.Validate.Type.STRING;

import eai.devass.missionnement.utils.validation.Validate;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class QuartierVO implements IValueObject {

	private static final long serialVersionUID = -483432057318423916L;

	@Validate(obligatoire = true, type = STRING)
	private String code;

	@Validate(obligatoire = true, type = STRING)
	private String libelle;

	@Validate(obligatoire = true, type = REF)
	private VilleVO refVille;
	
	@Validate(obligatoire = true, type = REF)
	private PaysVO refPays;

	/**
	 * Fills both references with empty objects, so getRefVille and getRefPays return objects until
	 * a setter stores null.
	 */
	public QuartierVO() {
		super();
		this.refVille = new VilleVO();
		this.refPays = new PaysVO();
	}

	/**
	 * Takes the city as given, so a null argument leaves refVille null. refPays always gets a new
	 * empty PaysVO and is not taken from the city.
	 */
	public QuartierVO(String code, VilleVO refVille) {
		super();
		this.code = code;
		this.refVille = refVille;
		this.refPays = new PaysVO();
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

	public VilleVO getRefVille() {
		return refVille;
	}

	public void setRefVille(VilleVO refVille) {
		this.refVille = refVille;
	}
	
	public PaysVO getRefPays() {
		return refPays;
	}

	public void setRefPays(PaysVO refPays) {
		this.refPays = refPays;
	}
}
