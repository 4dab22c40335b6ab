package eai.devass.missionnement.utils;

/**
 * Constants shared by the use cases and managers that implement it.
 */
public interface IConstantes {
}
