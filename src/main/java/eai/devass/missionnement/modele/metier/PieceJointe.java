/*
 * Attachment entity whose content lives only in a java.sql.Blob, with no byte[] getter. Callers
 * hand in raw bytes through setPieceJointe, which wraps them with Hibernate.createBlob. They read
 * the content back through getPieceJointeBlob.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.EntiteBO;

import java.sql.Blob;

import org.hibernate.Hibernate;

/**
 * Piece jointe (mission, reponse ou echange). Le type vaut le nom de
 * PieceJointeVO.TypeEchangePieceJointe : MISSION, REPONSE ou ECHANGE.
 */
public class PieceJointe extends EntiteBO {

	private static final long serialVersionUID = 1L;

	private String nomFichier;
	private String format;
	/**
	 * The size is kept as text; nothing here parses or checks it.
	 */
	private String fileSize;
	private String type;
	private Blob pieceJointeBlob;

	public PieceJointe() {
	}

	/**
	 * Lets a caller build a reference to an existing attachment from its id alone, through
	 * EntiteBO.
	 */
	public PieceJointe(Long id) {
		super(id);
	}

	public String getNomFichier() {
		return nomFichier;
	}

	public void setNomFichier(String nomFichier) {
		this.nomFichier = nomFichier;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Blob getPieceJointeBlob() {
		return pieceJointeBlob;
	}

	public void setPieceJointeBlob(Blob pieceJointeBlob) {
		this.pieceJointeBlob = pieceJointeBlob;
	}

	/**
	 * Contenu du fichier : il est conserve dans pieceJointeBlob.
	 */
	public void setPieceJointe(byte[] pieceJointe) {
		// Each call replaces any previous blob, so the last bytes set win.
		this.pieceJointeBlob = Hibernate.createBlob(pieceJointe);
	}
}
