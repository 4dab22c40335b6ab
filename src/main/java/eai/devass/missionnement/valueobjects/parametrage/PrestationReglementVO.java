/*
 * Holds one payment line for a service as plain text: an id, a label, calculated, granted and
 * claimed amounts, a quantity, a calculated rate, lower and upper bounds, and an action. Each
 * field has a getter and setter, with no checks or conversions.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class PrestationReglementVO implements IValueObject {

	private static final long serialVersionUID = -631661805781425569L;

	
	/**
	 * The id is a String here, unlike the Long id of PrestataireAttestationVO.
	 */
	private String id;
	private String libelle;
	/**
	 * All amounts, the quantity and the rate are Strings. Parsing, rounding and any comparison
	 * with montantMin and montantMax happen outside this class, and an unset value is null, not
	 * zero.
	 */
	private String montantCalcule;
	private String montantAccorde;
	private String action;
	private String quantite;
	private String montantCreance;
	private String tauxCalcule;
	private String montantMin;
	private String montantMax;


	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getLibelle() {
		return libelle;
	}
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
	public String getMontantAccorde() {
		return montantAccorde;
	}
	public void setMontantAccorde(String montantAccorde) {
		this.montantAccorde = montantAccorde;
	}
	public String getMontantCalcule() {
		return montantCalcule;
	}
	public void setMontantCalcule(String montantCalcule) {
		this.montantCalcule = montantCalcule;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getMontantCreance() {
		return montantCreance;
	}
	public void setMontantCreance(String montantCreance) {
		this.montantCreance = montantCreance;
	}

	public String getMontantMax() {
		return montantMax;
	}
	public void setMontantMax(String montantMax) {
		this.montantMax = montantMax;
	}
	public String getMontantMin() {
		return montantMin;
	}
	public void setMontantMin(String montantMin) {
		this.montantMin = montantMin;
	}
	public String getQuantite() {
		return quantite;
	}
	public void setQuantite(String quantite) {
		this.quantite = quantite;
	}

	public String getTauxCalcule() {
		return tauxCalcule;
	}
	public void setTauxCalcule(String tauxCalcule) {
		this.tauxCalcule = tauxCalcule;
	}


}
