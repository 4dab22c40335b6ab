/*
 * Validation exception for Sop operations. It carries the Sop involved, a provider code and an
 * operation type that defaults to "creation". Both key-and-parameters constructors take the
 * provider code from the first parameter and the type from the second. The other constructors wrap
 * a cause or map a Hibernate constraint violation to an error key and values via ExceptionTools.
 */
package eai.devass.gestionprestataire.exception;

import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.missionnement.utils.exception.ExceptionTools;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;

import org.hibernate.exception.ConstraintViolationException;

public class SopException extends ValidationException {

    private static final String SUFIX_EXP = "EXP_";

    private String codePrestataire = "";
    private Sop sop;
    /**
     * Keeps "creation" unless a key-and-parameters constructor receives at least two parameters,
     * or the setter is called.
     */
    private String typeExeptionSop = "creation";

    public Sop getSop() {
        return sop;
    }

    public String getTypeExeptionSop() {
        return typeExeptionSop;
    }

    public void setTypeExeptionSop(String typeExeptionSop) {
        this.typeExeptionSop = typeExeptionSop;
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

    public SopException() {
    }

    public SopException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Example: params ("P01") sets codePrestataire to "P01" and leaves the type "creation";
     * ("P01", "T") sets both; no parameters keeps "" and "creation".
     */
    public SopException(String key, String... params) {
        super(key, params);        
        // Only the first two parameters are read here, as in the Sop overload below.
        if (params.length == 1) {
            this.codePrestataire = params[0];
        }
        if (params.length >= 2) {
            this.codePrestataire = params[0];
            this.typeExeptionSop = params[1];
        }
    }

    public SopException(String key, Sop s, String... params) {
        super(key, params);
        this.sop = s;

        // Same parameter rules as the constructor without a Sop.
        if (params.length == 1) {
            this.codePrestataire = params[0];
        }
        if (params.length >= 2) {
            this.codePrestataire = params[0];
            this.typeExeptionSop = params[1];
        }
    }

    public SopException(Throwable cause) {
        // Uses the cause's message as the key, so a null cause throws NullPointerException.
        super(cause.getMessage(), cause);
    }

    public SopException(ConstraintViolationException e) {
        super(ExceptionTools.getInstance().getCodeError(e), ExceptionTools.getInstance().getValuesMessage(e));
    }

}
