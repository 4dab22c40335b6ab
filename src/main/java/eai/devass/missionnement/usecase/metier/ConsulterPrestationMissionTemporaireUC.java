package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Consultation des règlements enregistrés de la mission qui n'ont pas encore de quittance.
 */
public class ConsulterPrestationMissionTemporaireUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		Mission mission = (Mission) getItem(Mission.class);
		try {
			addResultItem(missionnementManager.getListReglementMissionTemporaire(mission.getId()));
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
