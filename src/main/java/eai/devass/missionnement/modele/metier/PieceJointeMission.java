/*
 * Attachment linked to a mission, able to produce the history record that Mission.getHistory
 * embeds in a mission snapshot.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.history.PieceJointeMissionHistory;

import java.util.ArrayList;
import java.util.List;

public class PieceJointeMission  extends PieceJointe{
	
	private static final long serialVersionUID = -5707711170080591582L;
	
	private Mission refMission;

	public Mission getRefMission() {
		return refMission;
	}

	public void setRefMission(Mission refMission) {
		this.refMission = refMission;
	}

	
	
	/**
	 * Builds a one-element list whose record holds this attachment's format and blob; its parent
	 * link is left for the caller to set.
	 */
	public List getHistory(){
		List <PieceJointeMissionHistory> listPieceJointeMissionHistory = new ArrayList<PieceJointeMissionHistory> ();
		PieceJointeMissionHistory pieceJointeMissionHistory = new  PieceJointeMissionHistory();
		pieceJointeMissionHistory.setFormat(this.getFormat());
		pieceJointeMissionHistory.setPieceJointeBlob(this.getPieceJointeBlob());
		listPieceJointeMissionHistory.add(pieceJointeMissionHistory);
		return listPieceJointeMissionHistory;
		
	}

}
