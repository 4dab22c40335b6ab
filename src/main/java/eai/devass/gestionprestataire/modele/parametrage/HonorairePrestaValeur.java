/*
 * Serializable holder of seven String values: a prestataire's id and code, a branch id, a
 * prestation type id, and a reference's id, label and value. It has only accessors and does no
 * parsing or checks.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;

public class HonorairePrestaValeur implements Serializable{
private static final long serialVersionUID = 1L;
	/**
	 * The identifiers are kept as text rather than numbers, so any string, including null or one
	 * that is not numeric, is stored exactly as given.
	 */
	private String idPrestataire;
	private String codePrestataire;
	private String idBranche;
	private String idTypePrestataion;
	private String idRef;
	private String libelleRef;
	private String valRef;
	
	
	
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
