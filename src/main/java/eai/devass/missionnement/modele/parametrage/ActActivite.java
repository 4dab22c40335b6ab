/*
 * A serializable EntiteBO that pairs two activity identifiers, a principal one and a secondary
 * one, each held as a nullable Long with plain accessors.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

public class ActActivite extends EntiteBO implements Serializable {
    /**
     * Identifiant de sérialisation
     */
    private static final long serialVersionUID = -3885534871424492307L;
    private Long idActivitePrincipal;
    private Long idActiviteSecondaire;

    public Long getIdActivitePrincipal() {
        return idActivitePrincipal;
    }

    public void setIdActivitePrincipal(Long idActivitePrincipal) {
        this.idActivitePrincipal = idActivitePrincipal;
    }

    public Long getIdActiviteSecondaire() {
        return idActiviteSecondaire;
    }

    public void setIdActiviteSecondaire(Long idActiviteSecondaire) {
        this.idActiviteSecondaire = idActiviteSecondaire;
    }

    /**
     * Aucune propriété d'unicité
     */
    @Override
    public String[] getUniqueProperty() {
        // Returns null instead of an array of property names, so any caller that iterates over the
        // result has to test for null first.
        return null;
    }

}
