package eai.devass.missionnement.modele.parametrage;

/**
 * Entité représentant la table de jointure entre convention et prestataire
 */
public class ConventionPrestataire extends EntiteBO implements IRelationBridge {

    /** Référence à la convention */
    public Convention refConvention;

    /** Référence au prestataire */
    public Prestataire refPrestataire;

    /**
     * Constructeur
     */
    public ConventionPrestataire() {

    }

    /**
     * Constructeur à partir de l'identifiant
     *
     * @param id
     *            Identifiant
     */
    public ConventionPrestataire(Long id) {
        super(id);
    }

    /**
     * Retourner la convention
     *
     * @return Convention
     */
    public Convention getRefConvention() {
        return this.refConvention;
    }

    /**
     * Modifier la convention
     *
     * @param newConvention
     *            Nouvelle convention
     */
    public void setRefConvention(Convention newConvention) {
        // refConvention and refPrestataire are also public fields, so they can change without
        // going through these setters.
        this.refConvention = newConvention;
    }

    /**
     * Récupérer le prestataire associé
     *
     * @return Prestataire
     */
    public Prestataire getRefPrestataire() {
        return this.refPrestataire;
    }

    /**
     * Modifier le prestataire
     *
     * @param newPrestataire
     *            Nouveau prestataire
     */
    public void setRefPrestataire(Prestataire newPrestataire) {
        this.refPrestataire = newPrestataire;
    }

    /**
     * @see eai.devass.missionnement.modele.parametrage.EntiteBO#getUniqueProperty()
     */
    @Override
    public String[] getUniqueProperty() {
        // Uniqueness is the prestataire–convention pair. One prestataire may link to many
        // conventions and the reverse, but each pair only once.
        return new String[] { "refPrestataire", "refConvention" };
    }

}
