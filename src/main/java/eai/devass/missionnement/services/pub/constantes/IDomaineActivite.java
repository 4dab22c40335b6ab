/*
 * Holds one-letter domain codes. These are the same letters that ServiceGestionPrestataires
 * derives from VB6 domain codes and prefixes to provider keys.
 */
package eai.devass.missionnement.services.pub.constantes;

public interface IDomaineActivite {
    public static final String MEDECIN = "M";

    public static final String AUXILIAIRE_MEDICAL = "Q";

    public static final String AVOCAT = "V";

    public static final String EXPERT = "E";

    public static final String GARAGISTE = "G";

}
