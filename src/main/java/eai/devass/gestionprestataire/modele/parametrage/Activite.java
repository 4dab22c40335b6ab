/*
 * Serializable holder of an activity's Long id, read and written through a plain getter and
 * setter.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;

/**
 * Activité d'une Specialite.
 */
public class Activite implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
