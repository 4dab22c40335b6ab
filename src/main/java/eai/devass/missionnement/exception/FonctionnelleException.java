/*
 * Business error built on ValidationException: from a message key and its placeholder values, from
 * any exception whose message becomes the key, or from a Hibernate constraint violation mapped by
 * ExceptionTools.
 */
package eai.devass.missionnement.exception;

import eai.devass.missionnement.utils.exception.ExceptionTools;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Business error: the message is the message key (label in msgErrors), the parameters fill its
 * {0}, {1}... placeholders.
 */
public class FonctionnelleException extends ValidationException {

    private static final long serialVersionUID = 1L;

    public FonctionnelleException(String key, String... params) {
        super(key, params);
    }

    public FonctionnelleException(Throwable cause) {
        // The cause's message is used as the key; a cause without a message passes a null key.
        super(cause.getMessage(), cause);
    }

    public FonctionnelleException(ConstraintViolationException e) {
        // The key is always EXP_CONSTRAINT_VIOLATION, and its single value is the constraint name,
        // else the SQL message, else the exception message.
        super(ExceptionTools.getInstance().getCodeError(e), ExceptionTools.getInstance().getValuesMessage(e));
    }

}
