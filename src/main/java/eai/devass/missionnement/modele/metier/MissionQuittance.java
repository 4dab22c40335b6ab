/*
 * Entity for a receipt linked to a mission, holding its number, amount, type, user code,
 * modification date, and two providers as beneficiary and agent.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.Prestataire;

import java.util.Date;

public class MissionQuittance extends EntiteBO {

	private static final long serialVersionUID = -3465442353461514045L;
	private String numQuittance;
	/**
	 * Boxed Double, so an amount that was never set stays null rather than zero.
	 */
	private Double montantQuittance;
	private String codeUtilisateur;
	/**
	 * Kept in this class and exposed through overrides of the parent's date accessors, so these
	 * accessors read and write this field.
	 */
	private Date dateModification;
	private Mission refMission;
	/**
	 * Beneficiary and agent are both Prestataire references and may point to the same or different
	 * providers.
	 */
	private Prestataire refBeneficiaire;
	private Prestataire refMandataire;
	private String typeQuittance;


	
	public MissionQuittance() {
		super();
	}

	public String getCodeUtilisateur() {
		return codeUtilisateur;
	}

	public void setCodeUtilisateur(String codeUtilisateur) {
		this.codeUtilisateur = codeUtilisateur;
	}

	@Override
	public Date getDateModification() {
		return dateModification;
	}

	@Override
	public void setDateModification(Date dateModification) {
		this.dateModification = dateModification;
	}

	public Double getMontantQuittance() {
		return montantQuittance;
	}

	public void setMontantQuittance(Double montantQuittance) {
		this.montantQuittance = montantQuittance;
	}

	public String getNumQuittance() {
		return numQuittance;
	}

	public void setNumQuittance(String numQuittance) {
		this.numQuittance = numQuittance;
	}

	public Prestataire getRefBeneficiaire() {
		return refBeneficiaire;
	}

	public void setRefBeneficiaire(Prestataire refBeneficiaire) {
		this.refBeneficiaire = refBeneficiaire;
	}

	public Prestataire getRefMandataire() {
		return refMandataire;
	}

	public void setRefMandataire(Prestataire refMandataire) {
		this.refMandataire = refMandataire;
	}

	public Mission getRefMission() {
		return refMission;
	}

	public void setRefMission(Mission refMission) {
		this.refMission = refMission;
	}

	@Override
	public String[] getUniqueProperty() {
		return null;
	}

	public String getTypeQuittance() {
		return typeQuittance;
	}

	public void setTypeQuittance(String typeQuittance) {
		this.typeQuittance = typeQuittance;
	}
}
