/*
 * Loads every company and every BDC entity through managers the class inherits, and returns them
 * as two result items, companies first and BDC entities second. InitCreateSocieteUCConverter reads
 * them back by those positions, 0 and 1.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.EntiteBDC;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class InitCreateSocieteUC extends FacadeUC implements IMessageException,
		IConstantes, IUseCase, IMessageInfo {

	@Override
	protected void executeUC(IValueObject entite, HashMap params)
			throws Exception {
		List<Societe> listSociete = societeManager.getAllSociete();
		List<EntiteBDC> listEntiteBDC = entiteBDCManager.getAllEntiteBDC();
		addResultItem(listSociete);
		addResultItem(listEntiteBDC);
	}

	/**
	 * Returns true for every call, whatever the entity or params.
	 */
	public boolean isTransactionnal() {

		return true;
	}

}
