package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/** Domaine d'activite d'un prestataire (table de reference, identifiee par son code). */
public class DomaineActivite implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String libelle;
	/** Mode d'ecran ("creation" / "modification"), non persiste. */
	private transient String mode;

	public DomaineActivite() {
	}

	public DomaineActivite(String code) {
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

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}
}
