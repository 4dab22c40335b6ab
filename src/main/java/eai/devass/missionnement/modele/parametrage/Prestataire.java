package eai.devass.missionnement.modele.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Objet métier du Prestataire.
 * 
 */
public class Prestataire extends EntiteBO implements Serializable{
	/*fonctionalité synchronisation
	 * */
	public String synchro;
	
	/**
	 * Transient fields are skipped by Java serialization. They come back null on an instance read
	 * from a stream. clone copies this one, mode and idSopRecherche, but it does not copy
	 * nomOuRaisonSocial or refMoyenPaiement.
	 */
	private transient String idMissReglable;
	
	// pour le besoin de la recherche avance
	private transient String nomOuRaisonSocial;
	
	/**
	 * This code is stored apart from refMoyenPaiements. Nothing in this class derives one from the
	 * other or keeps them matching.
	 */
	private String codeMoyPai;
	private transient String mode;
	/**
	 * The constructors map column IDTYPEPRESTATION to this property. It is held separately from
	 * refTypePrestation, and no code here keeps the two consistent.
	 */
	private Integer idTypePrestation;
	
	private String titre;
	
	private String telephoneAnnexe;
	
	
	private String isProvisoire;
	private String code;
	
	/**
	 * These lists start empty rather than null, so a fresh instance can be iterated at once. The
	 * setters accept null, and the getters then return that null.
	 */
	private List<LiaisonPrestataireBranche> ListLiaisonBranches=new ArrayList<LiaisonPrestataireBranche>(0);
	
	private List<PrestataireAttestation> ListAttestation=new ArrayList<PrestataireAttestation>(0);
	

	private DomaineActivite refDomaineActivite;
	
	/**
	 * These references are public, so callers can assign them without going through the setters.
	 * clone shares each referenced object with the copy.
	 */
	public ActivitePrestataire refActivite;
	public PeriodiciteReglement refPeriodiciteReglement;
	public Banque refBanque;
	public TypeRelationCompagnie refTypeRelationCompagnie;
	public EtatCollaboration refEtatCollaboration;
	public Pays refPays;
	public Region refRegion;
	public Ville refVille;
	/**
	 * The mandataire is itself a Prestataire. Serializing this object follows the reference and
	 * writes the whole chain with it.
	 */
	public Prestataire refMandataire;
	
	/**
	 * The field may still be null. Read it through getRefDocumentIdentite, which creates and
	 * stores an empty list on first access.
	 */
	public List<DocumentIdentitePrestataire> refDocumentIdentite;
	public Quartier refQuartier;
	
	private String codePostal;
	private String cin; // numero carte identité nationale
	private List<PrestataireActivite> listSpecialites = new ArrayList<PrestataireActivite>(0);
	
	private List<Branches> listBranches = new ArrayList<Branches>();
	
	private Date dateEffet;
	
	private String typeRelation;
	
	private TypePrestation refTypePrestation;
	
	private String registreCommerce;
	
	private String prenom;
	private String idfisc;
	private String cnss;
	private String nom;
	
	private String type;
	private String nomRaisonSocial;
	private String adresse;
	private String telephone;
	private String mobile;
	private String numeroRib;
	private Double montantForfait;	
	
	private Boolean etatConnexion;
	
	private String mail;
	
	private String fax;
	
	private String patente;
	private String ice;
	private String veosmart;
	private String ras;
	private String comerce;
	
	/**
	 * @return the ras
	 */
	public String getRas() {
		return ras;
	}


	/**
	 * @param ras the ras to set
	 */
	public void setRas(String ras) {
		this.ras = ras;
	}
	
	
	/**
	 * @return the comerce
	 */
	public String getComerce() {
		return comerce;
	}


	/**
	 * @param comerce the comerce to set
	 */
	public void setComerce(String comerce) {
		this.comerce = comerce;
	}


	private Long delaiPaiement;
	
	private Long taux;
	private String rasTva;
	
	private Date dateDebAttestation;
	private Date dateFinAttestation;
	private String isAttestation;
	private String motifAttestation;
	
	
	
	/**
	 * @return the delaiPaiement
	 */
	public Long getDelaiPaiement() {
		return delaiPaiement;
	}


	/**
	 * @param delaiPaiement the delaiPaiement to set
	 */
	public void setDelaiPaiement(Long delaiPaiement) {
		this.delaiPaiement = delaiPaiement;
	}


	/**
	 * @return the taux
	 */
	public Long getTaux() {
		return taux;
	}


	/**
	 * @param taux the taux to set
	 */
	public void setTaux(Long taux) {
		this.taux = taux;
	}


	/**
	 * @return the rasTva
	 */
	public String getRasTva() {
		return rasTva;
	}


	/**
	 * @param rasTva the rasTva to set
	 */
	public void setRasTva(String rasTva) {
		this.rasTva = rasTva;
	}


	/**
	 * @return the dateDebAttestation
	 */
	public Date getDateDebAttestation() {
		return dateDebAttestation;
	}


	/**
	 * @param dateDebAttestation the dateDebAttestation to set
	 */
	public void setDateDebAttestation(Date dateDebAttestation) {
		this.dateDebAttestation = dateDebAttestation;
	}


	/**
	 * @return the dateFinAttestation
	 */
	public Date getDateFinAttestation() {
		return dateFinAttestation;
	}


	/**
	 * @param dateFinAttestation the dateFinAttestation to set
	 */
	public void setDateFinAttestation(Date dateFinAttestation) {
		this.dateFinAttestation = dateFinAttestation;
	}


	/**
	 * @return the isAttestation
	 */
	public String getIsAttestation() {
		return isAttestation;
	}


	/**
	 * @param isAttestation the isAttestation to set
	 */
	public void setIsAttestation(String isAttestation) {
		this.isAttestation = isAttestation;
	}


	/**
	 * @return the motifAttestation
	 */
	public String getMotifAttestation() {
		return motifAttestation;
	}


	/**
	 * @param motifAttestation the motifAttestation to set
	 */
	public void setMotifAttestation(String motifAttestation) {
		this.motifAttestation = motifAttestation;
	}


	/**
	 * @return the synchro
	 */
	public String getSynchro() {
		return synchro;
	}


	/**
	 * @param synchro the synchro to set
	 */
	public void setSynchro(String synchro) {
		this.synchro = synchro;
	}


	/**
	 * @return the dateSynchro
	 */
	public Date getDateSynchro() {
		return dateSynchro;
	}


	/**
	 * @param dateSynchro the dateSynchro to set
	 */
	public void setDateSynchro(Date dateSynchro) {
		this.dateSynchro = dateSynchro;
	}
 /**
  * This is the source getNumeroRib reads the RIB from. Being transient, it is lost on
  * serialization, and it is not copied by clone.
  */
 private  transient MoyenPaiement refMoyenPaiement;
	
	/**
	 * Unlike refDocumentIdentite, this list stays null until addMoyenPaiement or the setter runs,
	 * and the getter returns null meanwhile.
	 */
	private List<MoyenPaiement> refMoyenPaiements;
	
	
	public Date dateSynchro;
	
	/**
	 * Changing this value makes instances serialized under the current value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = -3022014400216999258L;
	
	
	
	
	public void setNumeroRib(String numeroRib) {
		// The value stored here is read back only by clone. getNumeroRib derives the RIB from the
		// payment method instead.
		this.numeroRib = numeroRib;
	}
	/** Pour les besoins métiers. */
	private transient String idSopRecherche;
	/** Map utilisée pour la conversion des noms de propriété. */
	private static transient Map<String,String> mapMappingHibernateDatabase;	
	/** Map utilisée pour recuperer le nom et valeur des champs modifié . */
	private transient Map<String,Object> mapMappingNomValueModifie;
	


	/**
	 * @return the idSopRecherche
	 */
	public String getIdSopRecherche() {
		return idSopRecherche;
	}
	/**
	 * @param idSopRecherche the idSopRecherche to set
	 */
	public void setIdSopRecherche(String idSopRecherche) {
		this.idSopRecherche = idSopRecherche;
	}
	/**
	 * @return : Renvoi la valeur de l'attribut idMissReglable.
	 */
	public String getIdMissReglable() {
		return idMissReglable;
	}
	/**
	 * @param idMissReglable the idMissReglable to set
	 */
	public void setIdMissReglable(String idMissReglable) {
		this.idMissReglable = idMissReglable;
	}
	
	/**
	 * @return : Renvoi la valeur de l'attribut nomOuRaisonSocial.
	 */
	public String getNomOuRaisonSocial() {
		return nomOuRaisonSocial;
	}
	
	/**
	 * @param nomOuRaisonSocial the nomOuRaisonSocial to set
	 */
	public void setNomOuRaisonSocial(String nomOuRaisonSocial) {
		this.nomOuRaisonSocial = nomOuRaisonSocial;
	}
	
	/**
	 * @return : Renvoi la valeur de l'attribut codeMoyPai.
	 */
	public String getCodeMoyPai() {
		return codeMoyPai;
	}
	
	/**
	 * @param codeMoyPai the codeMoyPai to set
	 */
	public void setCodeMoyPai(String codeMoyPai) {
		this.codeMoyPai = codeMoyPai;
	}
	
	/**
	 * @return : Renvoi la valeur de l'attribut mode.
	 */
	public String getMode() {
		return mode;
	}
	
	/**
	 * @param mode the mode to set
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}
	
	/**
	 * @return : Renvoi la valeur de l'attribut titre.
	 */
	public String getTitre() {
		return titre;
	}
	
	/**
	 * @param titre the titre to set
	 */
	public void setTitre(String titre) {
		this.titre = titre;
	}


	/**
	 * @return : Renvoi la valeur de l'attribut telephoneAnnexe.
	 */
	public String getTelephoneAnnexe() {
		return telephoneAnnexe;
	}
	
	/**
	 * @param telephoneAnnexe the telephoneAnnexe to set
	 */
	public void setTelephoneAnnexe(String telephoneAnnexe) {
		this.telephoneAnnexe = telephoneAnnexe;
	}
	
	/**
	 * @return : Renvoi la valeur de l'attribut isProvisoire.
	 */
	public String getIsProvisoire() {
		return isProvisoire;
	}
	
	/**
	 * @param isProvisoire the isProvisoire to set
	 */
	public void setIsProvisoire(String isProvisoire) {
		this.isProvisoire = isProvisoire;
	}
	
	/**
	 * @return : Renvoi la valeur de l'attribut ListLiaisonBranches.
	 */
	public List<LiaisonPrestataireBranche> getListLiaisonBranches() {
		return ListLiaisonBranches;
	}
	
	/**
	 * @param ListLiaisonBranches the ListLiaisonBranches to set
	 */
	public void setListLiaisonBranches(List<LiaisonPrestataireBranche> ListLiaisonBranches) {
		this.ListLiaisonBranches = ListLiaisonBranches;
	}
	
	/**
	 * @return : Renvoi la valeur de l'attribut ListAttestation.
	 */
	public List<PrestataireAttestation> getListAttestation() {
		return ListAttestation;
	}
	
	/**
	 * @param ListAttestation the ListAttestation to set
	 */
	public void setListAttestation(List<PrestataireAttestation> ListAttestation) {
		this.ListAttestation = ListAttestation;
	}
	
	/**
	 * @return : Renvoi la valeur de l'attribut Domaine d'activité.
	 */
	public DomaineActivite getRefDomaineActivite() {
		return refDomaineActivite;
	}
	/**
	 * @param refDomaineActivite the refDomaineActivite to set
	 */
	public void setRefDomaineActivite(DomaineActivite refDomaineActivite) {
		this.refDomaineActivite = refDomaineActivite;
	}
	/**
	 * @return : Renvoi la valeur de l'attribut codePostal.
	 */
	public String getCodePostal() {
		return codePostal;
	}
	/**
	 * @param codePostal the codePostal to set
	 */
	public void setCodePostal(String codePostal) {
		this.codePostal = codePostal;
	}
	/**
	 * @return : Renvoi la valeur de l'attribut cin.
	 */
	public String getCin() {
		return cin;
	}
	/**
	 * @param cin the cin to set
	 */
	public void setCin(String cin) {
		this.cin = cin;
	}
	
	public List<PrestataireActivite> getListSpecialites() {
		return listSpecialites;
	}
	public void setListSpecialites(List<PrestataireActivite> listSpecialites) {
		this.listSpecialites = listSpecialites;
	}
	
	public List<Branches> getListBranches() {
		return listBranches;
	}
	public void setListBranches(List<Branches> listBranches) {
		this.listBranches = listBranches;
	}
	public Date getDateEffet() {
		return dateEffet;
	}
	public void setDateEffet(Date dateEffet) {
		this.dateEffet = dateEffet;
	}
	
	public String getTypeRelation() {
		return typeRelation;
	}
	public void setTypeRelation(String typeRelation) {
		this.typeRelation = typeRelation;
	}
	public TypePrestation getRefTypePrestation() {
		return refTypePrestation;
	}
	public void setRefTypePrestation(TypePrestation refTypePrestation) {
		this.refTypePrestation = refTypePrestation;
	}
	public String getRegistreCommerce() {
		return registreCommerce;
	}
	public void setRegistreCommerce(String registreCommerce) {
		this.registreCommerce = registreCommerce;
	}
	/**
	 * @return the ice
	 */
	public String getIce() {
		return ice;
	}
	/**
	 * @param ice the ice to set
	 */
	public void setIce(String ice) {
		this.ice = ice;
	}
	
	public String getVeosmart() {
		return veosmart;
	}
	public void setVeosmart(String veosmart) {
		this.veosmart = veosmart;
	}
	/**
	 * @param refMoyenPaiement the refMoyenPaiement to set
	 */
	public void setRefMoyenPaiement(MoyenPaiement refMoyenPaiement) {
		this.refMoyenPaiement = refMoyenPaiement;
	}
	/**
	 * @param mapMappingHibernateDatabase the mapMappingHibernateDatabase to set
	 */
	public static void setMapMappingHibernateDatabase(
			Map<String, String> mapMappingHibernateDatabase) {
		// This replaces the map shared by every instance. The next Prestataire constructed,
		// including the one made inside clone, replaces it again with a fresh default map.
		Prestataire.mapMappingHibernateDatabase = mapMappingHibernateDatabase;
	}
	/**
	 * Constructeur de la classe.
	 */
	public Prestataire(){
		
		// The map is static, so each construction discards whatever map was shared before,
		// including one set through the setter or changed by a caller, and installs new default
		// entries. Keys are column names and values are Hibernate property paths, for example
		// DATE_EFFET gives dateEffet. Lookups are case-sensitive, and Moyen_Paiement is the only
		// mixed-case key.
		mapMappingHibernateDatabase = new HashMap<String, String>();
		//codPostal : refVille.code
		mapMappingHibernateDatabase.put("CODVILLE", "refVille.code");
		//nomVille : refVille.libelle
		mapMappingHibernateDatabase.put("NOMVILLE", "refVille.libelle");
		//codePresta : code
		mapMappingHibernateDatabase.put("CODPRESTATAIRE", "code");
		//patente : patente
		mapMappingHibernateDatabase.put("PATENTE", "patente");
		//nomRaisonSoc : nomRaisonSocial
		mapMappingHibernateDatabase.put("NOMRAISONSOCIAL", "nomRaisonSocial");
		//adresse : adresse
		mapMappingHibernateDatabase.put("ADRESSE", "adresse");
		//telephone : telephone
		mapMappingHibernateDatabase.put("TELEPHONE", "telephone");
		//fax : fax
		mapMappingHibernateDatabase.put("FAX", "fax");
		//codeActPrest : refDomaineActivite.libelle
		mapMappingHibernateDatabase.put("IDDOMAINEACTIVITE", "refDomaineActivite.libelle");
		//dateEffet : dateEffet
		mapMappingHibernateDatabase.put("DATE_EFFET", "dateEffet");
		//registCmr : registreCommerce
		mapMappingHibernateDatabase.put("REGISTRE_COMMERCE", "registreCommerce");
		// moyen de paiement
		mapMappingHibernateDatabase.put("Moyen_Paiement", "refMoyenPaiements");
		//numero rib
		mapMappingHibernateDatabase.put("RIB", "numeroRib");
		//adresse mail
		mapMappingHibernateDatabase.put("MAIL", "mail");
		//mobile
		mapMappingHibernateDatabase.put("MOBILE", "mobile");
		//type
		mapMappingHibernateDatabase.put("IDTYPEPRESTATION", "idTypePrestation");
		// Initialisation de la Map utilisée pour recuperer le nom et valeur des champs modifié
		mapMappingNomValueModifie = new HashMap<String, Object>();
	}
	
	/**
	 * Constructeur de la classe.
	 * 
	 * @param  code : Identifiant du prestataire.
	 */
	public Prestataire(String code){
		// This entry list repeats the no-arg constructor's list. A key added to one must be added
		// to the other, or the shared map's contents will depend on which constructor ran last.
		mapMappingHibernateDatabase = new HashMap<String, String>();
		//codPostal : refVille.code
		mapMappingHibernateDatabase.put("CODVILLE", "refVille.code");
		//nomVille : refVille.libelle
		mapMappingHibernateDatabase.put("NOMVILLE", "refVille.libelle");
		//codePresta : code
		mapMappingHibernateDatabase.put("CODPRESTATAIRE", "code");
		//patente : patente
		mapMappingHibernateDatabase.put("PATENTE", "patente");
		//nomRaisonSoc : nomRaisonSocial
		mapMappingHibernateDatabase.put("NOMRAISONSOCIAL", "nomRaisonSocial");
		//adresse : adresse
		mapMappingHibernateDatabase.put("ADRESSE", "adresse");
		//telephone : telephone
		mapMappingHibernateDatabase.put("TELEPHONE", "telephone");
		//fax : fax
		mapMappingHibernateDatabase.put("FAX", "fax");
		//codeActPrest : refDomaineActivite.libelle
		mapMappingHibernateDatabase.put("IDDOMAINEACTIVITE", "refDomaineActivite.libelle");
		//dateEffet : dateEffet
		mapMappingHibernateDatabase.put("DATE_EFFET", "dateEffet");
		//registCmr : registreCommerce
		mapMappingHibernateDatabase.put("REGISTRE_COMMERCE", "registreCommerce");
		// moyen de paiement
		mapMappingHibernateDatabase.put("Moyen_Paiement", "refMoyenPaiements");
		//numero rib
		mapMappingHibernateDatabase.put("RIB", "numeroRib");
		//adresse mail
		mapMappingHibernateDatabase.put("MAIL", "mail");
		//mobile
		mapMappingHibernateDatabase.put("MOBILE", "mobile");
		//type
		mapMappingHibernateDatabase.put("IDTYPEPRESTATION", "idTypePrestation");
		//	Identifiant du prestataire.	
		this.code=code;
		// Initialisation de la Map utilisée pour recuperer le nom et valeur des champs modifié
		mapMappingNomValueModifie = new HashMap<String, Object>();
	}
	

	/**
	 * @return : Renvoi le RIB du moyen de paiement de référence.
	 */
	public String getNumeroRib() {
		// The RIB is taken from the reference payment method, not from the numeroRib field. The
		// result is null whenever getRefMoyenPaiement gives null.
		return (getRefMoyenPaiement()!=null)?getRefMoyenPaiement().getRib():null;
	}
	/**
	 * @return : Renvoi l'état de connexion.
	 */
	public Boolean getEtatConnexion() {
		return etatConnexion;
	}
	/**
	 * @param newEtatConnexion
	 */
	public void setEtatConnexion(Boolean newEtatConnexion) {
		this.etatConnexion = newEtatConnexion;
	}
	/**
	 * @return : Renvoi le code Prestataire.  
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @param newCode : newCode à modifier.
	 */
	public void setCode(String newCode) {
		this.code = newCode;
	}
	/**
	 * @return : Renvoi le type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param newType : type à modifier.
	 */
	public void setType(String newType) {
		this.type = newType;
	}
	/**
	 * @return : Renvoi le nom ou Raison Social Obligatoire si le prestataire
	 *         est physique.
	 */
	public String getNomRaisonSocial() {
		return nomRaisonSocial;
	}
	/**
	 * @param newNomRaisonSocial : nom ou Raison Social à modifier.
	 */
	public void setNomRaisonSocial(String newNomRaisonSocial) {
		this.nomRaisonSocial = newNomRaisonSocial;
	}
	/**
	 * @return : Renvoi l'adresse.
	 */
	public String getAdresse() {
		return adresse;
	}
	/**
	 * @param newAdresse : adresse à modifier.
	 */
	public void setAdresse(String newAdresse) {
		this.adresse = newAdresse;
	}
	/**
	 * @return : Renvoi Numéro de téléphone.
	 */
	public String getTelephone() {
		return telephone;
	}
	/**
	 * @param newTelephone : telephone à modifier.
	 */
	public void setTelephone(String newTelephone) {
		this.telephone = newTelephone;
	}
	/**
	 * @return : Renvoi Mobile.
	 */
	public String getMobile() {
		return mobile;
	}
	/**
	 * @param newMobile : mobile à modifier.
	 */
	public void setMobile(String newMobile) {
		this.mobile = newMobile;
	}
	/**
	 * @return : Renvoi Montant du forfait.
	 */
	public Double getMontantForfait() {
		return montantForfait;
	}
	/**
	 * @param newMontantForfait : montant forfait à modifier.
	 */
	public void setMontantForfait(Double newMontantForfait) {
		this.montantForfait = newMontantForfait;
	}
	/**
	 * @return : Renvoi la reférence de l'objet metier ActivitePrestataire.
	 */
	public ActivitePrestataire getRefActivite() {
		return refActivite;
	}
	/**
	 * @param newActivitePrestataire : l'objet metier ActivitePrestataire à modifier.
	 */
	public void setRefActivite(ActivitePrestataire newActivitePrestataire) {
		this.refActivite = newActivitePrestataire;
	}
	/**
	 * @return : Renvoi la reférence de l'objet metier MoyenPaiement.
	 */
	public MoyenPaiement getRefMoyenPaiement() {
		return null;
	}
	
	/**
	 * @return : Renvoi la reférence de l'objet metier PeriodiciteReglement.
	 */
	public PeriodiciteReglement getRefPeriodiciteReglement() {
		return refPeriodiciteReglement;
	}
	/**
	 * @param newPeriodiciteReglement : l'objet metier PeriodiciteReglement à modifier.
	 */
	public void setRefPeriodiciteReglement(PeriodiciteReglement newPeriodiciteReglement) {
		this.refPeriodiciteReglement = newPeriodiciteReglement;
	}
	/**
	 * @return : Renvoi la reférence de l'objet metier Banque.
	 */
	public Banque getRefBanque() {
		return refBanque;
	}
	/**
	 * @param newBanque : l'objet metier Banque à modifier.
	 */
	public void setRefBanque(Banque newBanque) {
		this.refBanque = newBanque;
	}
	/**
	 * @return : Une relation correspond 1 à 1 à un TypeRelationCompagnie.
	 */
	public TypeRelationCompagnie getRefTypeRelationCompagnie() {
		return refTypeRelationCompagnie;
	}
	/**
	 * @param refTypeRelationCompagnie
	 */
	public void setRefTypeRelationCompagnie(
			TypeRelationCompagnie refTypeRelationCompagnie) {
		this.refTypeRelationCompagnie = refTypeRelationCompagnie;
	}
	/**
	 * @return : Renvoi la reférence de l'objet metier EtatCollaboration.
	 */
	public EtatCollaboration getRefEtatCollaboration() {
		return refEtatCollaboration;
	}
	/**
	 * @param newEtatCollaboration : l'objet metier EtatCollaboration à modifier.
	 */
	public void setRefEtatCollaboration(EtatCollaboration newEtatCollaboration) {
		this.refEtatCollaboration = newEtatCollaboration;
	}
	/**
	 * @return : Renvoi la reférence de l'objet metier Pays.
	 */
	public Pays getRefPays() {
		return refPays;
	}
	/**
	 * @param newPays : l'objet metier Pays à modifier.
	 */
	public void setRefPays(Pays newPays) {
		this.refPays = newPays;
	}
	/**
	 * @return : Renvoi la reférence de l'objet metier Region.
	 */
	public Region getRefRegion() {
		return refRegion;
	}
	/**
	 * @param newRegion : l'objet metier Region à modifier.
	 */
	public void setRefRegion(Region newRegion) {
		this.refRegion = newRegion;
	}
	/**
	 * @return : Renvoi la reférence de l'objet metier Ville.
	 */
	public Ville getRefVille() {
		return refVille;
	}
	/**
	 * @param newVille : l'objet metier Ville à modifier.
	 */
	public void setRefVille(Ville newVille) {
		this.refVille = newVille;
	}
	/**
	 * @return : Renvoi la reférence de l'objet metier Prestataire.
	 */
	public Prestataire getRefMandataire() {
		return refMandataire;
	}
	/**
	 * @param newPrestataire : l'objet metier Prestataire à modifier.
	 */
	public void setRefMandataire(Prestataire newPrestataire) {
		this.refMandataire = newPrestataire;
	}
	/**
	 * @return : Renvoi la reférence de l'objet metier DocumentIdentitePrestataire.
	 */
	public List<DocumentIdentitePrestataire> getRefDocumentIdentite() {
		// This never returns null. The created list is stored, so elements added through the
		// returned list stay on this object.
		if(refDocumentIdentite==null){
			refDocumentIdentite = new ArrayList<DocumentIdentitePrestataire>();
		}
		return refDocumentIdentite;
	}
	/**
	 * @param newRefDocumentIdentite : l'objet metier DocumentIdentitePrestataire à modifier.
	 */
	public void setRefDocumentIdentite(
			List<DocumentIdentitePrestataire> newRefDocumentIdentite) {
		this.refDocumentIdentite = newRefDocumentIdentite;
	}
	
	/**
	 * @return : Renvoi la reférence de l'objet metier Quartier.
	 */
	public Quartier getRefQuartier() {
		return refQuartier;
	}
	/**
	 * @param newQuartier : l'objet metier Quartier à modifier.
	 */
	public void setRefQuartier(Quartier newQuartier) {
		this.refQuartier = newQuartier;
	}
	/**
	 * @return : Renvoi email .
	 */
	public String getMail() {
		return mail;
	}
	/**
	 * @param mail adresse email .
	 */
	public void setMail(String mail) {
		this.mail = mail;
	}
	/**
	 * La methode getDateDebutValidite.
	 * 
	 * @see EntiteBO#getDateDebutValidite()
	 */
	@Override
	public Date getDateDebutValidite() {
		// No validity period is defined for a Prestataire. Both validity getters return null, and
		// EntiteBO callers must accept that.
		return null;
	}
	/**
	 * La methode getDateFinValidite.
	 * 
	 * @see EntiteBO#getDateFinValidite()
	 */
	@Override
	public Date getDateFinValidite() {
		return null;
	}
	/**
	 * @return the refMoyenPaiements
	 */
	public List<MoyenPaiement> getRefMoyenPaiements() {
		return refMoyenPaiements;
	}
	/**
	 * @param refMoyenPaiements the refMoyenPaiements to set
	 */
	public void setRefMoyenPaiements(List<MoyenPaiement> refMoyenPaiements) {
		this.refMoyenPaiements = refMoyenPaiements;
	}
	
	public void addMoyenPaiement(MoyenPaiement moyenPaiement){
		// A null list is created on the first add. Duplicates and null elements are accepted
		// without checks.
		if(this.refMoyenPaiements == null){
			this.refMoyenPaiements = new ArrayList<MoyenPaiement>(); 
		}
		// Each new payment method goes to the front, so index 0 always holds the most recently
		// added one.
		this.refMoyenPaiements.add(0,moyenPaiement);
		
	}
	
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getPatente() {
		return patente;
	}
	public void setPatente(String patente) {
		this.patente = patente;
	}
	
	public Integer getIdTypePrestation() {
		return idTypePrestation;
	}
	public void setIdTypePrestation(Integer idTypePrestation) {
		this.idTypePrestation = idTypePrestation;
	}
	
	/**
	 * 
	 * La fonction getUniqueProperty permet de recuperer un objet sur la base de la valeur de son attribut.
	 * 
	 * @see EntiteBO#getUniqueProperty()
	 */
	@Override
	public String[] getUniqueProperty() {
		// Null means no property is declared for looking up a unique Prestataire.
		return null;
	}
	
	
	/**
	 * 
	 * La fonction getSkipProperties permet de sauter un champ de calcul de difference par reflection sur les BO.
	 * 
	 * @return
	 */
	@Override
	public String[] getSkipProperties(){
		// These names are matched against property names during the reflective difference, so
		// renaming either property requires updating the string here. numeroRib is skipped because
		// its getter does not return the stored field.
		return new String[]{"refMoyenPaiement","numeroRib"};
	}



	/**************************************************************************************************************
	 * List des methodes utiles
	 **************************************************************************************************************/
		
		/**
		 * Renvoi la valeur de l'attribut mapMappingNomValueModifie.
		 * 
		 * @return : Renvoi la valeur de l'attribut mapMappingNomValueModifie.
		 */
		public Map<String, Object> getMapMappingNomValueModifie() {
			// The map is transient and constructors do not run on deserialization, so this is null
			// on an instance read from a stream. A clone gets a new empty map, not a copy of this
			// one.
			return mapMappingNomValueModifie;
		}
		/**
		 * @return the prenom
		 */
		public String getPrenom() {
			return prenom;
		}
		/**
		 * @param prenom the prenom to set
		 */
		public void setPrenom(String prenom) {
			this.prenom = prenom;
		}
		/**
		 * @return the idfisc
		 */
		public String getIdfisc() {
			return idfisc;
		}
		/**
		 * @param idfisc the idfisc to set
		 */
		public void setIdfisc(String idfisc) {
			this.idfisc = idfisc;
		}
		/**
		 * @return the cnss
		 */
		public String getCnss() {
			return cnss;
		}
		/**
		 * @param cnss the cnss to set
		 */
		public void setCnss(String cnss) {
			this.cnss = cnss;
		}
		/**
		 * @return the nom
		 */
		public String getNom() {
			return nom;
		}
		/**
		 * @param nom the nom to set
		 */
		public void setNom(String nom) {
			this.nom = nom;
		}
		
		
		/**
		 * @return the mapMappingHibernateDatabase
		 */
		public static Map<String, String> getMapMappingHibernateDatabase() {
			// This returns the live shared map, not a copy. Changes are seen by every instance
			// until the next construction replaces the map.
			return mapMappingHibernateDatabase;
		}
		/**
		 * @param mapMappingNomValueModifie the mapMappingNomValueModifie to set
		 */
		public void setMapMappingNomValueModifie(
				Map<String, Object> mapMappingNomValueModifie) {
			this.mapMappingNomValueModifie = mapMappingNomValueModifie;
		}
		
		/**
		 * clone les données du prestataire.
		 */
		@Override
		public Prestataire clone(){
			// The copy is built through the no-arg constructor, which also resets the shared
			// static map. Fields not set below, such as ras, comerce, taux, delaiPaiement, rasTva,
			// the attestation dates and flags, and refMoyenPaiement, keep their defaults in the
			// copy.
			Prestataire contactClone = new Prestataire();
			contactClone.setIdSopRecherche(this.idSopRecherche);
			contactClone.setIdMissReglable(this.idMissReglable);
			contactClone.setCodeMoyPai(this.codeMoyPai);
			contactClone.setMode(this.mode);
			contactClone.setTitre(this.titre);
			contactClone.setTelephoneAnnexe(this.telephoneAnnexe);
			contactClone.setIsProvisoire(this.isProvisoire);
			contactClone.setCode(this.code);
			// The lists are passed by reference, not duplicated. Adding to or removing from a list
			// on the copy changes the original's list as well.
			contactClone.setListLiaisonBranches(this.ListLiaisonBranches);
			contactClone.setListAttestation(this.ListAttestation);
			contactClone.setRefDomaineActivite(this.refDomaineActivite);
			contactClone.setPrenom(this.prenom);
			contactClone.setIdfisc(this.idfisc);
			contactClone.setCnss(this.cnss);
			contactClone.setNom(this.nom);
			contactClone.setCodePostal(this.codePostal);
			contactClone.setCin(this.cin);
			contactClone.setListSpecialites(this.listSpecialites);
			contactClone.setListBranches(this.listBranches);
			contactClone.setDateEffet(this.dateEffet);
			contactClone.setTypeRelation(this.typeRelation);
			contactClone.setRefTypePrestation(this.refTypePrestation);
			contactClone.setRegistreCommerce(this.registreCommerce);
			contactClone.setType(this.type);
			contactClone.setNomRaisonSocial(this.nomRaisonSocial);
			contactClone.setAdresse(this.adresse);
			contactClone.setTelephone(this.telephone);
			contactClone.setMobile(this.mobile);
			// This copies the stored field. On the copy, getNumeroRib still derives its result
			// from the payment method.
			contactClone.setNumeroRib(this.numeroRib);
			contactClone.setMontantForfait(this.montantForfait);
			contactClone.setEtatConnexion(this.etatConnexion);
			contactClone.setIdTypePrestation(this.idTypePrestation);
			contactClone.setMail(this.mail);
			contactClone.setFax(this.fax);
			contactClone.setPatente(this.patente);
			contactClone.setIce(this.ice);
			contactClone.setVeosmart(this.veosmart);
			contactClone.setRefMoyenPaiements(this.refMoyenPaiements);
			contactClone.setDateSynchro(this.dateSynchro);
			contactClone.setSynchro(this.synchro);
			contactClone.setRefActivite(this.refActivite);
			contactClone.setRefPeriodiciteReglement(this.refPeriodiciteReglement);
			contactClone.setRefBanque(this.refBanque);
			contactClone.setRefTypeRelationCompagnie(this.refTypeRelationCompagnie);
			contactClone.setRefEtatCollaboration(this.refEtatCollaboration);
			contactClone.setRefPays(this.refPays);
			contactClone.setRefRegion(this.refRegion);
			contactClone.setRefVille(this.refVille);
			contactClone.setRefMandataire(this.refMandataire);
			contactClone.setRefDocumentIdentite(this.refDocumentIdentite);
			contactClone.setRefQuartier(this.refQuartier);
			
			return contactClone;
		}
	
}
