/*
 * Use case that reads an ActivitePrestataire criteria item, asks the missionnement manager for
 * matching Novass activities, and returns them as a single result item.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class ListActiviteNovassUC extends BaseUC {
	
	
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		
		ActivitePrestataire activitePrestataire = (ActivitePrestataire) getItem(ActivitePrestataire.class);
		
		List<ActivitePrestataire> listeActivite = missionnementManager.getListeActivitiesNovass(activitePrestataire);
	
		// A null or empty result raises the business error AUCUN_ACTIVITE_NE_REPOND_AU_CRITERE, so
		// callers never receive an empty list.
		if (listeActivite == null || listeActivite.size() == 0) {
			throw new FonctionnelleException("AUCUN_ACTIVITE_NE_REPOND_AU_CRITERE");
		}		
		
		// The whole list is added as one item; the converter reads it back from index 0.
		addResultItem(listeActivite);
		
	}

	public boolean isTransactionnal() {
		return true;
	}
}
