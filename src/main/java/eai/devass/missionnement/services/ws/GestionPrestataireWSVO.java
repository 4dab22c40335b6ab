/*
 * Flat holder for provider data exchanged through the web service. Every field is a String,
 * booleans and amounts included, and it is neither Serializable nor an EntiteBO. Each
 * reference-table link is carried as a bare code, for Pays, Banque, EtatCollaboration and the
 * rest, so whoever maps it to the model must look each code up. A code that matches no row is not
 * caught here. Some links also carry a label next to the code.
 */
package eai.devass.missionnement.services.ws;

/**
 * Prestataire recu par le service web (IGestionPrestataires) : tous les champs en texte,
 * etatConnexion compris ("true" / "false").
 */
public class GestionPrestataireWSVO {

	private String code;
	/**
	 * Text, with no check against the provider type enum.
	 */
	private String type;
	private String nomRaisonSocial;
	private String adresse;
	private String telephone;
	/**
	 * Stays a string here; turning "true" or "false" into a boolean is up to the reader, and any
	 * other text passes through.
	 */
	private String etatConnexion;
	/**
	 * Matches the code key of DomaineActivite.
	 */
	private String codeDomaineActivite;
	/**
	 * Code and label of the activity travel together. Both are free text, and nothing checks that
	 * they agree.
	 */
	private String codeActivite;
	private String libelleActivite;
	/**
	 * Code and label mirror MoyenPaiement's code and libelle; the RIB is not carried in this
	 * object.
	 */
	private String codeMoyenPaiement;
	private String libelleMoyenPaiement;
	/**
	 * Codes for PeriodiciteReglement, TypeRelationCompagnie and EtatCollaboration, each resolved
	 * separately.
	 */
	private String codePeriodiciteReglement;
	private String codeTypeRelationCompagnie;
	private String codeEtatCollaboration;
	/**
	 * The four location codes are independent strings; nothing here checks that the ville, region
	 * or quartier belong to the given pays.
	 */
	private String codePays;
	private String codeVille;
	private String codeRegion;
	private String codeQuartier;
	/**
	 * Matches Banque.code.
	 */
	private String codeBanque;
	/**
	 * One identity document only: its kind, as a DocumentIdentifiant code, plus its number.
	 */
	private String codeDocumentIdentifiant;
	private String numeroDocument;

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

	public String getEtatConnexion() {
		return etatConnexion;
	}

	public void setEtatConnexion(String etatConnexion) {
		this.etatConnexion = etatConnexion;
	}

	public String getCodeDomaineActivite() {
		return codeDomaineActivite;
	}

	public void setCodeDomaineActivite(String codeDomaineActivite) {
		this.codeDomaineActivite = codeDomaineActivite;
	}

	public String getCodeActivite() {
		return codeActivite;
	}

	public void setCodeActivite(String codeActivite) {
		this.codeActivite = codeActivite;
	}

	public String getLibelleActivite() {
		return libelleActivite;
	}

	public void setLibelleActivite(String libelleActivite) {
		this.libelleActivite = libelleActivite;
	}

	public String getCodeMoyenPaiement() {
		return codeMoyenPaiement;
	}

	public void setCodeMoyenPaiement(String codeMoyenPaiement) {
		this.codeMoyenPaiement = codeMoyenPaiement;
	}

	public String getLibelleMoyenPaiement() {
		return libelleMoyenPaiement;
	}

	public void setLibelleMoyenPaiement(String libelleMoyenPaiement) {
		this.libelleMoyenPaiement = libelleMoyenPaiement;
	}

	public String getCodePeriodiciteReglement() {
		return codePeriodiciteReglement;
	}

	public void setCodePeriodiciteReglement(String codePeriodiciteReglement) {
		this.codePeriodiciteReglement = codePeriodiciteReglement;
	}

	public String getCodeTypeRelationCompagnie() {
		return codeTypeRelationCompagnie;
	}

	public void setCodeTypeRelationCompagnie(String codeTypeRelationCompagnie) {
		this.codeTypeRelationCompagnie = codeTypeRelationCompagnie;
	}

	public String getCodeEtatCollaboration() {
		return codeEtatCollaboration;
	}

	public void setCodeEtatCollaboration(String codeEtatCollaboration) {
		this.codeEtatCollaboration = codeEtatCollaboration;
	}

	public String getCodePays() {
		return codePays;
	}

	public void setCodePays(String codePays) {
		this.codePays = codePays;
	}

	public String getCodeVille() {
		return codeVille;
	}

	public void setCodeVille(String codeVille) {
		this.codeVille = codeVille;
	}

	public String getCodeRegion() {
		return codeRegion;
	}

	public void setCodeRegion(String codeRegion) {
		this.codeRegion = codeRegion;
	}

	public String getCodeQuartier() {
		return codeQuartier;
	}

	public void setCodeQuartier(String codeQuartier) {
		this.codeQuartier = codeQuartier;
	}

	public String getCodeBanque() {
		return codeBanque;
	}

	public void setCodeBanque(String codeBanque) {
		this.codeBanque = codeBanque;
	}

	public String getCodeDocumentIdentifiant() {
		return codeDocumentIdentifiant;
	}

	public void setCodeDocumentIdentifiant(String codeDocumentIdentifiant) {
		this.codeDocumentIdentifiant = codeDocumentIdentifiant;
	}

	public String getNumeroDocument() {
		return numeroDocument;
	}

	public void setNumeroDocument(String numeroDocument) {
		this.numeroDocument = numeroDocument;
	}
}
