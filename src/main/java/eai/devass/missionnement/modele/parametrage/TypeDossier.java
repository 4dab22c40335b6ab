package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/** Type de dossier auquel une mission est rattachee (table de reference, identifiee par son code). */
public class TypeDossier implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String libelle;

	public TypeDossier() {
	}

	public TypeDossier(String code) {
		this.code = code;
	}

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
