/*
 * Groups a mission's number, file number, type and nature labels, instructions, modification user
 * and date, and destination entity, guarantee and branch codes, together with its reference and
 * attachment lists. There is no constructor or logic, so each field is null until its setter is
 * called.
 */
package eai.devass.missionnement.valueobjects.service;

import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * No serialVersionUID is declared and the serial warning is suppressed, so any Java-serialized
 * form uses an identifier computed from the class structure, and that identifier changes when
 * fields are added or removed.
 */
@SuppressWarnings("serial")
public class MissionHistoryVO implements IValueObject {

	private String numMission;
	private String codeUtilisateurModif;
	private String numDossier;
	private String instructions;
	/**
	 * Kept as a String, so its format is whatever the caller writes; nothing in this class parses
	 * or orders it.
	 */
	private String dateModification;
	private String  lblTypeDossier;
	/**
	 * The list getters and setters pass the same List reference without copying it, so changes
	 * made through any holder of that list are seen by every other holder.
	 */
	private List<ReferenceMissionVO> refReferenceMission;
	private String lblNatureMission;
	private List<PieceJointeVO> refPieceJointe;
	/**
	 * codeEntiteDestinatrice, codeGarantie and codeBranche are plain code strings with no value
	 * objects behind them, unlike the reference and attachment lists.
	 */
	private String codeEntiteDestinatrice;
	private String codeGarantie;
	private String codeBranche;
	public String getCodeBranche() {
		return codeBranche;
	}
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
	public String getDateModification() {
		return dateModification;
	}
	public void setDateModification(String dateModification) {
		this.dateModification = dateModification;
	}
	public String getInstructions() {
		return instructions;
	}
	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}
	public String getLblTypeDossier() {
		return lblTypeDossier;
	}
	public void setLblTypeDossier(String lblTypeDossier) {
		this.lblTypeDossier = lblTypeDossier;
	}
	public String getNumDossier() {
		return numDossier;
	}
	public void setNumDossier(String numDossier) {
		this.numDossier = numDossier;
	}
	public String getNumMission() {
		return numMission;
	}
	public void setNumMission(String numMission) {
		this.numMission = numMission;
	}
	public String getLblNatureMission() {
		return lblNatureMission;
	}
	public void setLblNatureMission(String lblNatureMission) {
		this.lblNatureMission = lblNatureMission;
	}
	public List<PieceJointeVO> getRefPieceJointe() {
		return refPieceJointe;
	}
	public void setRefPieceJointe(List<PieceJointeVO> refPieceJointe) {
		this.refPieceJointe = refPieceJointe;
	}
	public List<ReferenceMissionVO> getRefReferenceMission() {
		return refReferenceMission;
	}
	public void setRefReferenceMission(List<ReferenceMissionVO> refReferenceMission) {
		this.refReferenceMission = refReferenceMission;
	}

	
}
