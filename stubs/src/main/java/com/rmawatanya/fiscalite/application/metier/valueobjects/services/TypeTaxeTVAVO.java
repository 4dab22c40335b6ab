// Stand-in for the tax computation system (com.rmawatanya.fiscalite, outside system reached over RMI as "calculFiscalite"):
// the question (country, third party, date, activity, amount) and the answer (tax amount, rate, tax type).
package com.rmawatanya.fiscalite.application.metier.valueobjects.services;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field may be null; CalculFiscalite answers with an error message instead of a value when
 * montant is null.
 */
public class TypeTaxeTVAVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codePays;
	private String codeTiers;
	private Date dateApplication;
	private String codeActivite;
	private Double montant;
	private Double montantTaxeTVA;
	private Double tauxTaxeTVA;
	private String codeTypeTaxe;

	public String getCodePays() {
		return codePays;
	}

	public void setCodePays(String codePays) {
		this.codePays = codePays;
	}

	public String getCodeTiers() {
		return codeTiers;
	}

	public void setCodeTiers(String codeTiers) {
		this.codeTiers = codeTiers;
	}

	public Date getDateApplication() {
		return dateApplication;
	}

	public void setDateApplication(Date dateApplication) {
		this.dateApplication = dateApplication;
	}

	public String getCodeActivite() {
		return codeActivite;
	}

	public void setCodeActivite(String codeActivite) {
		this.codeActivite = codeActivite;
	}

	public Double getMontant() {
		return montant;
	}

	public void setMontant(Double montant) {
		this.montant = montant;
	}

	public Double getMontantTaxeTVA() {
		return montantTaxeTVA;
	}

	public void setMontantTaxeTVA(Double montantTaxeTVA) {
		this.montantTaxeTVA = montantTaxeTVA;
	}

	public Double getTauxTaxeTVA() {
		return tauxTaxeTVA;
	}

	public void setTauxTaxeTVA(Double tauxTaxeTVA) {
		this.tauxTaxeTVA = tauxTaxeTVA;
	}

	public String getCodeTypeTaxe() {
		return codeTypeTaxe;
	}

	public void setCodeTypeTaxe(String codeTypeTaxe) {
		this.codeTypeTaxe = codeTypeTaxe;
	}
}
