package eai.devass.missionnement.usecase.ihm;

/**
 * Liste des domaines d'activité pour l'écran des prestations (index 0 du converter), comme pour
 * l'écran des natures de mission.
 */
public class InitPrestationUC extends InitNatureMissionUC {
}
