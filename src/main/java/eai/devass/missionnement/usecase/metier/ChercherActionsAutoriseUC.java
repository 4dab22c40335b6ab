package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.WorkFlowRule;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Liste des actions que le workflow permet à l'utilisateur sur la mission dans son état actuel.
 */
public class ChercherActionsAutoriseUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		Mission mission = (Mission) getItem(Mission.class);
		try {
			addResultItem(WorkFlowRule.getInstance().getAutorisedActionsByUserByEtat(mission, utilisateur));
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
