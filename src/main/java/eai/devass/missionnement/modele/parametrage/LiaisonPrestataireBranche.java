package eai.devass.missionnement.modele.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.HonorairePrestataion;
import eai.devass.gestionprestataire.modele.parametrage.Societe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Link between a prestataire, a branche and a société, with collaboration and convention state and
 * their dates. Does not extend EntiteBO and overrides neither equals nor hashCode, so two
 * instances are equal only if they are the same object.
 */
public class LiaisonPrestataireBranche implements Serializable {
    /**
     * Fixed at 1L. Java serialization compares this value when reading back stored instances, so
     * changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * @uml.property name="id"
     */
    private Long id;

    /**
     * @uml.property name="prestataire"
     * @uml.associationEnd
     */
    private Prestataire prestataire;

    /**
     * @uml.property name="branche"
     * @uml.associationEnd
     */
    private Branches branche;

    /**
     * @uml.property name="societe"
     * @uml.associationEnd
     */
    private Societe societe;

    /**
     * @uml.property name="dateCreation"
     */
    private Date dateCreation;

    /**
     * @uml.property name="dateSuspension"
     */
    private Date dateSuspension;

    /**
     * @uml.property name="dateSuppression"
     */
    private Date dateSuppression;

    /**
     * @uml.property name="conventionne"
     */
    private Boolean conventionne;

    /**
     * @uml.property name="conventionScannee"
     */
    private String conventionScannee;

    /**
     * @uml.property name="newBranche"
     */
    private transient Boolean newBranche;

    /**
     * dateEtatCollab and dateEtatCon are set independently of etatCollaboration and the convention
     * flags. Nothing here keeps a date in step with its state.
     */
    private Date dateEtatCollab;

    private Date dateEtatCon;

    private Boolean conventionSignee;

    /**
     * Held as an EtatCollaboration object here, whereas LiaisonPrestataireBrancheHisto keeps the
     * collaboration state as a String.
     */
    private EtatCollaboration etatCollaboration;

    /**
     * Starts as an empty ArrayList, so the getter returns an empty list, not null, until the
     * setter replaces it; the setter accepts null. The field name starts with a capital letter,
     * but the accessors use listHonorairePrestation.
     */
    private List<HonorairePrestataion> ListHonorairePrestation = new ArrayList<HonorairePrestataion>(0);

    /**
     * @uml.property name="id"
     */
    public Long getId() {
        return id;
    }

    /**
     * Setter of the property <tt>id</tt>
     * 
     * @param id
     *            The id to set.
     * @uml.property name="id"
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @uml.property name="prestataire"
     */
    public Prestataire getPrestataire() {
        return prestataire;
    }

    /**
     * Setter of the property <tt>prestataire</tt>
     * 
     * @param prestataire
     *            The prestataire to set.
     * @uml.property name="prestataire"
     */
    public void setPrestataire(Prestataire prestataire) {
        this.prestataire = prestataire;
    }

    /**
     * @uml.property name="branche"
     */
    public Branches getBranche() {
        return branche;
    }

    /**
     * Setter of the property <tt>branche</tt>
     * 
     * @param branche
     *            The branche to set.
     * @uml.property name="branche"
     */
    public void setBranche(Branches branche) {
        this.branche = branche;
    }

    /**
     * @uml.property name="societe"
     */
    public Societe getSociete() {
        return societe;
    }

    /**
     * Setter of the property <tt>societe</tt>
     * 
     * @param societe
     *            The societe to set.
     * @uml.property name="societe"
     */
    public void setSociete(Societe societe) {
        this.societe = societe;
    }

    /**
     * @uml.property name="dateCreation"
     */
    public Date getDateCreation() {
        return dateCreation;
    }

    /**
     * Setter of the property <tt>dateCreation</tt>
     * 
     * @param dateCreation
     *            The dateCreation to set.
     * @uml.property name="dateCreation"
     */
    public void setDateCreation(Date dateCreation) {
        this.dateCreation = dateCreation;
    }

    /**
     * @uml.property name="dateSuspension"
     */
    public Date getDateSuspension() {
        return dateSuspension;
    }

    /**
     * Setter of the property <tt>dateSuspension</tt>
     * 
     * @param dateSuspension
     *            The dateSuspension to set.
     * @uml.property name="dateSuspension"
     */
    public void setDateSuspension(Date dateSuspension) {
        this.dateSuspension = dateSuspension;
    }

    /**
     * @uml.property name="dateSuppression"
     */
    public Date getDateSuppression() {
        return dateSuppression;
    }

    /**
     * Setter of the property <tt>dateSuppression</tt>
     * 
     * @param dateSuppression
     *            The dateSuppression to set.
     * @uml.property name="dateSuppression"
     */
    public void setDateSuppression(Date dateSuppression) {
        this.dateSuppression = dateSuppression;
    }

    /**
     * @uml.property name="conventionne"
     */
    public Boolean getConventionne() {
        // Boolean, not boolean, so null is possible; unboxing a null into a boolean test throws
        // NullPointerException. The same holds for conventionSignee.
        return conventionne;
    }

    /**
     * Setter of the property <tt>conventionne</tt>
     * 
     * @param conventionne
     *            The conventionne to set.
     * @uml.property name="conventionne"
     */
    public void setConventionne(Boolean conventionne) {
        this.conventionne = conventionne;
    }

    /**
     * @uml.property name="conventionScannee"
     */
    public String getConventionScannee() {
        return conventionScannee;
    }

    /**
     * Setter of the property <tt>conventionScannee</tt>
     * 
     * @param conventionScannee
     *            the conventionScannee to set.
     * @uml.property name="conventionScannee"
     */
    public void setConventionScannee(String conventionScannee) {
        this.conventionScannee = conventionScannee;
    }

    /**
     * @uml.property name="newBranche"
     */
    public Boolean getNewBranche() {
        // newBranche is transient, so after deserialisation it is null whatever it held before.
        return newBranche;
    }

    /**
     * Setter of the property <tt>newBranche</tt>
     * 
     * @param newBranche
     *            The newBranche to set.
     * @uml.property name="newBranche"
     */
    public void setNewBranche(Boolean newBranche) {
        this.newBranche = newBranche;
    }

    /**
     * @uml.property name="dateEtatCollab"
     */
    public Date getDateEtatCollab() {
        return dateEtatCollab;
    }

    /**
     * Setter of the property <tt>dateEtatCollab</tt>
     * 
     * @param dateEtatCollab
     *            The dateEtatCollab to set.
     * @uml.property name="dateEtatCollab"
     */
    public void setDateEtatCollab(Date dateEtatCollab) {
        this.dateEtatCollab = dateEtatCollab;
    }

    /**
     * @uml.property name="dateEtatCon"
     */
    public Date getDateEtatCon() {
        return dateEtatCon;
    }

    /**
     * Setter of the property <tt>dateEtatCon</tt>
     * 
     * @param dateEtatCon
     *            The dateEtatCon to set.
     * @uml.property name="dateEtatCon"
     */
    public void setDateEtatCon(Date dateEtatCon) {
        this.dateEtatCon = dateEtatCon;
    }

    /**
     * @uml.property name="conventionSignee"
     */
    public Boolean getConventionSignee() {
        return conventionSignee;
    }

    /**
     * Setter of the property <tt>conventionSignee</tt>
     * 
     * @param conventionSignee
     *            The conventionSignee to set.
     * @uml.property name="conventionSignee"
     */
    public void setConventionSignee(Boolean conventionSignee) {
        this.conventionSignee = conventionSignee;
    }

    /**
     * @uml.property name="etatCollaboration"
     */
    public EtatCollaboration getEtatCollaboration() {
        return etatCollaboration;
    }

    /**
     * Setter of the property <tt>etatCollaboration</tt>
     * 
     * @param etatCollaboration
     *            The etatCollaboration to set.
     * @uml.property name="etatCollaboration"
     */
    public void setEtatCollaboration(EtatCollaboration etatCollaboration) {
        this.etatCollaboration = etatCollaboration;
    }

    /**
     * @uml.property name="listHonorairePrestation"
     */
    public java.util.List<HonorairePrestataion> getListHonorairePrestation() {
        // Returns the live list, so adding to or removing from it changes this link directly.
        return ListHonorairePrestation;
    }

    /**
     * Setter of the property <tt>listHonorairePrestation</tt>
     * 
     * @param listHonorairePrestation
     *            The listHonorairePrestation to set.
     * @uml.property name="listHonorairePrestation"
     */
    public void setListHonorairePrestation(java.util.List<HonorairePrestataion> listHonorairePrestation) {
        // Keeps the given list reference as is; null is accepted and then returned by the getter.
        ListHonorairePrestation = listHonorairePrestation;
    }

    /**
     * Transient and initialised only at declaration. Deserialisation runs no field initialisers
     * for this class, so after a round trip this map is null, not empty.
     */
    private transient Map<String, Object> mapMappingNomValueModifieBranche = new HashMap<String, Object>();

    /**
     * @uml.property name="mapMappingNomValueModifieBranche"
     */
    public Map<String, Object> getMapMappingNomValueModifieBranche() {
        return mapMappingNomValueModifieBranche;
    }

    /**
     * Setter of the property <tt>mapMappingNomValueModifieBranche</tt>
     * 
     * @param mapMappingNomValueModifieBranche
     *            The mapMappingNomValueModifieBranche to set.
     * @uml.property name="mapMappingNomValueModifieBranche"
     */
    public void setMapMappingNomValueModifieBranche(Map<String, Object> mapMappingNomValueModifieBranche) {
        // Replaces the map by reference; passing null leaves callers of the getter with null.
        this.mapMappingNomValueModifieBranche = mapMappingNomValueModifieBranche;
    }

}
