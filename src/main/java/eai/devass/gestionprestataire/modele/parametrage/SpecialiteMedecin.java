/*
 * Serializable doctor-specialty record holding an id, a label, a creation date, a DomaineActivite
 * reference, a String named occuranceTypePrestation and a transient mode. Apart from mode, every
 * field survives serialization; the setters store values without any checks.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import eai.devass.missionnement.modele.parametrage.DomaineActivite;

import java.io.Serializable;
import java.util.Date;

public class SpecialiteMedecin implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Long id;
	private String libelle;
	/**
	 * Not written by Java serialization, so after a round trip this value reads back as null.
	 */
	private transient String mode;
	private Date dateCreation;
	private DomaineActivite refDomaineActivite;
	
	/**
	 * Kept as free text with no parsing or validation; the class leaves its format to whoever sets
	 * it.
	 */
	private String occuranceTypePrestation;
	
	
	public Long getId() {
		return id;
	}	
	
	public void setId(Long id) {
		this.id = id;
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

	public Date getDateCreation() {
		return dateCreation;
	}
	

	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}


	public void setRefDomaineActivite(DomaineActivite refDomaineActivite) {
		this.refDomaineActivite = refDomaineActivite;
	}


	public DomaineActivite getRefDomaineActivite() {
		return refDomaineActivite;
	}


	/**
	 * @return the occuranceTypePrestation
	 */
	public String getOccuranceTypePrestation() {
		return occuranceTypePrestation;
	}


	/**
	 * @param occuranceTypePrestation the occuranceTypePrestation to set
	 */
	public void setOccuranceTypePrestation(String occuranceTypePrestation) {
		this.occuranceTypePrestation = occuranceTypePrestation;
	}	
	
}
