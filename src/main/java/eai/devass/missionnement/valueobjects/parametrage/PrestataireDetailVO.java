/*
 * Holds one provider's details as a flat bean: identity, contact, city, activity and domain,
 * service type, payment terms and certificate status. No field carries @Validate, and the only
 * constructor is the implicit no-argument one, so every value arrives through a setter. Apart from
 * idTypePrestation and etatConnexion, every field is a String, so amounts, rates, delays and flags
 * are kept as text and nothing here parses or checks them.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Vue a plat d'un prestataire, resultat de la recherche de prestataires (ChercherPrestataireUC).
 * Les dates d'attestation sont au format yyyyMMdd.
 */
public class PrestataireDetailVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String code;
	private String type;
	private String nomRaisonSocial;
	private String nom;
	private String prenom;
	private String titre;
	private String adresse;
	private String telephone;
	private String gsm;
	private String fax;
	private String mail;
	private String patente;
	private String ice;
	/**
	 * The city is given both as a code and as a display label, each with its own setter; nothing
	 * here keeps the two in step.
	 */
	private String codeVille;
	private String libelleVille;
	private String idActivite;
	private String libelleActivite;
	private String codeDomaineActivite;
	private String libelleDomaineActivite;
	/**
	 * Unlike idActivite, which is text, this id is an Integer. Null means unset, and unboxing it
	 * into an int would throw NullPointerException.
	 */
	private Integer idTypePrestation;
	private String libelleTypePrestataire;
	private String typeRelationCompagnie;
	/**
	 * A Boolean wrapper with three states: true, false, and null when no value was set.
	 */
	private Boolean etatConnexion;
	private String modeReglement;
	private String libelleModeReglement;
	/**
	 * The RIB is held as plain text, and this class checks no format.
	 */
	private String numeroRib;
	/**
	 * Amounts, rates and delays are kept as text, so comparing them needs parsing first: compared
	 * as strings, "10.5" sorts before "9".
	 */
	private String montantForfait;
	private String ras;
	private String rasTva;
	private String comerce;
	private String delaiPaiement;
	private String taux;
	/**
	 * This is a String, not a Boolean, so its values are whatever text the producer sets; nothing
	 * here maps them to true or false.
	 */
	private String isAttestation;
	private String motifAttestation;
	/**
	 * Fixed-width yyyyMMdd digits sort as text in date order, so two complete values compare
	 * correctly with String.compareTo.
	 */
	private String dateDebAttestation;
	/**
	 * This value can be null on its own, whatever dateDebAttestation holds, and nothing here
	 * requires the end to follow the start.
	 */
	private String dateFinAttestation;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNomRaisonSocial() {
		return nomRaisonSocial;
	}

	public void setNomRaisonSocial(String nomRaisonSocial) {
		this.nomRaisonSocial = nomRaisonSocial;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public String getTitre() {
		return titre;
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public String getAdresse() {
		return adresse;
	}

	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getGsm() {
		return gsm;
	}

	public void setGsm(String gsm) {
		this.gsm = gsm;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public void setPatente(String patente) {
		this.patente = patente;
	}

	public void setIce(String ice) {
		this.ice = ice;
	}

	public String getCodeVille() {
		return codeVille;
	}

	public void setCodeVille(String codeVille) {
		this.codeVille = codeVille;
	}

	public String getLibelleVille() {
		return libelleVille;
	}

	public void setLibelleVille(String libelleVille) {
		this.libelleVille = libelleVille;
	}

	public String getIdActivite() {
		return idActivite;
	}

	public void setIdActivite(String idActivite) {
		this.idActivite = idActivite;
	}

	public String getLibelleActivite() {
		return libelleActivite;
	}

	public void setLibelleActivite(String libelleActivite) {
		this.libelleActivite = libelleActivite;
	}

	public void setCodeDomaineActivite(String codeDomaineActivite) {
		this.codeDomaineActivite = codeDomaineActivite;
	}

	public void setLibelleDomaineActivite(String libelleDomaineActivite) {
		this.libelleDomaineActivite = libelleDomaineActivite;
	}

	public Integer getIdTypePrestation() {
		return idTypePrestation;
	}

	public void setIdTypePrestation(Integer idTypePrestation) {
		this.idTypePrestation = idTypePrestation;
	}

	public String getLibelleTypePrestataire() {
		return libelleTypePrestataire;
	}

	public void setLibelleTypePrestataire(String libelleTypePrestataire) {
		this.libelleTypePrestataire = libelleTypePrestataire;
	}

	public void setTypeRelationCompagnie(String typeRelationCompagnie) {
		this.typeRelationCompagnie = typeRelationCompagnie;
	}

	/**
	 * The getter uses the get prefix because the type is the Boolean wrapper; JavaBeans
	 * introspection accepts the is prefix only for primitive boolean.
	 */
	public Boolean getEtatConnexion() {
		return etatConnexion;
	}

	public void setEtatConnexion(Boolean etatConnexion) {
		this.etatConnexion = etatConnexion;
	}

	public String getModeReglement() {
		return modeReglement;
	}

	public void setModeReglement(String modeReglement) {
		this.modeReglement = modeReglement;
	}

	public String getLibelleModeReglement() {
		return libelleModeReglement;
	}

	public void setLibelleModeReglement(String libelleModeReglement) {
		this.libelleModeReglement = libelleModeReglement;
	}

	public String getNumeroRib() {
		return numeroRib;
	}

	public void setNumeroRib(String numeroRib) {
		this.numeroRib = numeroRib;
	}

	public String getMontantForfait() {
		return montantForfait;
	}

	public void setMontantForfait(String montantForfait) {
		this.montantForfait = montantForfait;
	}

	public String getRas() {
		return ras;
	}

	public void setRas(String ras) {
		this.ras = ras;
	}

	public String getRasTva() {
		return rasTva;
	}

	public void setRasTva(String rasTva) {
		this.rasTva = rasTva;
	}

	public String getComerce() {
		return comerce;
	}

	public void setComerce(String comerce) {
		this.comerce = comerce;
	}

	public String getDelaiPaiement() {
		return delaiPaiement;
	}

	public void setDelaiPaiement(String delaiPaiement) {
		this.delaiPaiement = delaiPaiement;
	}

	public String getTaux() {
		return taux;
	}

	public void setTaux(String taux) {
		this.taux = taux;
	}

	/**
	 * Bean tools see this property as isAttestation, because the getter is the get prefix followed
	 * by the field name.
	 */
	public String getIsAttestation() {
		return isAttestation;
	}

	public void setIsAttestation(String isAttestation) {
		this.isAttestation = isAttestation;
	}

	public String getMotifAttestation() {
		return motifAttestation;
	}

	public void setMotifAttestation(String motifAttestation) {
		this.motifAttestation = motifAttestation;
	}

	public String getDateDebAttestation() {
		return dateDebAttestation;
	}

	public void setDateDebAttestation(String dateDebAttestation) {
		this.dateDebAttestation = dateDebAttestation;
	}

	public String getDateFinAttestation() {
		return dateFinAttestation;
	}

	public void setDateFinAttestation(String dateFinAttestation) {
		this.dateFinAttestation = dateFinAttestation;
	}
}
