/*
 * Serializable user profile keyed by a string code, with a label and a responsable flag; a profile
 * can be built empty or directly from its code.
 */
package eai.devass.missionnement.authentification;

import java.io.Serializable;

/**
 * Profile of a user. The code is the key: "1" gestionnaire, "2" intermédiaire, "3" prestataire,
 * "7" paramétrage (see utils.entites.IProfil).
 */
public class Profil implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String libelle;
    /**
     * Primitive boolean, so it defaults to false rather than null when unset.
     */
    private boolean responsable;

    public Profil() {
    }

    /**
     * Sets only the code; libelle stays null and responsable false.
     */
    public Profil(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public boolean isResponsable() {
        return responsable;
    }

    public void setResponsable(boolean responsable) {
        this.responsable = responsable;
    }

}
