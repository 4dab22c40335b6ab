/*
 * Holds mission nature codes; only the medical-file nature is defined.
 */
package eai.devass.missionnement.services.pub.constantes;

public interface INatureMission {

	public final static String DOSSIER_MEDICAL = "1";

}
