/*
 * Serializable service type with a Long id, a label, a transient mode and a creation date; its id
 * can be set from either a Long or an Integer.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

/**
 * Type de prestation.
 */
public class TypePrestation implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String libelle;
	private transient String mode;
	private Date dateCreation;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Id reçu en Integer (idTypePrestation du prestataire).
	 */
	public void setId(Integer id) {
		// Widens the Integer to Long and keeps null as null, so an Integer 7 stores 7L and a null
		// Integer clears the id.
		this.id = id == null ? null : Long.valueOf(id.longValue());
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public Date getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}
}
