/*
 * Validation exception that can carry the Sop concerned and a provider code taken from the first
 * message parameter. Besides the key-and-parameters forms, it can wrap a cause, or turn a
 * Hibernate constraint violation into an error key and message values through ExceptionTools.
 */
package eai.devass.gestionprestataire.exception;

import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.missionnement.utils.exception.ExceptionTools;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;

import org.hibernate.exception.ConstraintViolationException;

public class BaseCentraleException extends ValidationException {

    private static final String SUFIX_EXP = "EXP_";
    private String codePrestataire = "";
    private Sop sop;

    public Sop getSop() {
        return sop;
    }

    public void setSop(Sop sop) {
        this.sop = sop;
    }

    public String getCodePrestataire() {
        return codePrestataire;
    }

    public void setCodePrestataire(String codePrestataire) {
        this.codePrestataire = codePrestataire;
    }

    public BaseCentraleException() {
    }

    public BaseCentraleException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The first parameter doubles as the provider code; with no parameters codePrestataire stays
     * "". Example: (key, "P01", "x") gives codePrestataire "P01".
     */
    public BaseCentraleException(String key, String... params) {
        super(key, params);
        if (params.length > 0) {
            this.codePrestataire = params[0];
        }

    }

    /**
     * Same parameter rule as the constructor above, with the Sop also recorded for handlers.
     */
    public BaseCentraleException(String key, Sop s, String... params) {
        super(key, params);
        this.sop = s;
        if (params.length > 0) {
            this.codePrestataire = params[0];
        }
    }

    public BaseCentraleException(Throwable cause) {
        // The cause's message becomes the key; a null cause throws NullPointerException here.
        super(cause.getMessage(), cause);
    }

    public BaseCentraleException(ConstraintViolationException e) {
        super(ExceptionTools.getInstance().getCodeError(e), ExceptionTools.getInstance().getValuesMessage(e));
    }

}
