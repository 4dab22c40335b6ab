/*
 * Holds one change record for a prestataire: for each tracked attribute it keeps the value before
 * the change in an Old field and the value after it in a New field, alongside the prestataire's
 * idPresta, the record's own id, a dateHisto timestamp and a typeRevision label. The class has no
 * logic of its own, and every method is a plain getter or setter. Nothing checks that Old and New
 * differ, that both sides are set, or that fields are filled in any particular order. Every field
 * is a String, Long or Date, so an instance can be serialized as a whole. Because serialVersionUID
 * stays fixed at 1L, adding fields while keeping that value lets older serialized forms still
 * load, with the new fields left null.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

/**
 * A null Old or New value can mean either that the attribute was empty or that it was never set.
 * The class keeps no flag to tell the two cases apart, so callers must agree on a convention.
 */
public class PrestataireHisto implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * id is separate from idPresta: the record and the prestataire it describes carry separate
	 * identifiers, and setting one never changes the other.
	 */
	private Long id;
	/**
	 * For the city code the New field is declared before the Old one, while most later pairs run
	 * Old then New. Declaration order has no effect on behaviour; only the field and accessor
	 * names matter to anything that reads these properties by name.
	 */
	private String codeVilleNew;
	private String codeVilleOld;
	private Long idPresta;
	/**
	 * Unlike every other pair, this before-value puts old at the front of its name, so its
	 * accessors are getOldPrestaCode and setOldPrestaCode. Code that builds property names by
	 * appending Old or New to a base name will not find it.
	 */
	private String oldPrestaCode;
	private String prestaCodeNew;
	/**
	 * isProvosoireOld and isProvosoireNew are Strings despite the is prefix. Comparing them is a
	 * string comparison, and null is a possible third state next to whatever text values callers
	 * store.
	 */
	private String isProvosoireOld;
	private String isProvosoireNew;
	/**
	 * dateHisto is the only timestamp not split into Old and New; it belongs to the record as a
	 * whole.
	 */
	private Date dateHisto;
	
	/**
	 * From here on each attribute appears as an independent Old/New pair, so setting one side
	 * never touches the other. The dateModification pair is the one exception to both sides
	 * sharing a type.
	 */
	private String adresseOld;
	private String adresseNew;
	private String cinOld;
	private String cinNew;
	private String codeEtatCollabOld;
	private String codeEtatCollabNew;
	private String codePostalNew;
	private String codePostalOld;
	private String codePeriodiciteRglOld;
	private String codePeriodiciteRglNew;
	/**
	 * Both effect dates are Date objects, so the two sides can be compared directly with before,
	 * after or equals once neither is null.
	 */
	private Date dateEffetOld;
	private Date dateEffetNew;
	/**
	 * dateModificationOld is a String while dateModificationNew is a Date. Moving a new value into
	 * the old slot of a later record therefore needs an explicit formatting step, and the two
	 * sides of this pair are never equal under equals.
	 */
	private String dateModificationOld;
	private Date dateModificationNew;
	private String faxOld;
	private String faxNew;
	/**
	 * The pairs whose names start with id (domaine activite, fiscal, type prestation, moy pai) are
	 * typed String here, unlike the Long idPresta, so they are compared and stored as text.
	 */
	private String idDomaineActiviteOld;
	private String idDomaineActiviteNew;
	private String idFiscalOld;
	private String idFiscalNew;
	private String idTypePrestationOld;
	private String idTypePrestationNew;
	private String idMoyPaiOld;
	private String idMoyPaiNew;
	private String mailOld;
	private String mailNew;
	private String mobileOld;
	private String mobileNew;
	private String nomOld;
	private String nomNew;
	private String nomRaisonSocialOld;
	private String nomRaisonSocialNew;
	private String numeroCnssOld;
	private String numeroCnssNew;
	private String numeroRibOld;
	private String numeroRibNew;
	private String pattenteOld;
	private String pattenteNew;
	private String prenomOld;
	private String prenomNew;
	private String registreCommerceOld;
	private String registreCommerceNew;
	private String telephoneOld;
	private String telephoneNew;
	private String tutreOld;
	private String tutreNew;
	private String typeOld;
	private String typeNew;
	private String codeTypeRelationOld;
	private String codeTypeRelationNew;
	/**
	 * typeRevision has no Old/New split; it labels the whole record, and the class places no
	 * restriction on its value.
	 */
	private String typeRevision;
	
	
	
	/**
	 * Sets nothing, so every field starts as null until its setter is called. This no-argument
	 * form is what bean-style tools use to create an instance before filling it through setters.
	 */
	public PrestataireHisto() {

	}

	public Long getIdPresta() {
		return idPresta;
	}
	public void setIdPresta(Long idPresta) {
		this.idPresta = idPresta;
	}

	public String getPrestaCodeNew() {
		return prestaCodeNew;
	}

	public void setPrestaCodeNew(String prestaCodeNew) {
		this.prestaCodeNew = prestaCodeNew;
	}

	/**
	 * Returns the before-value of the prestataire code. Pair it with getPrestaCodeNew; there is no
	 * getPrestaCodeOld.
	 */
	public String getOldPrestaCode() {
		return oldPrestaCode;
	}

	public void setOldPrestaCode(String oldPrestaCode) {
		this.oldPrestaCode = oldPrestaCode;
	}

	public String getIsProvosoireOld() {
		return isProvosoireOld;
	}

	public void setIsProvosoireOld(String isProvosoireOld) {
		this.isProvosoireOld = isProvosoireOld;
	}

	public String getIsProvosoireNew() {
		return isProvosoireNew;
	}

	public void setIsProvosoireNew(String isProvosoireNew) {
		this.isProvosoireNew = isProvosoireNew;
	}

	/**
	 * Returns the stored Date reference itself, not a copy, so mutating the returned object alters
	 * this record.
	 */
	public Date getDateHisto() {
		return dateHisto;
	}

	/**
	 * Stores the caller's Date reference directly, so later changes the caller makes to that Date
	 * also show up here.
	 */
	public void setDateHisto(Date dateHisto) {
		this.dateHisto = dateHisto;
	}

	public String getCodeVilleNew() {
		return codeVilleNew;
	}

	public void setCodeVilleNew(String codeVilleNew) {
		this.codeVilleNew = codeVilleNew;
	}

	public String getCodeVilleOld() {
		return codeVilleOld;
	}

	public void setCodeVilleOld(String codeVilleOld) {
		this.codeVilleOld = codeVilleOld;
	}

	public Date getDateEffetNew() {
		return dateEffetNew;
	}

	public void setDateEffetNew(Date dateEffetNew) {
		this.dateEffetNew = dateEffetNew;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAdresseOld() {
		return adresseOld;
	}

	public void setAdresseOld(String adresseOld) {
		this.adresseOld = adresseOld;
	}

	public String getAdresseNew() {
		return adresseNew;
	}

	public void setAdresseNew(String adresseNew) {
		this.adresseNew = adresseNew;
	}

	public String getCinOld() {
		return cinOld;
	}

	public void setCinOld(String cinOld) {
		this.cinOld = cinOld;
	}

	public String getCinNew() {
		return cinNew;
	}

	public void setCinNew(String cinNew) {
		this.cinNew = cinNew;
	}

	public String getCodeEtatCollabOld() {
		return codeEtatCollabOld;
	}

	public void setCodeEtatCollabOld(String codeEtatCollabOld) {
		this.codeEtatCollabOld = codeEtatCollabOld;
	}

	public String getCodeEtatCollabNew() {
		return codeEtatCollabNew;
	}

	public void setCodeEtatCollabNew(String codeEtatCollabNew) {
		this.codeEtatCollabNew = codeEtatCollabNew;
	}

	public String getCodePostalNew() {
		return codePostalNew;
	}

	public void setCodePostalNew(String codePostalNew) {
		this.codePostalNew = codePostalNew;
	}

	public String getCodePostalOld() {
		return codePostalOld;
	}

	public void setCodePostalOld(String codePostalOld) {
		this.codePostalOld = codePostalOld;
	}

	public String getCodePeriodiciteRglOld() {
		return codePeriodiciteRglOld;
	}

	public void setCodePeriodiciteRglOld(String codePeriodiciteRglOld) {
		this.codePeriodiciteRglOld = codePeriodiciteRglOld;
	}

	public String getCodePeriodiciteRglNew() {
		return codePeriodiciteRglNew;
	}

	public void setCodePeriodiciteRglNew(String codePeriodiciteRglNew) {
		this.codePeriodiciteRglNew = codePeriodiciteRglNew;
	}

	public Date getDateEffetOld() {
		return dateEffetOld;
	}

	public void setDateEffetOld(Date dateEffetOld) {
		this.dateEffetOld = dateEffetOld;
	}

	/**
	 * Returns text rather than a Date; a caller needing a date must parse it in whatever format
	 * the writer used.
	 */
	public String getDateModificationOld() {
		return dateModificationOld;
	}

	public void setDateModificationOld(String dateModificationOld) {
		this.dateModificationOld = dateModificationOld;
	}

	/**
	 * Returns a Date, unlike its Old counterpart, so code that handles both sides of this pair
	 * must branch on type.
	 */
	public Date getDateModificationNew() {
		return dateModificationNew;
	}

	public void setDateModificationNew(Date dateModificationNew) {
		this.dateModificationNew = dateModificationNew;
	}

	public String getFaxOld() {
		return faxOld;
	}

	public void setFaxOld(String faxOld) {
		this.faxOld = faxOld;
	}

	public String getFaxNew() {
		return faxNew;
	}

	public void setFaxNew(String faxNew) {
		this.faxNew = faxNew;
	}

	public String getIdDomaineActiviteOld() {
		return idDomaineActiviteOld;
	}

	public void setIdDomaineActiviteOld(String idDomaineActiviteOld) {
		this.idDomaineActiviteOld = idDomaineActiviteOld;
	}

	public String getIdDomaineActiviteNew() {
		return idDomaineActiviteNew;
	}

	public void setIdDomaineActiviteNew(String idDomaineActiviteNew) {
		this.idDomaineActiviteNew = idDomaineActiviteNew;
	}

	public String getIdFiscalOld() {
		return idFiscalOld;
	}

	public void setIdFiscalOld(String idFiscalOld) {
		this.idFiscalOld = idFiscalOld;
	}

	public String getIdFiscalNew() {
		return idFiscalNew;
	}

	public void setIdFiscalNew(String idFiscalNew) {
		this.idFiscalNew = idFiscalNew;
	}

	public String getIdTypePrestationOld() {
		return idTypePrestationOld;
	}

	public void setIdTypePrestationOld(String idTypePrestationOld) {
		this.idTypePrestationOld = idTypePrestationOld;
	}

	public String getIdTypePrestationNew() {
		return idTypePrestationNew;
	}

	public void setIdTypePrestationNew(String idTypePrestationNew) {
		this.idTypePrestationNew = idTypePrestationNew;
	}

	public String getIdMoyPaiOld() {
		return idMoyPaiOld;
	}

	public void setIdMoyPaiOld(String idMoyPaiOld) {
		this.idMoyPaiOld = idMoyPaiOld;
	}

	public String getIdMoyPaiNew() {
		return idMoyPaiNew;
	}

	public void setIdMoyPaiNew(String idMoyPaiNew) {
		this.idMoyPaiNew = idMoyPaiNew;
	}

	public String getMailOld() {
		return mailOld;
	}

	public void setMailOld(String mailOld) {
		this.mailOld = mailOld;
	}

	public String getMailNew() {
		return mailNew;
	}

	public void setMailNew(String mailNew) {
		this.mailNew = mailNew;
	}

	public String getMobileOld() {
		return mobileOld;
	}

	public void setMobileOld(String mobileOld) {
		this.mobileOld = mobileOld;
	}

	public String getMobileNew() {
		return mobileNew;
	}

	public void setMobileNew(String mobileNew) {
		this.mobileNew = mobileNew;
	}

	public String getNomOld() {
		return nomOld;
	}

	public void setNomOld(String nomOld) {
		this.nomOld = nomOld;
	}

	public String getNomNew() {
		return nomNew;
	}

	public void setNomNew(String nomNew) {
		this.nomNew = nomNew;
	}

	public String getNomRaisonSocialOld() {
		return nomRaisonSocialOld;
	}

	public void setNomRaisonSocialOld(String nomRaisonSocialOld) {
		this.nomRaisonSocialOld = nomRaisonSocialOld;
	}

	public String getNomRaisonSocialNew() {
		return nomRaisonSocialNew;
	}

	public void setNomRaisonSocialNew(String nomRaisonSocialNew) {
		this.nomRaisonSocialNew = nomRaisonSocialNew;
	}

	public String getNumeroCnssOld() {
		return numeroCnssOld;
	}

	public void setNumeroCnssOld(String numeroCnssOld) {
		this.numeroCnssOld = numeroCnssOld;
	}

	public String getNumeroCnssNew() {
		return numeroCnssNew;
	}

	public void setNumeroCnssNew(String numeroCnssNew) {
		this.numeroCnssNew = numeroCnssNew;
	}

	public String getNumeroRibOld() {
		return numeroRibOld;
	}

	public void setNumeroRibOld(String numeroRibOld) {
		this.numeroRibOld = numeroRibOld;
	}

	public String getNumeroRibNew() {
		return numeroRibNew;
	}

	public void setNumeroRibNew(String numeroRibNew) {
		this.numeroRibNew = numeroRibNew;
	}

	public String getPattenteOld() {
		return pattenteOld;
	}

	public void setPattenteOld(String pattenteOld) {
		this.pattenteOld = pattenteOld;
	}

	public String getPattenteNew() {
		return pattenteNew;
	}

	public void setPattenteNew(String pattenteNew) {
		this.pattenteNew = pattenteNew;
	}

	public String getPrenomOld() {
		return prenomOld;
	}

	public void setPrenomOld(String prenomOld) {
		this.prenomOld = prenomOld;
	}

	public String getPrenomNew() {
		return prenomNew;
	}

	public void setPrenomNew(String prenomNew) {
		this.prenomNew = prenomNew;
	}

	public String getRegistreCommerceOld() {
		return registreCommerceOld;
	}

	public void setRegistreCommerceOld(String registreCommerceOld) {
		this.registreCommerceOld = registreCommerceOld;
	}

	public String getRegistreCommerceNew() {
		return registreCommerceNew;
	}

	public void setRegistreCommerceNew(String registreCommerceNew) {
		this.registreCommerceNew = registreCommerceNew;
	}

	public String getTelephoneOld() {
		return telephoneOld;
	}

	public void setTelephoneOld(String telephoneOld) {
		this.telephoneOld = telephoneOld;
	}

	public String getTelephoneNew() {
		return telephoneNew;
	}

	public void setTelephoneNew(String telephoneNew) {
		this.telephoneNew = telephoneNew;
	}

	public String getTutreOld() {
		return tutreOld;
	}

	public void setTutreOld(String tutreOld) {
		this.tutreOld = tutreOld;
	}

	public String getTutreNew() {
		return tutreNew;
	}

	public void setTutreNew(String tutreNew) {
		this.tutreNew = tutreNew;
	}

	public String getTypeOld() {
		return typeOld;
	}

	public void setTypeOld(String typeOld) {
		this.typeOld = typeOld;
	}

	public String getTypeNew() {
		return typeNew;
	}

	public void setTypeNew(String typeNew) {
		this.typeNew = typeNew;
	}

	public String getCodeTypeRelationOld() {
		return codeTypeRelationOld;
	}

	public void setCodeTypeRelationOld(String codeTypeRelationOld) {
		this.codeTypeRelationOld = codeTypeRelationOld;
	}

	public String getCodeTypeRelationNew() {
		return codeTypeRelationNew;
	}

	public void setCodeTypeRelationNew(String codeTypeRelationNew) {
		this.codeTypeRelationNew = codeTypeRelationNew;
	}

	public String getTypeRevision() {
		return typeRevision;
	}

	public void setTypeRevision(String typeRevision) {
		this.typeRevision = typeRevision;
	}		
	
}
