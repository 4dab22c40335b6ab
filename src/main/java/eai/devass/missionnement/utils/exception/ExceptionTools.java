package eai.devass.missionnement.utils.exception;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Turns a database constraint violation into a message key and its values. Used as a singleton
 * and as a Spring bean.
 */
public class ExceptionTools {

    private static final String EXP_CONSTRAINT_VIOLATION = "EXP_CONSTRAINT_VIOLATION";

    private static ExceptionTools instance;

    public static ExceptionTools getInstance() {
        if (instance == null) {
            instance = new ExceptionTools();
        }
        return instance;
    }

    /**
     * Every constraint violation has the same key; the constraint is told by the values.
     */
    public String getCodeError(ConstraintViolationException e) {
        return EXP_CONSTRAINT_VIOLATION;
    }

    /**
     * The name of the violated constraint, or the database message when the name is not known.
     */
    public String[] getValuesMessage(ConstraintViolationException e) {
        String constraint = e.getConstraintName();
        if (constraint == null && e.getSQLException() != null) {
            constraint = e.getSQLException().getMessage();
        }
        if (constraint == null) {
            constraint = e.getMessage();
        }
        return new String[] { constraint };
    }

}
