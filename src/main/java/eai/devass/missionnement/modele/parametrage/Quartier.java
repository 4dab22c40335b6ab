/*
 * A quartier identified by its code together with its Ville. equals and hashCode use only code and
 * refVille, so libelle and refPays never affect equality or hashing.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/**
 * 
 * <pre>
 * Quartier est un objet Metier qui contient les informations nécessaires à la création d'un quartier 
 * </pre>
 * 
 */
public class Quartier implements Serializable {

	private static final long serialVersionUID = 561808740589515084L;
	private String code;
	private String libelle;

	private Ville refVille;
  private Pays refPays;
	public Quartier() {
	}

  public String getCode() {
    return this.code;
  }

  public void setCode(String newCode) {
    this.code = newCode;
  }

	public String getLibelle() {
		return this.libelle;
	}
	public void setLibelle(String newLibelle) {
		this.libelle = newLibelle;
	}

	public Ville getRefVille() {
		return refVille;
	}

	public void setRefVille(Ville refVille) {
		this.refVille = refVille;
	}

	/**
	 * Sets only the two fields that equality depends on, leaving libelle and refPays null.
	 */
	public Quartier(String code, Ville refVille) {
		this.code = code;
		this.refVille = refVille;
	}
	
	/**
	 * Code comparison is null-safe, so two null codes match. For refVille, a null on the other
	 * object matches only a null here; otherwise Ville.equals decides. Example: code A with a null
	 * ville on both sides gives true, but code A with a ville on one side only gives false.
	 */
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (! (object instanceof Quartier)) {
			return false;
		}
		Quartier quartier = (Quartier) object;
		if (this.getCode() == null ? quartier.getCode() != null : !this.getCode().equals(quartier.getCode())) {
			return false;
		}
		if (quartier.getRefVille() == null) {
			return this.getRefVille() == null;
		}
		if (!quartier.getRefVille().equals(this.getRefVille())) {
			return false;
		}
		return true;
	}
	
	/**
	 * Adds the code's hash (0 when null) to the Ville's hash when one is present, so objects that
	 * equals accepts get the same value. Example: a null code with a null ville hashes to 0.
	 * Changing code or refVille while the object sits in a hash-based collection leaves it under
	 * its old hash.
	 */
	public int hashCode () {
		
		if (this.getRefVille() != null)
		  return (this.getCode() == null ? 0 : this.getCode().hashCode()) + this.getRefVille().hashCode();
		else
			return this.getCode() == null ? 0 : this.getCode().hashCode();
	}

  public Pays getRefPays()
  {
    return refPays;
  }

  public void setRefPays(Pays refPays)
  {
    this.refPays = refPays;
  }
	
}
