/*
 * Links a prestataire id to a type prestation id, with an optional Ville. It declares that pair of
 * ids as its unique properties, so refVille plays no part in that key.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

public class PrestationSpecialite extends EntiteBO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long idPrestataire;
	private Long idTypePrestation;
	/**
	 * Public, so it can be assigned directly without going through setRefVille.
	 */
	public Ville refVille;

	@Override
	public String[] getUniqueProperty() {
		return new String[] { "idPrestataire", "idTypePrestation" };
	}

	public Long getIdPrestataire() {
		return idPrestataire;
	}

	public void setIdPrestataire(Long idPrestataire) {
		this.idPrestataire = idPrestataire;
	}

	public Long getIdTypePrestation() {
		return idTypePrestation;
	}

	public void setIdTypePrestation(Long idTypePrestation) {
		this.idTypePrestation = idTypePrestation;
	}

	public Ville getRefVille() {
		return refVille;
	}

	public void setRefVille(Ville refVille) {
		this.refVille = refVille;

	}

}
