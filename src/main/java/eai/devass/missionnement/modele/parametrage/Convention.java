package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/**
 * Entité représentant les conventions associés aux prestataires
 */
public class Convention extends EntiteBO implements Serializable {
    /**
     * Identifiant de sérialisation
     */
    private static final long serialVersionUID = 6521450787284704464L;

    /** Code de l'entité couvert par la convention */
    private String codeEntite;

    /**
     * Constructeur
     */
    public Convention() {

    }

    /**
     * Constructeur à partir de l'id
     * 
     * @param id
     *            Identifiant
     */
    public Convention(Long id) {
        super(id);
    }

    /**
     * Retourner le code de l'entité couverte par la convention
     * 
     * @return ID du prestataire ou de la société
     */
    public String getCodeEntite() {
        return codeEntite;
    }

    /**
     * Modifier le code de l'entité couverte par la convention
     * 
     * @param codeEntite
     *            ID du prestataire ou de la société
     */
    public void setCodeEntite(String codeEntite) {
        // Stored as given with no check. Per the accessor docs it holds the id of a prestataire or
        // a société, kept as a String.
        this.codeEntite = codeEntite;
    }

    /**
     * @see eai.devass.missionnement.modele.parametrage.EntiteBO#getUniqueProperty()
     */
    @Override
    public String[] getUniqueProperty() {
        // Uniqueness rests on codeEntite alone, so two conventions with the same entity code count
        // as duplicates.
        return new String[] { "codeEntite" };
    }

}
