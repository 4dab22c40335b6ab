/*
 * Web service contract for adding a provider, which answers with a status string.
 */
package eai.devass.missionnement.services.ws;

public interface IGestionPrestataires {
	
	public String ajouterPrestataire(GestionPrestataireWSVO gestionPrestataireWSVO);

}
