package eai.devass.missionnement.utils.exception;

/**
 * Marks the classes that raise business errors; their keys are labelled in msgErrors.properties.
 */
public interface IMessageException {
}
