package eai.devass.missionnement.modele.parametrage;

/**
 * Interface marquant les entités de jointure entre deux entités
 */
public interface IRelationBridge {

}
