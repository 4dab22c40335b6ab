/*
 * Serializable GP profile with a Long id and a label; the id accepts any Long value, including
 * ones outside the four profiles listed below.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;

/**
 * Profil de l'application GP : 1 admin, 2 création, 3 modification, 4 consultation.
 */
public class Profiles implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String libelle;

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
}
