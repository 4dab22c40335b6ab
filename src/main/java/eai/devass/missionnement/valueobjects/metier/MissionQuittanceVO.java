/*
 * Value object for a quittance linked to a mission, carrying its identifiers, amount, the parties
 * involved, the activity, state, user, dates, dossier, quittance type, cancellation reason and
 * status. Every field is a String, including amounts, identifiers and dates, so parsing and
 * formatting fall to the code that fills or reads this object. Each accessor stores or returns its
 * value unchanged, with no validation.
 */
package eai.devass.missionnement.valueobjects.metier;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class MissionQuittanceVO implements IValueObject {

	private static final long	serialVersionUID			= 2715162766792730919L;
	/**
	 * This object's own identifier, kept separate from idMission, which points to the owning
	 * mission.
	 */
	private String				id;
	private String				idMission;
	private String				numQuittance;
	/**
	 * The amount is plain text; no decimal format, sign or range is checked here.
	 */
	private String				montantQuittance;
	/**
	 * The beneficiary, prestataire and mandataire codes each have a matching libelle field; the
	 * two are set independently and nothing keeps them consistent.
	 */
	private String				codeBeneficiaire;
	private String				codePrestataire;
	/**
	 * The activity id and its libelle below are likewise filled separately.
	 */
	private String				idActivitePrestataire;
	private String				libellePrestataire;
	private String				libelleMandataire;
	private String				libelleActivitePrestataire;
	private String				codeMandataire;
	/**
	 * The state is held as a code string rather than a typed value.
	 */
	private String				codeEtat;
	private String				codeUtilisateur;
	/**
	 * All three dates are text; no order between dateDebut and dateFin is enforced.
	 */
	private String				dateModification;
	private String				dateDebut;
	private String				dateFin;
	/**
	 * The dossier number and its type code are independent strings, and either may be null.
	 */
	private String				numDossier;
	private String				codeTypeDossier;
	/**
	 * The type code is paired with libelleTypeQuittance, which holds its label.
	 */
	private String				typeQuittance;
	private String				libelleTypeQuittance;
	/**
	 * Same String type as the motifAnnulation field of EtatAnnulationQuittanceVO.
	 */
	private String				motifAnnulation;
	
	
	/**
	 * Same String type as the statut field of EtatAnnulationQuittanceVO, and just as unconstrained
	 * here.
	 */
	private String				statut;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMontantQuittance() {
		return montantQuittance;
	}

	public void setMontantQuittance(String montantQuittance) {
		this.montantQuittance = montantQuittance;
	}

	public String getNumQuittance() {
		return numQuittance;
	}

	public void setNumQuittance(String numQuittance) {
		this.numQuittance = numQuittance;
	}

	public String getCodeBeneficiaire() {
		return codeBeneficiaire;
	}

	public void setCodeBeneficiaire(String codeBeneficiaire) {
		this.codeBeneficiaire = codeBeneficiaire;
	}

	public String getCodeMandataire() {
		return codeMandataire;
	}

	public void setCodeMandataire(String codeMandataire) {
		this.codeMandataire = codeMandataire;
	}

	public String getIdMission() {
		return idMission;
	}

	public void setIdMission(String idMission) {
		this.idMission = idMission;
	}

	public String getCodeUtilisateur() {
		return codeUtilisateur;
	}

	public void setCodeUtilisateur(String codeUtilisateur) {
		this.codeUtilisateur = codeUtilisateur;
	}

	public String getDateModification() {
		return dateModification;
	}

	public void setDateModification(String dateModification) {
		this.dateModification = dateModification;
	}

	public String getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(String dateDebut) {
		this.dateDebut = dateDebut;
	}

	public String getDateFin() {
		return dateFin;
	}

	public void setDateFin(String dateFin) {
		this.dateFin = dateFin;
	}

	public String getCodePrestataire() {
		return codePrestataire;
	}

	public void setCodePrestataire(String codePrestataire) {
		this.codePrestataire = codePrestataire;
	}

	public String getLibellePrestataire() {
		return libellePrestataire;
	}

	public void setLibellePrestataire(String libellePrestataire) {
		this.libellePrestataire = libellePrestataire;
	}

	public String getLibelleActivitePrestataire() {
		return libelleActivitePrestataire;
	}

	public void setLibelleActivitePrestataire(String libelleActivitePrestataire) {
		this.libelleActivitePrestataire = libelleActivitePrestataire;
	}

	public String getIdActivitePrestataire() {
		return idActivitePrestataire;
	}

	public void setIdActivitePrestataire(String idActivitePrestataire) {
		this.idActivitePrestataire = idActivitePrestataire;
	}

	public String getCodeEtat() {
		return codeEtat;
	}

	public void setCodeEtat(String codeEtat) {
		this.codeEtat = codeEtat;
	}

	public String getNumDossier() {
		return numDossier;
	}

	public void setNumDossier(String numDossier) {
		this.numDossier = numDossier;
	}

	public String getCodeTypeDossier() {
		return codeTypeDossier;
	}

	public void setCodeTypeDossier(String codeTypeDossier) {
		this.codeTypeDossier = codeTypeDossier;
	}

	public String getTypeQuittance() {
		return typeQuittance;
	}

	public void setTypeQuittance(String typeQuittance) {
		this.typeQuittance = typeQuittance;
	}

	public String getLibelleTypeQuittance() {
		return libelleTypeQuittance;
	}

	public void setLibelleTypeQuittance(String libelleTypeQuittance) {
		this.libelleTypeQuittance = libelleTypeQuittance;
	}

	public String getLibelleMandataire() {
		return libelleMandataire;
	}

	public void setLibelleMandataire(String libelleMandataire) {
		this.libelleMandataire = libelleMandataire;
	}

	public String getStatut() {
		return statut;
	}

	public void setStatut(String statut) {
		this.statut = statut;
	}

	public String getMotifAnnulation() {
		return motifAnnulation;
	}

	public void setMotifAnnulation(String motifAnnulation) {
		this.motifAnnulation = motifAnnulation;
	}


}
