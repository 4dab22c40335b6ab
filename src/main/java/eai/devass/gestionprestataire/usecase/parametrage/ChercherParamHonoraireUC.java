/*
 * Loads fee parameters for the fee settings screen, together with all activity domains and all
 * service types. The fee filter is the ParamHonoraire that ChercherParamHonoraireUCConverter
 * builds from the VO. A filtered search runs when the filter has a reference label or a service
 * type id; otherwise every fee parameter is loaded.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.ParamHonoraire;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class ChercherParamHonoraireUC extends FacadeUC {

	/**
	 * execution de uc.
	 * 
	 * @param entite
	 *            : entite
	 * @param params
	 *            : params
	 * @exception Exception
	 *                : exception
	 */
	@SuppressWarnings("unchecked")
	protected void executeUC(IValueObject entite, HashMap params)
			throws Exception {
		List<ParamHonoraire> listParamHonoraire = null;

		ParamHonoraire paramHonoraire = (ParamHonoraire) getItem(ParamHonoraire.class);

		List<DomaineActivite> listActivities = activitePrestataireManager
				.getAllActivities();
		List<TypePrestation> listTypePrestation = typePrestationManager
				.rechercheTypePrestationAll();

		// Both filter branches make the same rechercheParamHonoraire call with the whole object;
		// the test only chooses between a filtered search and a full load. The converter always
		// sets a TypePrestation, so getRefTypePrestation() is non-null for items it builds.
		if (!"".equals(paramHonoraire.getLibRef())
				&& paramHonoraire.getLibRef() != null) {
			listParamHonoraire = paramHonoraireManager
					.rechercheParamHonoraire(paramHonoraire);
		} else if (!"".equals(paramHonoraire.getRefTypePrestation().getId())
				&& paramHonoraire.getRefTypePrestation().getId() != null) {
			listParamHonoraire = paramHonoraireManager
					.rechercheParamHonoraire(paramHonoraire);
		} else {

			listParamHonoraire = paramHonoraireManager
					.rechercheParamHonoraireAll();
		}

		// The order of these three items matters: the converter reads index 0 as fees, 1 as
		// activities and 2 as service types.
		addResultItem(listParamHonoraire);
		addResultItem(listActivities);
		addResultItem(listTypePrestation);
	}

	/**
	 * determiner si le usecase est transactional.
	 * 
	 * @return true , false
	 */
	public boolean isTransactionnal() {
		return true;
	}

}
