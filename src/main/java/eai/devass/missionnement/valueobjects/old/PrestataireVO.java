/*
 * Describes a service provider as a mutable bean with identity and name fields, profession and
 * city codes, and withholding, attestation and VAT details, each exposed through a getter and
 * setter pair with no validation. Two groups of public String constants hold provider-type codes,
 * and some codes appear in both groups under different names.
 */
package eai.devass.missionnement.valueobjects.old;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class PrestataireVO implements IValueObject {

    private static final long serialVersionUID = -1446359626059805877L;
    /**
     * The PRT_TYPE_ constants repeat values from the list below: PRT_TYPE_GA and GARAGISTE are
     * both "13", PRT_TYPE_EXPERT and EXPERT_MECANIQUE both "12", PRT_TYPE_AVOCAT and AVOCAT both
     * "2", PRT_TYPE_MEDECIN and MEDECIN both "1", so comparing against either name matches the
     * same code.
     */
    public final static String PRT_TYPE_GA = "13";
    public final static String PRT_TYPE_EXPERT = "12";
    public final static String PRT_TYPE_AVOCAT = "2";
    public final static String PRT_TYPE_MEDECIN = "1";
    
    
    /**
     * The codes are Strings, not numbers, so callers compare them with equals, and "1" and "01"
     * count as different codes.
     */
    public final static String MEDECIN = "1";
    public final static String AVOCAT = "2";
    public final static String PHARMACIE = "3";
    public final static String KINESITHERAPEUTE = "4";
    public final static String HOPITAL = "5";
    public final static String CLINIQUE = "6";
    public final static String POLYCLINIQUE = "7";
    public final static String LABORATOIRE = "8";
    public final static String AMBULANCE = "9";
    public final static String CARDIOLOGUE = "10";
    public final static String EXPERT_COMPTABLE = "11";
    public final static String EXPERT_MECANIQUE = "12";
    public final static String GARAGISTE = "13";

    /**
     * id and lieuActivite are primitive longs that default to 0, so a fresh instance has id 0
     * rather than an absent value.
     */
    private long id;
    /**
     * This is the only field given a starting value: getCodetechnique returns an empty string
     * rather than null until setCodetechnique is called, though the setter itself accepts null.
     */
    private String codetechnique = "";
    private String nom;
    private String prenom;
    private String titre;
    private long lieuActivite;
    private String codeProfession;
    private String codeVille;
    private String ras;
    private String comerce;
    /**
     * The Date fields store and return the caller's Date instance itself, so changing a Date after
     * passing it to a setter, or changing one returned by a getter, also changes this object's
     * state.
     */
    private Date datePaiementConvenu;
    private String rasTva;
    private Date dateDebAttestation;
    private Date dateFinAttestation;
    /**
     * The attestation flag is kept as a String, not a boolean, and this class does not restrict
     * which values it holds.
     */
    private String isAttestation;
    private String motifAttestation;
    /**
     * This is a boxed Double, so the VAT rate is null when unset, and unboxing the result of
     * getTauxTva into a double at that point throws NullPointerException.
     */
    private Double tauxTva;

    public String getRas() {

	return ras;
    }

    public void setRas(String ras) {

	this.ras = ras;
    }

    public String getComerce() {

	return comerce;
    }

    public void setComerce(String comerce) {

	this.comerce = comerce;
    }

    public Date getDatePaiementConvenu() {

	return datePaiementConvenu;
    }

    public void setDatePaiementConvenu(Date datePaiementConvenu) {

	this.datePaiementConvenu = datePaiementConvenu;
    }

    public String getRasTva() {

	return rasTva;
    }

    public void setRasTva(String rasTva) {

	this.rasTva = rasTva;
    }

    public Date getDateDebAttestation() {

	return dateDebAttestation;
    }

    public void setDateDebAttestation(Date dateDebAttestation) {

	this.dateDebAttestation = dateDebAttestation;
    }

    public Date getDateFinAttestation() {

	return dateFinAttestation;
    }

    public void setDateFinAttestation(Date dateFinAttestation) {

	this.dateFinAttestation = dateFinAttestation;
    }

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

    public Double getTauxTva() {

	return tauxTva;
    }

    public void setTauxTva(Double tauxTva) {

	this.tauxTva = tauxTva;
    }

    /**
     * @return the codeProfession
     */
    public String getCodeProfession() {

	return codeProfession;
    }

    /**
     * @param codeProfession
     *            the codeProfession to set
     */
    public void setCodeProfession(String codeProfession) {

	this.codeProfession = codeProfession;
    }

    /**
     * @return the codetechnique
     */
    public String getCodetechnique() {

	return codetechnique;
    }

    /**
     * @param codetechnique
     *            the codetechnique to set
     */
    public void setCodetechnique(String codetechnique) {

	this.codetechnique = codetechnique;
    }

    /**
     * @return the lieuActivite
     */
    public long getLieuActivite() {

	return lieuActivite;
    }

    /**
     * @param lieuActivite
     *            the lieuActivite to set
     */
    public void setLieuActivite(long lieuActivite) {

	this.lieuActivite = lieuActivite;
    }

    /**
     * @return the id
     */
    public long getId() {

	return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(long id) {

	this.id = id;
    }

    /**
     * @return the nom
     */
    public String getNom() {

	return nom;
    }

    /**
     * @param nom
     *            the nom to set
     */
    public void setNom(String nom) {

	this.nom = nom;
    }

    /**
     * @return the prenom
     */
    public String getPrenom() {

	return prenom;
    }

    /**
     * @param prenom
     *            the prenom to set
     */
    public void setPrenom(String prenom) {

	this.prenom = prenom;
    }

    /**
     * @return the titre
     */
    public String getTitre() {

	return titre;
    }

    /**
     * @param titre
     *            the titre to set
     */
    public void setTitre(String titre) {

	this.titre = titre;
    }

    /**
     * @return the codeVille
     */
    public String getCodeVille() {

	return codeVille;
    }

    /**
     * @param codeVille
     *            the codeVille to set
     */
    public void setCodeVille(String codeVille) {

	this.codeVille = codeVille;
    }

}
