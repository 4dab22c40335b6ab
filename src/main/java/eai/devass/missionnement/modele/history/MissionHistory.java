package eai.devass.missionnement.modele.history;

import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.TypeDossier;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serializable copy of a mission's fields, stamped with dateModification. References and
 * attachments are held as history-type lists (ReferenceMissionHistory, PieceJointeMissionHistory).
 * Type dossier and nature mission point to the parametrage entities.
 */
public class MissionHistory implements Serializable {
	
	private Long id ;
		private Long numMission;
		private String codeUtilisateurModif;
		//Le numéro de dossier initial ,pour les missions de type rappel/réponse à une demande rappel.
		private String numDossier;
		//Les informations donnée par l’entreprise d’assurance,pour la réalisation de la mission.
		private String instructions;
		//Type dossier d'une mission(Sinsitre/contrôle par exemple).
		private TypeDossier refTypeDossier;
		//Liste des réferences de la mission(num sinistre,num police...).
		private List<ReferenceMissionHistory> refReferenceHistory;
		//Nature mission(emege...)
		private NatureMission refNatureMission;
		
		//Liste des pièces jointes de la mission.
		private List<PieceJointeMissionHistory> refPieceJointeMissionHistory;
		private String codeEntiteDestinatrice;
		private String codeGarantie;
		private String codeBranche;
		
		/**
		 * @return the id
		 */
		public Long getId() {
			return id;
		}
		//La date de modification de la mission.
		private Date dateModification;
		/**
		 * @param id the id to set
		 */
		public void setId(Long id) {
			this.id = id;
		}
		/**
		 * @return the numMission
		 */
		public Long getNumMission() {
			return numMission;
		}
		/**
		 * @param numMission the numMission to set
		 */
		public void setNumMission(Long numMission) {
			this.numMission = numMission;
		}
		/**
		 * @return the codeBranche
		 */
		public String getCodeBranche() {
			return codeBranche;
		}
		/**
		 * @param codeBranche the codeBranche to set
		 */
		public void setCodeBranche(String codeBranche) {
			this.codeBranche = codeBranche;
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
		public String getCodeUtilisateurModif() {
			return codeUtilisateurModif;
		}
		public void setCodeUtilisateurModif(String codeUtilisateurModif) {
			this.codeUtilisateurModif = codeUtilisateurModif;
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
		public NatureMission getRefNatureMission() {
			return refNatureMission;
		}
		public void setRefNatureMission(NatureMission refNatureMission) {
			this.refNatureMission = refNatureMission;
		}
		/**
		 * Not initialized, so this returns null until a list is set; callers must check before
		 * iterating.
		 */
		public List<PieceJointeMissionHistory> getRefPieceJointeMissionHistory() {
			return refPieceJointeMissionHistory;
		}
		/**
		 * The list is stored as given, not copied, so later changes by the caller show here.
		 */
		public void setRefPieceJointeMissionHistory(
				List<PieceJointeMissionHistory> refPieceJointeMissionHistory) {
			this.refPieceJointeMissionHistory = refPieceJointeMissionHistory;
		}
		public Date getDateModification() {
			return dateModification;
		}
		public void setDateModification(Date dateModification) {
			this.dateModification = dateModification;
		}
		/**
		 * Null until set, like the attachment list.
		 */
		public List<ReferenceMissionHistory> getRefReferenceHistory() {
			return refReferenceHistory;
		}
		/**
		 * Stores the caller's list itself. Each entry's refMissionHistory is not set here and must
		 * be linked separately.
		 */
		public void setRefReferenceHistory(
				List<ReferenceMissionHistory> refReferenceHistory) {
			this.refReferenceHistory = refReferenceHistory;
		}
		public TypeDossier getRefTypeDossier() {
			return refTypeDossier;
		}
		public void setRefTypeDossier(TypeDossier refTypeDossier) {
			this.refTypeDossier = refTypeDossier;
		}

}
