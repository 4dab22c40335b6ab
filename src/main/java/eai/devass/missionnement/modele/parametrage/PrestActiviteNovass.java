/*
 * Associates a provider code with an activity id over a validity window, plus a modification date,
 * as a serializable bean with no identifier of its own and no logic.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

public class PrestActiviteNovass implements Serializable {
    private static final long serialVersionUID = 1L;
    private String codePrestataire;
    private Long idActivite;
    /**
     * Both bounds are stored as given: nothing here checks that the start falls before the end or
     * that either is set.
     */
    private Date dateDebutValidite;
    private Date dateFinValidite;
    /**
     * Set independently of the bounds; changing them does not update it.
     */
    private Date dateModification;

    public String getCodePrestataire() {
        return codePrestataire;
    }

    public void setCodePrestataire(String codePrestataire) {
        this.codePrestataire = codePrestataire;
    }

    public Long getIdActivite() {
        return idActivite;
    }

    public void setIdActivite(Long idActivite) {
        this.idActivite = idActivite;
    }

    public Date getDateDebutValidite() {
        return dateDebutValidite;
    }

    public void setDateDebutValidite(Date dateDebutValidite) {
        this.dateDebutValidite = dateDebutValidite;
    }

    public Date getDateFinValidite() {
        return dateFinValidite;
    }

    public void setDateFinValidite(Date dateFinValidite) {
        this.dateFinValidite = dateFinValidite;
    }

    public Date getDateModification() {
        return dateModification;
    }

    public void setDateModification(Date dateModification) {
        this.dateModification = dateModification;
    }

}
