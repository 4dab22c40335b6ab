/*
 * Loads the reference data for the screen that sets a user's rights: every domain activity,
 * branch, direction and profile, read through the shared managers and pushed as four result items.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.Direction;
import eai.devass.gestionprestataire.modele.parametrage.Profiles;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class InitHabilitationUserConnecteUC extends FacadeUC implements IMessageException, IConstantes, IUseCase, IMessageInfo {

	public InitHabilitationUserConnecteUC() {
	}

	@Override
	protected void executeUC(IValueObject entite, HashMap params) throws Exception {
		// The entite and params arguments are not used; the same four lists are loaded on every
		// call.
		List<DomaineActivite> listActivities = activitePrestataireManager.getAllActivities();
		List<Branches> listBranches = brancheManager.getAllBranches();
		List<Direction> listDirections = brancheManager.getAllDirection();
		List<Profiles> listProfiles = brancheManager.getAllProfiles();
		
		// The order of these calls fixes the positions InitHabilitationUserConnecteUCConverter
		// reads: 0 activities, 1 branches, 2 directions, 3 profiles. Reordering them shifts every
		// entry of that converter's map.
		addResultItem(listActivities);
		addResultItem(listBranches);
		addResultItem(listDirections);
		addResultItem(listProfiles);
	}

	public boolean isTransactionnal() {
		return true;
	}

}
