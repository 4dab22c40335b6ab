package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/** Pays (table de reference, identifiee par son code). */
public class Pays implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String libelle;

	public Pays() {
	}

	public Pays(String code) {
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

	/**
	 * Egalite sur le code seul (Ville, Region et Quartier comparent leur pays par equals).
	 */
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (!(object instanceof Pays)) {
			return false;
		}
		Pays pays = (Pays) object;
		return pays.getCode() != null && pays.getCode().equals(this.getCode());
	}

	public int hashCode() {
		return this.getCode() == null ? 0 : this.getCode().hashCode();
	}
}
