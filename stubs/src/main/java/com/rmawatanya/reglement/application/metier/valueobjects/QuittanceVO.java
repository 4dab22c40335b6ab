// Stand-in for the settlement system (com.rmawatanya.reglement, outside system reached over RMI as "emissionQuittanceRGL" and "generationMouvementRGL"):
// a quittance to issue (flat-fee form) and, in answers, the issued quittance with its number.
package com.rmawatanya.reglement.application.metier.valueobjects;

import java.io.Serializable;
import java.util.List;

public class QuittanceVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numQuittance;
	private String datEmission;
	private String typeQuittance;
	private String codeSousTypeQuittance;
	private String codCoass;
	private String typBeneficiare;
	private String raisonSoc;
	private String codBeneficiaire;
	private String nomBeneficiaire;
	private String codMondataire;
	private String codPays;
	private String codUtilisateur;
	private String devisePrestation;
	private String deviseTaxe;
	private String devisePenalite;
	private String codSociete;
	private String codBranche;
	private List listDetailPrestationVO;

	public String getNumQuittance() {
		return numQuittance;
	}

	public void setNumQuittance(String numQuittance) {
		this.numQuittance = numQuittance;
	}

	public String getDatEmission() {
		return datEmission;
	}

	public void setDatEmission(String datEmission) {
		this.datEmission = datEmission;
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

	public void setCodCoass(String codCoass) {
		this.codCoass = codCoass;
	}

	public String getTypBeneficiare() {
		return typBeneficiare;
	}

	public void setTypBeneficiare(String typBeneficiare) {
		this.typBeneficiare = typBeneficiare;
	}

	public void setRaisonSoc(String raisonSoc) {
		this.raisonSoc = raisonSoc;
	}

	public String getCodBeneficiaire() {
		return codBeneficiaire;
	}

	public void setCodBeneficiaire(String codBeneficiaire) {
		this.codBeneficiaire = codBeneficiaire;
	}

	public String getNomBeneficiaire() {
		return nomBeneficiaire;
	}

	public void setNomBeneficiaire(String nomBeneficiaire) {
		this.nomBeneficiaire = nomBeneficiaire;
	}

	public String getCodMondataire() {
		return codMondataire;
	}

	public void setCodMondataire(String codMondataire) {
		this.codMondataire = codMondataire;
	}

	public void setCodPays(String codPays) {
		this.codPays = codPays;
	}

	public String getCodUtilisateur() {
		return codUtilisateur;
	}

	public void setCodUtilisateur(String codUtilisateur) {
		this.codUtilisateur = codUtilisateur;
	}

	public void setDevisePrestation(String devisePrestation) {
		this.devisePrestation = devisePrestation;
	}

	public void setDeviseTaxe(String deviseTaxe) {
		this.deviseTaxe = deviseTaxe;
	}

	public void setDevisePenalite(String devisePenalite) {
		this.devisePenalite = devisePenalite;
	}

	public void setCodSociete(String codSociete) {
		this.codSociete = codSociete;
	}

	public String getCodBranche() {
		return codBranche;
	}

	public void setCodBranche(String codBranche) {
		this.codBranche = codBranche;
	}

	public List getListDetailPrestationVO() {
		return listDetailPrestationVO;
	}

	public void setListDetailPrestationVO(List listDetailPrestationVO) {
		this.listDetailPrestationVO = listDetailPrestationVO;
	}
}
