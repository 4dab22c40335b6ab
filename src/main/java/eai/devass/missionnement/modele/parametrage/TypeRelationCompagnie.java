package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/** Type de relation d'un prestataire avec la compagnie (table de reference, identifiee par son code). */
public class TypeRelationCompagnie implements Serializable {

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

	/** The code: the provider searches copy it into PrestataireDetailVO.typeRelationCompagnie, as MissionVO holds it. */
	@Override
	public String toString() {
		return code;
	}
}
