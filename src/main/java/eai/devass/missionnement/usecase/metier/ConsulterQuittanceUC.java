package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Consultation d'une quittance par son identifiant.
 */
public class ConsulterQuittanceUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		MissionQuittance missionQuittance = (MissionQuittance) getItem(MissionQuittance.class);
		try {
			addResultItem(missionnementManager.getMissionQuittanceById(missionQuittance.getId()));
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
