/*
 * Gathers the service name strings in one place. Each one equals the SERVICE_NAME of the matching
 * service interface; for example, GESTION_PRESTATAIRE and IServiceGestionPrestataire.SERVICE_NAME
 * are both gestionPrestataire. Changing one side requires changing the other so they stay equal.
 */
package eai.devass.missionnement.services.pub;

/**
 * Cette interface regroupe toutes les constantes necessaires a l appel des services.
 */
public interface IServices {

	public final static String GESTION_MISSION = "gestionMission";
	public final static String RECHERCHER_MISSION = "rechercherMission";
	public final static String NATURE_MISSION_REFERENCE = "natureMissionReference";
	public final static String AFFECTATION_AUTOMATIQUE = "affectationAutomatique";
	public final static String GESTION_PRESTATAIRE = "gestionPrestataire";
	public final static String MISSIONNEMENT_SERVICE_FACADE = "missionnementServices";
	public final static String EDITION = "edition";

}
