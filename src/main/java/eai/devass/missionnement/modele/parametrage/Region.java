package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/**
 * 
 * <pre>
 * Region est un objet Metier qui contient les informations nécessaires à la création d'une région 
 * </pre>
 * 
 */
public class Region implements Serializable {

	private static final long serialVersionUID = 7565301493207539931L;
	private String code;
	private String libelle;

	private Pays refPays;


	public Region() {
	}
	
	/**
	 * Sets only code and refPays. libelle stays null.
	 */
	public Region(String code, Pays refPays) {
	  this.code = code;
	  this.refPays = refPays;
	}

  public String getCode() {
    return this.code;
  }

  public void setCode(String newCode) {
    this.code = newCode;
  }

  /**       
   * Returns the libelle.
   * 
   * @return String
   */
  public String getLibelle() {
    return libelle;
  }

  /**
   * Sets the libelle.
   * 
   * @param libelle The libelle to set
   */
  public void setLibelle(String libelle) {
    this.libelle = libelle;
  }

  /**       
   * Returns the refPays.
   * 
   * @return Pays
   */
  public Pays getRefPays() {
    return refPays;
  }
  
  public void setRefPays(Pays refPays) {
    this.refPays = refPays;
  }

	/**
	 * Equality reads code and refPays only. Changing libelle does not change equality or the hash.
	 */
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (! (object instanceof Region)) {
			return false;
		}
		Region region = (Region) object;
		if (!region.getCode().equals(this.getCode())) {
			return false;
		}
		if (region.getRefPays() == null) {
			return this.getRefPays() == null;
		}
		if (!region.getRefPays().equals(this.getRefPays())) {
			return false;
		}
		return true;
	}
	
	/**
	 * Adds the code and refPays hashes, matching the fields equals reads. With refPays null, only
	 * code counts.
	 */
	public int hashCode () {
		
		if (this.getRefPays() != null)
		  return this.getCode().hashCode() + this.getRefPays().hashCode();
		else
			return this.getCode().hashCode();
	}
  
}
