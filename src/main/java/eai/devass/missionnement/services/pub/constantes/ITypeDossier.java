/*
 * Holds file type codes as strings: contract, claim and subscription request.
 */
package eai.devass.missionnement.services.pub.constantes;

public interface ITypeDossier {
    public static final String CONTRAT = "1";

    public static final String SINISTRE = "2";

    public static final String DEMANDE_DE_SOUSCRIPTION = "3";
}
