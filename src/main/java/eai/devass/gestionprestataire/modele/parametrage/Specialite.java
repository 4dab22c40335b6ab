/*
 * Serializable specialty record holding an id, a label, a creation date, an Activite reference and
 * a transient mode string, all accessed through plain getters and setters.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

public class Specialite implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Long id;
	private String libelle;
	/**
	 * Transient, so Java serialization skips it and it is null on a deserialized copy.
	 */
	private transient String mode;
	private Date dateCreation;	
	private Activite refActivite;
	
	
	
	public Activite getRefActivite() {
		return refActivite;
	}

	public void setRefActivite(Activite refActivite) {
		this.refActivite = refActivite;
	}

	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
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
