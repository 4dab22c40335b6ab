/*
 * Domain entity for a mission, with its file number, instructions, provider, nature, file type,
 * entity, guarantee and branch codes, and lists of references, attachments, linked missions and
 * states. The current state is not stored but read from the last entry of the state list, with
 * helpers for the previous and first entries. addEtatMission and addPieceJointeMission create
 * their lists on first use and point each added child back at this mission. getHistory builds one
 * MissionHistory snapshot that embeds a history record for each reference and attachment, each
 * pointed back at that snapshot.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.history.MissionHistory;
import eai.devass.missionnement.modele.history.PieceJointeMissionHistory;
import eai.devass.missionnement.modele.history.ReferenceMissionHistory;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.Reference;
import eai.devass.missionnement.modele.parametrage.TypeDossier;
import eai.devass.missionnement.utils.Journalisation.Journalisable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.historique.HistoryItem;
import ma.co.omnidata.framework.services.historique.IHistorisable;

import org.apache.commons.collections.CollectionUtils;

/**
 * Taking part in the historisation service through IHistorisable means getHistory must return a
 * list whose first element is the snapshot of this mission.
 */
public class Mission extends Journalisable  implements IHistorisable{

	
	
	private String codeUtilisateurModif;
	private String numDossier;
	private String instructions;
	private Boolean connecte;
	/**
	 * The mission this one is attached to; a non-null value is what makes isMissionRatachee return
	 * true.
	 */
	private Mission refMissionSource;
	private Prestataire refPrestataire;
	private TypeDossier refTypeDossier;
	private List<ReferenceMission> refReference;
	private NatureMission refNatureMission;
	private List<PieceJointeMission> refPieceJointe;
	private List<Mission> refMissionRattache;
	private String codeEntiteCreatrice;
	private String codeEntiteDestinatrice;
	private String codeGarantie;
	private String codeBranche;
	/**
	 * States in the order they were appended, so the last element is the current state and index 0
	 * the first.
	 */
	private List<EtatMission> refEtatMissions;
	
	/**
	 * The transient fields below are skipped by Java serialization and are not rebuilt from the
	 * persistent fields when read back.
	 */
	private transient Boolean missionRatachee;
	private transient EtatMission refEtatMission;
	private transient Reference refReferenc;
	private transient ReferenceMission referenceMisison;
	private transient String responsable;
	private transient Boolean accepter;



	
	public Mission() {
		super();
	}
	
	public Mission(Long id) {
		super(id);
	}
	
	public String getCodeUtilisateurModif() {
		return codeUtilisateurModif;
	}
	public void setCodeUtilisateurModif(String codeUtilisateurModif) {
		this.codeUtilisateurModif = codeUtilisateurModif;
	}

	public Boolean getConnecte() {
		return connecte;
	}

	public void setConnecte(Boolean connecte) {
		this.connecte = connecte;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getNumDossier() {
		return numDossier;
	}

	public void setNumDossier(String numDossier) {
		this.numDossier = numDossier;
	}

	public Prestataire getRefPrestataire() {
		return refPrestataire;
	}

	public void setRefPrestataire(Prestataire refPrestataire) {
		this.refPrestataire = refPrestataire;
	}

	public NatureMission getRefNatureMission() {
		return refNatureMission;
	}

	public void setRefNatureMission(NatureMission refNatureMission) {
		this.refNatureMission = refNatureMission;
	}

	public List<PieceJointeMission> getRefPieceJointe() {
		return refPieceJointe;
	}

	public void setRefPieceJointe(List<PieceJointeMission> refPieceJointe) {
		this.refPieceJointe = refPieceJointe;
	}

	public List<ReferenceMission> getRefReference() {
		return refReference;
	}

	public void setRefReference(List<ReferenceMission> refReference) {
		this.refReference = refReference;
	}

	public TypeDossier getRefTypeDossier() {
		return refTypeDossier;
	}

	public void setRefTypeDossier(TypeDossier refTypeDossier) {
		this.refTypeDossier = refTypeDossier;
	}

	public Mission getRefMissionSource() {
		return refMissionSource;
	}

	public void setRefMissionSource(Mission missionSource) {
		this.refMissionSource = missionSource;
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

	public String getCodeGarantie() {
		return codeGarantie;
	}

	public void setCodeGarantie(String codeGarantie) {
		this.codeGarantie = codeGarantie;
	}
	/**
	 * Reads the last element of refEtatMissions rather than the refEtatMission field; a list of
	 * three states returns index 2, and a null or empty list returns null.
	 */
	public EtatMission getRefEtatMission() {
		// Dernier état de la liste
		if((this.getRefEtatMissions() != null)&&(!this.getRefEtatMissions().isEmpty())){
			System.out.println("c'est ok");
			return (EtatMission) CollectionUtils.get(getRefEtatMissions(), this.getRefEtatMissions().size() - 1);
		}
		else {
			return null;
		}
		

	}
	
	/**
	 * Needs at least two entries: a list of three returns index 1, while a list of one returns
	 * null.
	 */
	public EtatMission getRefEtatMissionAvantDernier() {
		if((this.getRefEtatMissions() != null)&&(this.getRefEtatMissions().size() > 1)){
			return (EtatMission) CollectionUtils.get(getRefEtatMissions(), this.getRefEtatMissions().size() - 2);
		}
		else {
			return null;
		}
		

	}
	/**
	 * Returns index 0, or null when the list is null or empty.
	 */
	public EtatMission getRefEtatMissionFirst() {
		if((this.getRefEtatMissions() != null)&&(!this.getRefEtatMissions().isEmpty())){
			return (EtatMission) CollectionUtils.get(getRefEtatMissions(), 0);
		}
		else {
			return null;
		}
		

	}

	public void setRefEtatMission(EtatMission refEtatMission) {
		this.refEtatMission = refEtatMission;
	}

	public String getCodeBranche() {
		return codeBranche;
	}

	public void setCodeBranche(String codeBranche) {
		this.codeBranche = codeBranche;
	}

	public String getResponsable() {
		return responsable;
	}

	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}

	public Boolean getAccepter() {
		return accepter;
	}

	public void setAccepter(Boolean accepter) {
		this.accepter = accepter;
	}
		
	/**
	 * Derived only from refMissionSource, not from the missionRatachee field, so it is never null.
	 */
	public Boolean isMissionRatachee() {
		if(this.getRefMissionSource()==null){
			return false;
		}
		return true;
	}

	public List<EtatMission> getRefEtatMissions() {
		return refEtatMissions;
	}

	public void setRefEtatMissions(List<EtatMission> refEtatMissions) {
		this.refEtatMissions = refEtatMissions;
	}

	public Reference getRefReferenc() {
		return refReferenc;
	}

	public void setRefReferenc(Reference refReferenc) {
		this.refReferenc = refReferenc;
	}

	public ReferenceMission getReferenceMisison() {
		return referenceMisison;
	}

	public void setReferenceMisison(ReferenceMission referenceMisison) {
		this.referenceMisison = referenceMisison;
	}
	
	/**
	 * The state date defaults to the current time when unset, and the back-link is set only if the
	 * state has no mission yet, so an existing link to another mission is kept.
	 */
	public void addEtatMission(EtatMission etatMission){
		if(etatMission.getDateEtat() == null){
			etatMission.setDateEtat(new Date());
		}
		// A null list is replaced by a new ArrayList holding this state, so the first add also
		// initialises the collection.
		if(this.getRefEtatMissions() == null){
			List <EtatMission> listEtatMission = new ArrayList<EtatMission>();
			if(etatMission.getRefMission() == null){
				etatMission.setRefMission(this);
			}
			listEtatMission.add(etatMission);
			this.setRefEtatMissions(listEtatMission);
		}else{
			if(etatMission.getRefMission() == null){
				etatMission.setRefMission(this);
			}
			this.getRefEtatMissions().add(etatMission);
		}
	
}
	
	/**
	 * Same pattern as addEtatMission: create the list when null and link the attachment to this
	 * mission only if it has no mission yet.
	 */
	public void addPieceJointeMission(PieceJointeMission pieceJointeMission){
		if(this.getRefPieceJointe() == null){
			List <PieceJointeMission> listPieceJointeMission = new ArrayList<PieceJointeMission>();
			if(pieceJointeMission.getRefMission() == null){
				pieceJointeMission.setRefMission(this);
			}
			listPieceJointeMission.add(pieceJointeMission);
			this.setRefPieceJointe(listPieceJointeMission);
		}else{
			if(pieceJointeMission.getRefMission() == null){
				pieceJointeMission.setRefMission(this);
			}
			this.getRefPieceJointe().add(pieceJointeMission);
		}
	
}
	
	/**
	 * Only the scalar fields set here and the file type end up in the snapshot; provider, source
	 * mission, linked missions and states are not copied into it.
	 */
	@Override
	public List getHistory() {
		
		MissionHistory missionHistory = new MissionHistory();
		
		missionHistory.setCodeBranche(this.getCodeBranche());
		missionHistory.setCodeEntiteDestinatrice(this.getCodeEntiteDestinatrice());
		missionHistory.setCodeGarantie(this.getCodeGarantie());
		missionHistory.setCodeUtilisateurModif(this.getCodeUtilisateurModif());
		missionHistory.setInstructions(this.getInstructions());
		missionHistory.setNumDossier(this.getNumDossier());
		missionHistory.setRefNatureMission(this.getRefNatureMission());
		// The snapshot's mission number is this entity's id.
		missionHistory.setNumMission(this.getId());
		missionHistory.setDateModification(this.getDateModification());
		
		List<ReferenceMission> listReference = this.getRefReference();
		if(listReference != null){
			List<ReferenceMissionHistory> listReferenceHistory = new ArrayList<ReferenceMissionHistory>();
			for(ReferenceMission referenceMission : listReference){
				// Each reference's getHistory is expected to return at least one
				// ReferenceMissionHistory; only element 0 is used, and it is re-parented to this
				// snapshot.
				ReferenceMissionHistory referenceMissionHistory = (ReferenceMissionHistory) referenceMission.getHistory().get(0);
				referenceMissionHistory.setRefMissionHistory(missionHistory);
				listReferenceHistory.add(referenceMissionHistory);
			}
			missionHistory.setRefReferenceHistory(listReferenceHistory);
		}
		
		List<PieceJointeMission> listPieceJointe = this.getRefPieceJointe();
		if (listPieceJointe != null ){
			List<PieceJointeMissionHistory> listPieceJointeHistory = new ArrayList<PieceJointeMissionHistory>();
			for(PieceJointeMission pieceJointeMission : listPieceJointe){
				// Uses element 0 of the one-element list built by PieceJointeMission.getHistory
				// and sets its parent to this snapshot.
				PieceJointeMissionHistory pieceJointeMissionHistory = (PieceJointeMissionHistory) pieceJointeMission.getHistory().get(0);
				pieceJointeMissionHistory.setRefMissionHistory(missionHistory);
				listPieceJointeHistory.add(pieceJointeMissionHistory);
			}
			missionHistory.setRefPieceJointeMissionHistory(listPieceJointeHistory);
		}
		
		missionHistory.setRefTypeDossier(this.getRefTypeDossier());
		
		
		// Always a single-element list holding the mission snapshot.
		List listOut = new ArrayList();
		listOut.add(missionHistory);
		return listOut;
	}

	public HistoryItem getLastHistoryItem() {
		return null;
	}

	public List getParents() {
		return null;
	}

	public void historiser() {
		System.err.println("okokok");
		
	}

	public List<Mission> getRefMissionRattache() {
		return refMissionRattache;
	}

	public void setRefMissionRattache(List<Mission> refMissionRattache) {
		this.refMissionRattache = refMissionRattache;
	}

	
	

	
}
