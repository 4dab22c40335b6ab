package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Liste des domaines d'activité pour l'écran des natures de mission (index 0 du converter).
 */
public class InitNatureMissionUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			List listDomaineActivite = (List) parametrageManager.getListObject(new DomaineActivite());
			addResultItem(listDomaineActivite);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
