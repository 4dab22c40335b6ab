package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/** Banque d'un prestataire (table de reference, identifiee par son code). */
public class Banque implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String libelle;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
}
