/*
 * Adds every TypeEchange row as the single result item, fetched through getListObject with an
 * empty probe.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.TypeEchange;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Liste des types d'échange pour les écrans d'échange (index 0 du converter).
 */
public class InitEchangeUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			List listTypeEchange = (List) parametrageManager.getListObject(new TypeEchange());
			addResultItem(listTypeEchange);
		} catch (Exception e) {
			// Any failure is rewrapped as a FonctionnelleException with the message only.
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return false;
	}
}
