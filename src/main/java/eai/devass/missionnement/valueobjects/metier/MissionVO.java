/*
 * Mutable bean that carries one mission's data across the service layer. It holds codes,
 * identifiers, labels and dates as plain strings, plus four lists: references, attachments,
 * attached missions of this same class, and state codes. Every accessor reads or writes its field
 * directly, with no parsing, validation or copying. A list passed to a setter is therefore the
 * same instance a getter later returns, and changes made through either are shared.
 * ReponseMissionVOConverter reads only the id of a MissionVO, while ReglementVO and
 * ReponseMissionVO each hold one as a nested reference.
 */
package eai.devass.missionnement.valueobjects.metier;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class MissionVO implements IValueObject {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable by this class; changing the
	 * value makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -3668171349712844967L;

	/**
	 * Kept as a string, but ReponseMissionVOConverter parses it with Long.valueOf after a
	 * digits-only check, so "42" is accepted while "4a2" or "-1" is rejected with
	 * EXP_MISSION_REQUIRED.
	 */
	private String id;

	private String codeUtilisateurModif;

	private String numDossier;

	private String instructions;

	/**
	 * A Boolean object rather than a primitive, so it is null until set; unboxing it into a
	 * boolean while null throws NullPointerException.
	 */
	private Boolean connecte;

	private String idMissionSource;

	private String codePrestataire;

	private String codeTypeDossier;

	private String idNatureMission;

	private String codeGarantie;

	private String codeEntiteCreatrice;

	private String codeEntiteDestinatrice;

	private String codeBranche;

	/**
	 * Holds a single state code, while listCodeEtat holds several; the class does not keep the two
	 * consistent.
	 */
	private String codeEtat;

	private String typePrestataire;

	private String typeRelationCompagnie;

	/**
	 * Each list field starts as null, not empty, so callers must null-check before iterating, as
	 * ReponseMissionVOConverter does for attachments.
	 */
	private List<ReferenceMissionVO> refReference;
	private List<PieceJointeVO> refPieceJointe;

	/**
	 * Elements are MissionVO instances, so the structure can nest; this class puts no bound on the
	 * nesting depth.
	 */
	private List<MissionVO> refMissionRattache;
	private String idActivitePrestataire;
	private String codeDomaineActivite;
	private String idReference;
	private String valueReference;

	/**
	 * The dates are stored as strings with no format check here; any parsing is left to the code
	 * that reads them.
	 */
	private String dateDebut;
	private String dateFin;

	/**
	 * The libelle fields are stored independently of the code and id fields; setting one never
	 * updates another.
	 */
	private String libellePrestataire;
	private String libelleTypeDossier;
	private String libelleNatureMission;
	private String libelleEtat;
	private String dateEtat;
	private String motifAnnulation;
	private String motifRefus;

	private String libelleActivitePrestataire;
	private String libelleEntiteCreatrice;
	private String libelleEntiteDestinatrice;
	private String adressePrestataire;

	private List<String> listCodeEtat;

	
	/**
	 * Constructeur par defaut
	 */
	public MissionVO() {
		// Leaves every field null, lists included.
		super();
	}

	/**
	 * Constructeur par id
	 */
	public MissionVO(String id) {
		// Sets only id; every other field stays null.
		super();
		this.id = id;
	}

	
	

	public String getCodeEntiteCreatrice() {
		return codeEntiteCreatrice;
	}

	public void setCodeEntiteCreatrice(String codeEntiteCreatrice) {
		this.codeEntiteCreatrice = codeEntiteCreatrice;
	}

	public String getCodeEntiteDestinatrice() {
		return codeEntiteDestinatrice;
	}

	public void setCodeEntiteDestinatrice(String codeEntiteDestinatrice) {
		this.codeEntiteDestinatrice = codeEntiteDestinatrice;
	}

	public String getIdNatureMission() {
		return idNatureMission;
	}

	public void setIdNatureMission(String idNatureMission) {
		this.idNatureMission = idNatureMission;
	}

	public String getCodePrestataire() {
		return codePrestataire;
	}

	public void setCodePrestataire(String codePrestataire) {
		this.codePrestataire = codePrestataire;
	}

	public String getCodeTypeDossier() {
		return this.codeTypeDossier;
	}

	public void setCodeTypeDossier(String codeTypeDossier) {
		this.codeTypeDossier = codeTypeDossier;
	}

	public String getCodeUtilisateurModif() {
		return this.codeUtilisateurModif;
	}

	public void setCodeUtilisateurModif(String codeUtilisateurModif) {
		this.codeUtilisateurModif = codeUtilisateurModif;
	}

	public Boolean getConnecte() {
		return this.connecte;
	}

	public void setConnecte(Boolean connecte) {
		this.connecte = connecte;
	}

	public String getInstructions() {
		return this.instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getNumDossier() {
		return this.numDossier;
	}

	public void setNumDossier(String numDossier) {
		this.numDossier = numDossier;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to it changes this object.
	 */
	public List<PieceJointeVO> getRefPieceJointe() {
		return refPieceJointe;
	}

	/**
	 * Stores the given reference as is; null is accepted and clears the attachments.
	 */
	public void setRefPieceJointe(List<PieceJointeVO> refPieceJointe) {
		this.refPieceJointe = refPieceJointe;
	}

	public List<ReferenceMissionVO> getRefReference() {
		return refReference;
	}

	public void setRefReference(List<ReferenceMissionVO> refReference) {
		this.refReference = refReference;
	}

	public String getCodeGarantie() {
		return codeGarantie;
	}

	public void setCodeGarantie(String codeGarantie) {
		this.codeGarantie = codeGarantie;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIdMissionSource() {
		return idMissionSource;
	}

	public void setIdMissionSource(String idMissionSource) {
		this.idMissionSource = idMissionSource;
	}

	public String getCodeBranche() {
		return codeBranche;
	}

	public void setCodeBranche(String codeBranche) {
		this.codeBranche = codeBranche;
	}

	public String getCodeEtat() {
		return codeEtat;
	}

	public void setCodeEtat(String codeEtat) {
		this.codeEtat = codeEtat;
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

	public String getIdActivitePrestataire() {
		return idActivitePrestataire;
	}

	public void setIdActivitePrestataire(String idActivitePrestataire) {
		this.idActivitePrestataire = idActivitePrestataire;
	}

	public String getLibellePrestataire() {
		return libellePrestataire;
	}

	public void setLibellePrestataire(String libellePrestataire) {
		this.libellePrestataire = libellePrestataire;
	}

	public String getLibelleTypeDossier() {
		return libelleTypeDossier;
	}

	public void setLibelleTypeDossier(String libelleTypeDossier) {
		this.libelleTypeDossier = libelleTypeDossier;
	}

	public String getLibelleNatureMission() {
		return libelleNatureMission;
	}

	public void setLibelleNatureMission(String libelleNatureMission) {
		this.libelleNatureMission = libelleNatureMission;
	}

	public String getLibelleEtat() {
		return libelleEtat;
	}

	public void setLibelleEtat(String libelleEtat) {
		this.libelleEtat = libelleEtat;
	}

	public String getDateEtat() {
		return dateEtat;
	}

	public void setDateEtat(String dateEtat) {
		this.dateEtat = dateEtat;
	}

	public String getMotifAnnulation() {
		return motifAnnulation;
	}

	public void setMotifAnnulation(String motifAnnulation) {
		this.motifAnnulation = motifAnnulation;
	}

	public String getLibelleActivitePrestataire() {
		return libelleActivitePrestataire;
	}

	public void setLibelleActivitePrestataire(String libelleActivitePrestataire) {
		this.libelleActivitePrestataire = libelleActivitePrestataire;
	}

	public String getIdReference() {
		return idReference;
	}

	public void setIdReference(String idReference) {
		this.idReference = idReference;
	}

	public String getValueReference() {
		return valueReference;
	}

	public void setValueReference(String valueReference) {
		this.valueReference = valueReference;
	}

	public String getTypePrestataire() {
		return typePrestataire;
	}

	public void setTypePrestataire(String typePrestataire) {
		this.typePrestataire = typePrestataire;
	}

	public String getLibelleEntiteCreatrice() {
		return libelleEntiteCreatrice;
	}

	public void setLibelleEntiteCreatrice(String libelleEntiteCreatrice) {
		this.libelleEntiteCreatrice = libelleEntiteCreatrice;
	}

	public String getLibelleEntiteDestinatrice() {
		return libelleEntiteDestinatrice;
	}

	public void setLibelleEntiteDestinatrice(String libelleEntiteDestinatrice) {
		this.libelleEntiteDestinatrice = libelleEntiteDestinatrice;
	}

	public String getTypeRelationCompagnie() {
		return typeRelationCompagnie;
	}

	public void setTypeRelationCompagnie(String typeRelationCompagnie) {
		this.typeRelationCompagnie = typeRelationCompagnie;
	}

	public String getCodeDomaineActivite() {
		return codeDomaineActivite;
	}

	public void setCodeDomaineActivite(String codeDomaineActivite) {
		this.codeDomaineActivite = codeDomaineActivite;
	}

	public String getMotifRefus() {
		return motifRefus;
	}

	public void setMotifRefus(String motifRefus) {
		this.motifRefus = motifRefus;
	}

	public List<MissionVO> getRefMissionRattache() {
		return refMissionRattache;
	}

	public void setRefMissionRattache(List<MissionVO> refMissionRattache) {
		this.refMissionRattache = refMissionRattache;
	}

	public String getAdressePrestataire() {
		return adressePrestataire;
	}

	public void setAdressePrestataire(String adressePrestataire) {
		this.adressePrestataire = adressePrestataire;
	}

	public List<String> getListCodeEtat() {
		return listCodeEtat;
	}

	public void setListCodeEtat(List<String> listCodeEtat) {
		this.listCodeEtat = listCodeEtat;
	}

}
