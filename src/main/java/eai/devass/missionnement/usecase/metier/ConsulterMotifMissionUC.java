package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Consultation des états de la mission, du plus récent au plus ancien, d'où le converter lit le
 * motif d'annulation ou de refus.
 */
public class ConsulterMotifMissionUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		Mission mission = (Mission) getItem(Mission.class);
		try {
			addResultItem(missionnementManager.getEtatsMissionById(mission.getId()));
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
