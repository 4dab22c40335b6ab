/*
 * Holds reference type codes; only the insured-number reference is defined.
 */
package eai.devass.missionnement.services.pub.constantes;

public interface IReference {

	public final static String NUMERO_ASSURE = "1";
}
