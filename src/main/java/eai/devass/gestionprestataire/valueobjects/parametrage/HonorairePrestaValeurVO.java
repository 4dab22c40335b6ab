/*
 * Flat record of identifiers (id, idPrestataire, codePrestataire, idBranche, idTypePrestataion)
 * plus one id, label and value triple. Every field is a String rather than a nested value object,
 * and the class only stores and returns what callers set.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class HonorairePrestaValeurVO implements IValueObject {
	
	private static final long serialVersionUID = 1L;
	
	private String id;
	private String idPrestataire;
	private String codePrestataire;
	private String idBranche;
	/**
	 * The accessors keep the spelling idTypePrestataion, so any lookup of this bean property by
	 * name must use that exact spelling.
	 */
	private String idTypePrestataion;
	
	/**
	 * idRef, libelleRef and valRef together describe one reference entry; because valRef is a
	 * String, any numeric use of it needs parsing by the caller.
	 */
	private String idRef;
	private String libelleRef;
	private String valRef;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIdPrestataire() {
		return idPrestataire;
	}

	public void setIdPrestataire(String idPrestataire) {
		this.idPrestataire = idPrestataire;
	}

	public String getCodePrestataire() {
		return codePrestataire;
	}

	public void setCodePrestataire(String codePrestataire) {
		this.codePrestataire = codePrestataire;
	}

	public String getIdBranche() {
		return idBranche;
	}

	public void setIdBranche(String idBranche) {
		this.idBranche = idBranche;
	}

	public String getIdTypePrestataion() {
		return idTypePrestataion;
	}

	public void setIdTypePrestataion(String idTypePrestataion) {
		this.idTypePrestataion = idTypePrestataion;
	}

	public String getIdRef() {
		return idRef;
	}

	public void setIdRef(String idRef) {
		this.idRef = idRef;
	}

	public String getLibelleRef() {
		return libelleRef;
	}

	public void setLibelleRef(String libelleRef) {
		this.libelleRef = libelleRef;
	}

	public String getValRef() {
		return valRef;
	}

	public void setValRef(String valRef) {
		this.valRef = valRef;
	}

}
