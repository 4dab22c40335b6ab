/*
 * Serializable central-base entity with a Long id, a label and a deletion date, all set and read
 * through plain accessors.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

/**
 * Entité de la base centrale (BDC).
 */
public class EntiteBDC implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String libelle;
	/**
	 * Stored as given: the getter and setter pass the same Date instance, so changing that Date
	 * elsewhere changes this entity too.
	 */
	private Date dateSuppression;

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

	public Date getDateSuppression() {
		return dateSuppression;
	}

	public void setDateSuppression(Date dateSuppression) {
		this.dateSuppression = dateSuppression;
	}
}
