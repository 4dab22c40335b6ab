package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Consultation d'une entité de référence, quel que soit son type, par sa clef.
 */
public class ConsulterEntiteUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		EntiteBO entiteBO = (EntiteBO) getItem(converterTools.getClassObjectBO(entite));
		try {
			addResultItem(parametrageManager.getEntiteByKey(entiteBO));
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
