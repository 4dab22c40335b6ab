/*
 * A named prestation attached to one DomaineActivite. getUniqueProperty names libelle together
 * with refDomaineActivite as the pair of properties that identify it.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/**
 * 
 * <pre>
 * Prestation est un objet Metier qui contient les informations nécessaires à la création d'une prestation
 * </pre>
 * 
 */
public class Prestation extends EntiteBO implements Serializable {

	private static final long serialVersionUID = -4318304349829096370L;
	private String libelle;

	/**
	 * Public, so it can be written directly as well as through setRefDomaineActivite; both paths
	 * change the same field.
	 */
	public DomaineActivite refDomaineActivite;

	public Prestation() {
	}

	public Prestation(Long id) {
		super(id);
	}

	public String getLibelle() {
		return this.libelle;
	}

	public void setLibelle(String newLibelle) {
		this.libelle = newLibelle;
	}

	public DomaineActivite getRefDomaineActivite() {
		return refDomaineActivite;
	}

	public void setRefDomaineActivite(DomaineActivite refDomaineActivite) {
		this.refDomaineActivite = refDomaineActivite;
	}

	/**
	 * Builds a new array on each call; renaming libelle or refDomaineActivite means updating these
	 * strings too.
	 */
	public String[] getUniqueProperty() {
		return new String[] { "libelle", "refDomaineActivite" };
	}

}
