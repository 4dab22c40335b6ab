// Stand-in for the settlement system (com.rmawatanya.reglement, outside system reached over RMI as "emissionQuittanceRGL" and "generationMouvementRGL"):
// one prestation line of a quittance, with its taxes (TaxePrestationVO).
package com.rmawatanya.reglement.application.metier.valueobjects;

import java.io.Serializable;
import java.util.List;

public class DetailQuittanceVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mntPrestation;
	private String codeGarantie;
	private String codePrestation;
	private List<TaxePrestationVO> refTaxePrestation;
	private String type;

	public String getMntPrestation() {
		return mntPrestation;
	}

	public void setMntPrestation(String mntPrestation) {
		this.mntPrestation = mntPrestation;
	}

	public void setCodeGarantie(String codeGarantie) {
		this.codeGarantie = codeGarantie;
	}

	public void setCodePrestation(String codePrestation) {
		this.codePrestation = codePrestation;
	}

	public List<TaxePrestationVO> getRefTaxePrestation() {
		return refTaxePrestation;
	}

	public void setRefTaxePrestation(List<TaxePrestationVO> refTaxePrestation) {
		this.refTaxePrestation = refTaxePrestation;
	}

	public void setType(String type) {
		this.type = type;
	}
}
