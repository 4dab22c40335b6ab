/*
 * Empty marker interface with no members or methods declared here.
 */
package eai.devass.missionnement.utils;

public interface IInconvertible {
}
