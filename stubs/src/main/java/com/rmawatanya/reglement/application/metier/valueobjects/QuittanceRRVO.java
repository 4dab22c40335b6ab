// Stand-in for the settlement system (com.rmawatanya.reglement, outside system reached over RMI as "emissionQuittanceRGL" and "generationMouvementRGL"):
// a quittance to issue for a settled claim or contract (fee form).
package com.rmawatanya.reglement.application.metier.valueobjects;

import java.io.Serializable;
import java.util.List;

public class QuittanceRRVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dateEmission;
	private String typeQuittance;
	private String codeSousTypeQuittance;
	private String typeBeneficiare;
	private String raisonSociale;
	private String codeBeneficiaire;
	private String nomBeneficiaire;
	private String codeServiceOrdonnateur;
	private String codeMondataire;
	private String codePays;
	private String codeUtilisateur;
	private String codeCoassurance;
	private String codeDevisePrestation;
	private String codeDeviseTaxe;
	private String codeDevisePenalite;
	private String numeroSinistre;
	private String numeroContrat;
	private String codeSociete;
	private String codeBranche;
	private List listDetailPrestationVO;

	public String getDateEmission() {
		return dateEmission;
	}

	public void setDateEmission(String dateEmission) {
		this.dateEmission = dateEmission;
	}

	public String getTypeQuittance() {
		return typeQuittance;
	}

	public void setTypeQuittance(String typeQuittance) {
		this.typeQuittance = typeQuittance;
	}

	public String getCodeSousTypeQuittance() {
		return codeSousTypeQuittance;
	}

	public void setCodeSousTypeQuittance(String codeSousTypeQuittance) {
		this.codeSousTypeQuittance = codeSousTypeQuittance;
	}

	public String getTypeBeneficiare() {
		return typeBeneficiare;
	}

	public void setTypeBeneficiare(String typeBeneficiare) {
		this.typeBeneficiare = typeBeneficiare;
	}

	public void setRaisonSociale(String raisonSociale) {
		this.raisonSociale = raisonSociale;
	}

	public String getCodeBeneficiaire() {
		return codeBeneficiaire;
	}

	public void setCodeBeneficiaire(String codeBeneficiaire) {
		this.codeBeneficiaire = codeBeneficiaire;
	}

	public String getNomBeneficiaire() {
		return nomBeneficiaire;
	}

	public void setNomBeneficiaire(String nomBeneficiaire) {
		this.nomBeneficiaire = nomBeneficiaire;
	}

	public void setCodeServiceOrdonnateur(String codeServiceOrdonnateur) {
		this.codeServiceOrdonnateur = codeServiceOrdonnateur;
	}

	public String getCodeMondataire() {
		return codeMondataire;
	}

	public void setCodeMondataire(String codeMondataire) {
		this.codeMondataire = codeMondataire;
	}

	public void setCodePays(String codePays) {
		this.codePays = codePays;
	}

	public String getCodeUtilisateur() {
		return codeUtilisateur;
	}

	public void setCodeUtilisateur(String codeUtilisateur) {
		this.codeUtilisateur = codeUtilisateur;
	}

	public void setCodeCoassurance(String codeCoassurance) {
		this.codeCoassurance = codeCoassurance;
	}

	public void setCodeDevisePrestation(String codeDevisePrestation) {
		this.codeDevisePrestation = codeDevisePrestation;
	}

	public void setCodeDeviseTaxe(String codeDeviseTaxe) {
		this.codeDeviseTaxe = codeDeviseTaxe;
	}

	public void setCodeDevisePenalite(String codeDevisePenalite) {
		this.codeDevisePenalite = codeDevisePenalite;
	}

	public String getNumeroSinistre() {
		return numeroSinistre;
	}

	public void setNumeroSinistre(String numeroSinistre) {
		this.numeroSinistre = numeroSinistre;
	}

	public String getNumeroContrat() {
		return numeroContrat;
	}

	public void setNumeroContrat(String numeroContrat) {
		this.numeroContrat = numeroContrat;
	}

	public void setCodeSociete(String codeSociete) {
		this.codeSociete = codeSociete;
	}

	public String getCodeBranche() {
		return codeBranche;
	}

	public void setCodeBranche(String codeBranche) {
		this.codeBranche = codeBranche;
	}

	public List getListDetailPrestationVO() {
		return listDetailPrestationVO;
	}

	public void setListDetailPrestationVO(List listDetailPrestationVO) {
		this.listDetailPrestationVO = listDetailPrestationVO;
	}
}
