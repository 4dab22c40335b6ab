/*
 * Serializable direction record with a Long id, a name and a label, exposed through plain getters
 * and setters; UtilisateurGP holds one of these as its direction.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;

/**
 * Direction d'un utilisateur GP.
 */
public class Direction implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String nom;
	private String libelle;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
}
