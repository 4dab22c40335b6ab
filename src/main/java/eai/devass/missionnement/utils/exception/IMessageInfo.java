package eai.devass.missionnement.utils.exception;

/**
 * Marks the classes that give information messages; their keys are labelled in msgInfos.properties.
 */
public interface IMessageInfo {
}
