// Stand-in for the settlement system (com.rmawatanya.reglement, outside system reached over RMI as "emissionQuittanceRGL" and "generationMouvementRGL"):
// one tax of a prestation line.
package com.rmawatanya.reglement.application.metier.valueobjects;

import java.io.Serializable;

public class TaxePrestationVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String deviseTaxe;
	private String mntTaxePrestation;
	private String tauxTaxe;
	private String typeTaxe;

	public void setDeviseTaxe(String deviseTaxe) {
		this.deviseTaxe = deviseTaxe;
	}

	public String getMntTaxePrestation() {
		return mntTaxePrestation;
	}

	public void setMntTaxePrestation(String mntTaxePrestation) {
		this.mntTaxePrestation = mntTaxePrestation;
	}

	public void setTauxTaxe(String tauxTaxe) {
		this.tauxTaxe = tauxTaxe;
	}

	public void setTypeTaxe(String typeTaxe) {
		this.typeTaxe = typeTaxe;
	}
}
