/*
 * A Serializable holder for a validity period (dateDebutValidite to dateFinValidite) and a
 * dateModification, for one prestataire code and one type prestation id. It has only accessors, so
 * nothing checks that either date is set or that the start comes before the end.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

public class SpecialiteTarif implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The prestataire is referenced here by a String code, whereas PrestationSpecialite holds a
	 * Long idPrestataire.
	 */
	private String codePrestataire;
	private Long idTypePrestation;
	private Date dateDebutValidite;
	private Date dateFinValidite;
	private Date dateModification;

	public SpecialiteTarif() {
		
	}

	public String getCodePrestataire() {
		return codePrestataire;
	}

	public void setCodePrestataire(String codePrestataire) {
		this.codePrestataire = codePrestataire;
	}

	public Long getIdTypePrestation() {
		return idTypePrestation;
	}

	public void setIdTypePrestation(Long idTypePrestation) {
		this.idTypePrestation = idTypePrestation;
	}

	public Date getDateDebutValidite() {
		return dateDebutValidite;
	}

	/**
	 * Stores the caller's Date reference, not a copy, so later changes the caller makes to that
	 * Date also show up here.
	 */
	public void setDateDebutValidite(Date dateDebutValidite) {
		this.dateDebutValidite = dateDebutValidite;
	}

	public Date getDateFinValidite() {
		return dateFinValidite;
	}

	public void setDateFinValidite(Date dateFinValidite) {
		this.dateFinValidite = dateFinValidite;
	}

	public Date getDateModification() {
		return dateModification;
	}

	public void setDateModification(Date dateModification) {
		this.dateModification = dateModification;
	}
}
