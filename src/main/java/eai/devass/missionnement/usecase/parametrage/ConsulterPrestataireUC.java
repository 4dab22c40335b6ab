package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Consultation d'un prestataire par son code.
 */
public class ConsulterPrestataireUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		Prestataire prestataire = (Prestataire) getItem(Prestataire.class);
		try {
			addResultItem(missionnementManager.getPrestataireByCode(prestataire.getCode()));
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
