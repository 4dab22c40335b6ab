/*
 * Loads the data for the user search screen, fetching all directions, all profiles and all users
 * and handing them on as three result items in a fixed order.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Direction;
import eai.devass.gestionprestataire.modele.parametrage.Profiles;
import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Classe chargée de gérer le CU d'Initialisation de la recherche utilisateur.
 */
public class InitRechercheUtilisateurUC
    extends FacadeUC
    implements IMessageException, IConstantes, IUseCase, IMessageInfo
{
	/**
	 * Exécuter le UC InitRechercheUtilisateurUC
	 */ 
	@Override
    protected void executeUC( IValueObject entite, HashMap params)
        throws Exception
    {
		// Directions come from brancheManager, while users come from utilisateurManager.
		List<Direction> listDirections = brancheManager.getAllDirection();
    	List<Profiles> listProfiles = brancheManager.getAllProfiles();
    	List<UtilisateurGP> listUser = utilisateurManager.getUtilisateurAll();
    	
    	// Results are added as directions, profiles, users, which is the order
    	// InitRechercheUtilisateurUCConverter casts at indexes 0, 1 and 2; reordering these calls
    	// would break its casts.
    	addResultItem(listDirections);
    	addResultItem(listProfiles);    	
    	addResultItem(listUser);    	

    } // end executeUC

	/**
	 * Returns true for this use case.
	 */
	public boolean isTransactionnal() {
		return true;
	}
} // InitRechercheUtilisateurUC
