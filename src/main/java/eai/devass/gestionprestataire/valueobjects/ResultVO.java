package eai.devass.gestionprestataire.valueobjects;

/**
 * Résultat d'une action dans le flux XML : le même que celui du missionnement (éléments nommés).
 */
public class ResultVO extends eai.devass.missionnement.valueobjects.serialisation.ResultVO {

	private static final long serialVersionUID = 1L;

}
