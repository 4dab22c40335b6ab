/*
 * Builds two lookup lists for the mission screen: states from getListeEtat and mission natures
 * through getListObject. It adds them in a fixed order.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Listes de l'écran des missions à traiter : les états à l'index 0, les natures de mission à l'index 1.
 */
public class InitListMissionATraiterUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			List listEtat = parametrageManager.getListeEtat();
			List listNatureMission = (List) parametrageManager.getListObject(new NatureMission());
			// Both lists are fetched before either is added, so a failed fetch adds nothing.
			// Swapping these two calls swaps the indexes the converter reads.
			addResultItem(listEtat);
			addResultItem(listNatureMission);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
