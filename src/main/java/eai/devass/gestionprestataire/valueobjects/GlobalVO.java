package eai.devass.gestionprestataire.valueobjects;

/**
 * Enveloppe du flux XML de la gestion des prestataires (alias "flux") : la même que celle du
 * missionnement (en-tête, objet, utilisateur, pagination).
 */
public class GlobalVO extends eai.devass.missionnement.valueobjects.serialisation.GlobalVO {

	private static final long serialVersionUID = 1L;

}
