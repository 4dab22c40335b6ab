/*
 * Carries a request to validate a mission response: the mission number, the target state code,
 * optional response details, a comment, and attachments for the comment. ValiderReponseVOConverter
 * checks the number and the state, converts the response through its parent converter, and tags
 * every attachment as an exchange.
 */
package eai.devass.missionnement.valueobjects.service;

import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class ValiderReponseVO implements IValueObject{

	private String numMission;
	/**
	 * Must be non-empty and made only of digits; for example "3" passes, while "A3" or "" fails.
	 */
	private String codeEtatCible;
	/**
	 * Optional. When its mission is unset, the converter fills in a mission built from numMission.
	 */
	private ReponseMissionVO refReponseMissionVO;
	private String commentaires;
	/**
	 * Each entry must have content. Whatever type it carries is replaced by the exchange type
	 * during conversion.
	 */
	private List<PieceJointeVO> listPieceJointeCommentaire;
	
	
	public String getCodeEtatCible() {
		return codeEtatCible;
	}
	public void setCodeEtatCible(String codeEtatCible) {
		this.codeEtatCible = codeEtatCible;
	}
	public String getCommentaires() {
		return commentaires;
	}
	public void setCommentaires(String commentaires) {
		this.commentaires = commentaires;
	}
	public List<PieceJointeVO> getListPieceJointeCommentaire() {
		return listPieceJointeCommentaire;
	}
	public void setListPieceJointeCommentaire(
			List<PieceJointeVO> listPieceJointeCommentaire) {
		this.listPieceJointeCommentaire = listPieceJointeCommentaire;
	}

	public String getNumMission() {
		return numMission;
	}
	public void setNumMission(String numMission) {
		this.numMission = numMission;
	}
	public ReponseMissionVO getRefReponseMissionVO() {
		return refReponseMissionVO;
	}
	public void setRefReponseMissionVO(ReponseMissionVO refReponseMissionVO) {
		this.refReponseMissionVO = refReponseMissionVO;
	}
	
	
}
