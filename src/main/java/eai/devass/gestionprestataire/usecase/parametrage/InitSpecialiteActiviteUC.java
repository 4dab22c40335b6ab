package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Classe chargée de gérer les règles business à appliquer au cas d ' utilisation Logique Métier e
 * dédié à effectuer l' initialisation de la page d' édition des specialiteActivite.
 */
public class InitSpecialiteActiviteUC
    extends FacadeUC
{
	
	private static final String MODE_CREATION = "creation";
	/**
	 * Charge les activités et les spécialités.
	 */ 
	@Override
    protected void executeUC( IValueObject entite, HashMap params)
        throws Exception
    {
		// Activities are added first and specialities second. InitSpecialiteActiviteUCConverter
		// reads them back at indices 0 and 1, so these calls must stay in this order.
		List<DomaineActivite> listActivities = activitePrestataireManager.getAllActivities();
    	List<ActivitePrestataire> listSpecialite = activitePrestataireManager.rechercheSpecialite();
    	
    	addResultItem(listActivities);
    	addResultItem(listSpecialite);
    	
    	
    } // end executeUC

	public boolean isTransactionnal() {
		return true;
	}
} // InitSpecialiteActiviteUC
