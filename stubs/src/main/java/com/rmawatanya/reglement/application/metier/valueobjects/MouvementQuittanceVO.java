// Stand-in for the settlement system (com.rmawatanya.reglement, outside system reached over RMI as "emissionQuittanceRGL" and "generationMouvementRGL"):
// a movement on an issued quittance (cancellation asked, and its answer with the new state).
package com.rmawatanya.reglement.application.metier.valueobjects;

import java.io.Serializable;

public class MouvementQuittanceVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numQuittance;
	private String motifEtat;
	private String datEtat;
	private String etat;
	private String codeMouvement;

	public String getNumQuittance() {
		return numQuittance;
	}

	public void setNumQuittance(String numQuittance) {
		this.numQuittance = numQuittance;
	}

	public String getMotifEtat() {
		return motifEtat;
	}

	public void setMotifEtat(String motifEtat) {
		this.motifEtat = motifEtat;
	}

	public String getDatEtat() {
		return datEtat;
	}

	public void setDatEtat(String datEtat) {
		this.datEtat = datEtat;
	}

	public String getEtat() {
		return etat;
	}

	public void setEtat(String etat) {
		this.etat = etat;
	}

	public String getCodeMouvement() {
		return codeMouvement;
	}

	public void setCodeMouvement(String codeMouvement) {
		this.codeMouvement = codeMouvement;
	}
}
