/*
 * A validation threshold: a maximum valorisation tied to a combination of profil, domaine
 * activite, activite prestataire, nature mission and codeEntite, which getUniqueProperty lists as
 * the identifying set. No constructor is declared here, so instances come from the default one and
 * are filled through setters.
 */
package eai.devass.missionnement.modele.parametrage;

import eai.devass.missionnement.authentification.Profil;

public class SeuilValidation extends EntiteBO {

	/**
	 * codeProfil and refProfil are stored separately, and no setter keeps them in step. Only
	 * refProfil is part of the unique properties.
	 */
	private String codeProfil;
	private Profil refProfil;
	/**
	 * A Double object, so it may be null when no ceiling was set; unboxing it to a double in that
	 * case throws NullPointerException.
	 */
	private Double valorisationMax;
	private DomaineActivite refDomaineActivite;
	private ActivitePrestataire refActivitePrestataire;
	private NatureMission refNatureMission;
	private String codeEntite;

	
	
	

	public String getCodeProfil() {
		return codeProfil;
	}





	public void setCodeProfil(String newCodeProfil) {
		codeProfil = newCodeProfil;
	}





	public Double getValorisationMax() {
		return valorisationMax;
	}





	public void setValorisationMax(Double newValorisationMax) {
		valorisationMax = newValorisationMax;
	}





	public DomaineActivite getRefDomaineActivite() {
		return refDomaineActivite;
	}





	public void setRefDomaineActivite(DomaineActivite newDomaineActivite) {
		refDomaineActivite = newDomaineActivite;
	}





  public String getCodeEntite() {
    return codeEntite;
  }





  public void setCodeEntite(String codeEntite) {
    this.codeEntite = codeEntite;
  }

	/**
	 * Property names are given as strings, so renaming any of these five fields needs a matching
	 * change here. Two thresholds that differ only in codeProfil or valorisationMax share the same
	 * key.
	 */
	public String[] getUniqueProperty() {
		return new String[] { "refProfil", "refDomaineActivite", "refActivitePrestataire", "refNatureMission","codeEntite" };
	}





	public ActivitePrestataire getRefActivitePrestataire() {
		return refActivitePrestataire;
	}





	public void setRefActivitePrestataire(
			ActivitePrestataire refActivitePrestataire) {
		this.refActivitePrestataire = refActivitePrestataire;
	}





	public Profil getRefProfil() {
		return refProfil;
	}





	public void setRefProfil(Profil refProfil) {
		this.refProfil = refProfil;
	}





	public NatureMission getRefNatureMission() {
		return refNatureMission;
	}





	public void setRefNatureMission(NatureMission refNatureMission) {
		this.refNatureMission = refNatureMission;
	}

	
}
