/*
 * Holds an attachment's file name, format, size and raw bytes, plus the kind of owner it belongs
 * to. The one-argument constructor sets only the id.
 */
package eai.devass.missionnement.valueobjects.metier;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Piece jointe : contenu du fichier et son proprietaire (mission, reponse ou echange).
 */
public class PieceJointeVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	/** Proprietaire de la piece jointe ; son nom est le type enregistre dans PieceJointe. */
	public enum TypeEchangePieceJointe {
		MISSION, REPONSE, ECHANGE
	}

	private String id;
	private String nomFichier;
	private String format;
	/**
	 * The size is kept as text, so it has to be parsed before it can be summed or compared as a
	 * number.
	 */
	private String fileSize;
	/**
	 * The setter stores the given array itself and the getter hands back that same array, so
	 * changing its bytes afterwards changes this object's content.
	 */
	private byte[] pieceJointe;
	private TypeEchangePieceJointe type;

	public PieceJointeVO() {
	}

	public PieceJointeVO(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public byte[] getPieceJointe() {
		return pieceJointe;
	}

	public void setPieceJointe(byte[] pieceJointe) {
		this.pieceJointe = pieceJointe;
	}

	public TypeEchangePieceJointe getType() {
		return type;
	}

	public void setType(TypeEchangePieceJointe type) {
		this.type = type;
	}
}
