package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/**
 * Entité représentant la table de jointure entre convention et prestation
 */
public class ConventionPrestation extends EntiteBO implements IRelationBridge, Serializable {
    /**
     * Identifiant de sérialisation
     */
    private static final long serialVersionUID = 3436792405274452728L;

    /** Référence à la prestation */
    private Prestation refPrestation;

    /** Référence à la convention */
    private Convention refConvention;

    /**
     * Récupérer la prestation associé
     *
     * @return Prestation
     */
    public Prestation getRefPrestation() {
        return this.refPrestation;
    }

    /**
     * Modifier la prestation
     *
     * @param newPrestation
     *            Nouvelle prestation
     */
    public void setRefPrestation(Prestation newPrestation) {
        // Nothing here rejects null. The only constructor is the implicit no-argument one, so both
        // references start null.
        this.refPrestation = newPrestation;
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
     *            Nouvelle Convention
     */
    public void setRefConvention(Convention newConvention) {
        this.refConvention = newConvention;
    }

    /**
     * @see eai.devass.missionnement.modele.parametrage.EntiteBO#getUniqueProperty()
     */
    @Override
    public String[] getUniqueProperty() {
        // Uniqueness is the prestation–convention pair, so each prestation is linked to a given
        // convention at most once.
        return new String[] { "refPrestation", "refConvention" };
    }

}
