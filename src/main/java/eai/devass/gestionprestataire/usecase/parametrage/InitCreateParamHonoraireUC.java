/*
 * Gathers the data needed to set up fee parameters: all activity domains, all service types and
 * all existing fee parameters, read through inherited managers. The results are added in the order
 * fee parameters, activities, service types, which differs from the fetch order. The index a
 * reader uses follows the addResultItem calls, so reordering them shifts every position.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.ParamHonoraire;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class InitCreateParamHonoraireUC extends FacadeUC implements
		IMessageException, IConstantes, IUseCase, IMessageInfo {

	@Override
	protected void executeUC(IValueObject entite, HashMap params)
			throws Exception {

		List<DomaineActivite> listActivities = activitePrestataireManager
				.getAllActivities();
		List<TypePrestation> listTypePrestation = typePrestationManager
				.rechercheTypePrestationAll();
		List<ParamHonoraire> listParamHonoraire = paramHonoraireManager
				.rechercheParamHonoraireAll();

		// InitCreateParamHonoraireUCConverter reads index 0 as ParamHonoraire, 1 as
		// DomaineActivite and 2 as TypePrestation.
		addResultItem(listParamHonoraire);
		addResultItem(listActivities);
		addResultItem(listTypePrestation);

	}

	public boolean isTransactionnal() {

		return true;
	}

}
