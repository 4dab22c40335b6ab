/*
 * Loads every Sop and every branch through managers the class inherits, and returns both lists as
 * result items, Sop list first and branch list second. InitCreateBrancheUCConverter reads them
 * back by those positions, 0 and 1.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class InitCreateBrancheUC extends FacadeUC implements IMessageException,
		IConstantes, IUseCase, IMessageInfo {

	@Override
	protected void executeUC(IValueObject entite, HashMap params)
			throws Exception {
		List<Sop> listSop = sopManager.getAllSop();
		List<Branches> listBranches = brancheManager.getAllBranches();

		addResultItem(listSop);
		addResultItem(listBranches);
	}

	/**
	 * Returns true whatever the entity or params.
	 */
	public boolean isTransactionnal() {

		return true;
	}

}
