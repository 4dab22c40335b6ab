package eai.devass.missionnement.usecase.metier;

/**
 * La mission à régler est désignée par son identifiant, comme pour la validation ; le résultat est
 * porté par le message.
 */
public class ReglerMissionUCConverter extends ValidateMissionUCConverter {
}
