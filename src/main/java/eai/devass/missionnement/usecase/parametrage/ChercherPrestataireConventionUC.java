package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.ConventionPrestataire;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Recherche des prestataires ayant une convention en cours avec l'entité donnée.
 */
public class ChercherPrestataireConventionUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		ConventionPrestataire conventionPrestataire = (ConventionPrestataire) getItem(ConventionPrestataire.class);
		try {
			addResultItem(missionnementManager.getListPrestataireConventionne(conventionPrestataire));
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
