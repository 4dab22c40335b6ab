package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

/**
 * Entité représentant les activités proposées par les prestataires
 */
public class ActivitePrestataire extends EntiteBO implements Serializable {
    /**
     * Identifiant de sérialisation
     */
    private static final long serialVersionUID = -599627819704275674L;

    /** Libellé */
    private String libelle;

    /** mode consultation ou modification à partir d'une branche */
    private transient String mode;

    private Prestataire refPrestataire;

    /** Référence au domaine d'activité */
    public DomaineActivite refDomaineActivite = new DomaineActivite();

    /**
     * Held as a String rather than a Boolean. No set of accepted values is checked here.
     */
    private String isGP;

    private Date dateCreation;

    /**
     * Constructeur
     */
    public ActivitePrestataire() {

    }

    /**
     * mode is transient, so Java serialization drops it and it comes back null after
     * deserialization.
     */
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Prestataire getRefPrestataire() {
        return refPrestataire;
    }

    public void setRefPrestataire(Prestataire refPrestataire) {
        this.refPrestataire = refPrestataire;
    }

    public String getIsGP() {
        return isGP;
    }

    public void setIsGP(String isGP) {
        this.isGP = isGP;
    }

    public Date getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(Date dateCreation) {
        this.dateCreation = dateCreation;
    }

    /**
     * Constructeur à partir de l'identifiant
     * 
     * @param id
     *            Identifiant
     */
    public ActivitePrestataire(Long id) {
        super(id);
    }

    /**
     * Retourner le libellé
     * 
     * @return Libellé
     */
    public String getLibelle() {
        return this.libelle;
    }

    /**
     * Modifier le libellé
     * 
     * @param newLibelle
     *            nouveau libellé
     */
    public void setLibelle(String newLibelle) {
        libelle = newLibelle;
    }

    /**
     * Retourner le domaine d'activité
     * 
     * @return Domaine d'activité
     */
    public DomaineActivite getRefDomaineActivite() {
        return this.refDomaineActivite;
    }

    /**
     * Modifier le domaine d'activité
     * 
     * @param newDomaineActivite
     *            Domaine d'activité
     */
    public void setRefDomaineActivite(DomaineActivite newDomaineActivite) {
        // Accepts null, which replaces the empty domain created with the instance.
        refDomaineActivite = newDomaineActivite;
    }

    /**
     * @see eai.devass.missionnement.modele.parametrage.EntiteBO#getUniqueProperty()
     */
    @Override
    public String[] getUniqueProperty() {
        // Uniqueness is the pair of label and activity domain, so the same label may repeat under
        // different domains. refDomaineActivite starts as a new empty DomaineActivite, so it is
        // not null unless a caller sets it to null.
        return new String[] { "libelle", "refDomaineActivite" };

    }

}
