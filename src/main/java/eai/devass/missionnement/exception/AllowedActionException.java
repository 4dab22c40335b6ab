package eai.devass.missionnement.exception;

/**
 * Raised when the workflow refuses an action to the user. The message is the message key.
 */
public class AllowedActionException extends FonctionnelleException {

    private static final long serialVersionUID = 1L;

    public AllowedActionException(String key) {
        super(key);
    }

}
