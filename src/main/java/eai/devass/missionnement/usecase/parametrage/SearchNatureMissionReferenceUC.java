package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.NatureMissionReference;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Références valides à la date du jour pour la nature de mission donnée.
 */
public class SearchNatureMissionReferenceUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		NatureMissionReference natureMissionReference = (NatureMissionReference) getItem(NatureMissionReference.class);
		try {
			addResultItem(parametrageManager.getListActifReferenceByNatureMission(natureMissionReference));
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
