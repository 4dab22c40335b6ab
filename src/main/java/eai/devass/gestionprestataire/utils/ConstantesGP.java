package eai.devass.gestionprestataire.utils;

/**
 * @class ConstantesGP.java
 * <p/>
 * 
 * C La classe ConstantesGP permet de definir les constantes
 */
public interface ConstantesGP {

	/**
	 * Operation impossible, secteur operationnel deja affecte. 
	 */
	public static final String EXP_METIER_SOP_DEJA_AFFECTE = "EXP_METIER_SOP_DEJA_AFFECTE";
}
