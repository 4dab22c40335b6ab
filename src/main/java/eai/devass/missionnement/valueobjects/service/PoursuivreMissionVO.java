/*
 * Carries a request to continue a mission: the mission number as text, a comment, and the
 * attachments exchanged with it. PoursuivreMissionVOConverter validates these fields and turns the
 * attachments into entities.
 */
package eai.devass.missionnement.valueobjects.service;

import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class PoursuivreMissionVO implements IValueObject{

	/**
	 * Held as text. The converter rejects it unless it is non-empty and made only of digits.
	 */
	private String numMission;
	private String commentaires;
	/**
	 * Each entry must carry content and the exchange type, or the whole conversion fails.
	 */
	private List<PieceJointeVO> listPieceJointeEchange;
	
	public String getCommentaires() {
		return commentaires;
	}
	public void setCommentaires(String commentaires) {
		this.commentaires = commentaires;
	}
	public List<PieceJointeVO> getListPieceJointeEchange() {
		return listPieceJointeEchange;
	}
	public void setListPieceJointeEchange(
			List<PieceJointeVO> listPieceJointeEchange) {
		this.listPieceJointeEchange = listPieceJointeEchange;
	}
	public String getNumMission() {
		return numMission;
	}
	public void setNumMission(String numMission) {
		this.numMission = numMission;
	}
	
	
}
