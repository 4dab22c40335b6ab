/*
 * Serializable attachment copy stored in a mission history: an id, a format string, the content as
 * a JDBC Blob and a back reference to its MissionHistory.
 */
package eai.devass.missionnement.modele.history;

import java.io.Serializable;
import java.sql.Blob;

/**
 * Copie d'une piece jointe de mission dans un historique de mission (MissionHistory).
 */
public class PieceJointeMissionHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String format;
	/**
	 * Under JDBC, a Blob stays valid for the duration of the transaction that created it, so
	 * reading the content after that may fail.
	 */
	private Blob pieceJointeBlob;
	private MissionHistory refMissionHistory;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public Blob getPieceJointeBlob() {
		return pieceJointeBlob;
	}

	public void setPieceJointeBlob(Blob pieceJointeBlob) {
		this.pieceJointeBlob = pieceJointeBlob;
	}

	public MissionHistory getRefMissionHistory() {
		return refMissionHistory;
	}

	public void setRefMissionHistory(MissionHistory refMissionHistory) {
		this.refMissionHistory = refMissionHistory;
	}
}
