/*
 * Holds one shared string constant, a success message; declares no methods.
 */
package eai.devass.missionnement.utils.Message;

public interface IMessage {
    String SUCCES__CREATION_REPONSE="Création réponse mission avec succés";
}
