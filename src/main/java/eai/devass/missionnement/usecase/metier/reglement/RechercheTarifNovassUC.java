/*
 * Looks up the TarifPrestationNovass rows matching the given TarifPrestationNovassVO and returns
 * them as one result item.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.TarifPrestationNovass;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;

/**
 * 
 * Use Case RechercheTarifNovassUC concrete<br/>
 * 
 */
public class RechercheTarifNovassUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		TarifPrestationNovassVO rechercheTarifNovassVO = (TarifPrestationNovassVO)entite;
		try {
			List<TarifPrestationNovass> listConventionPrestataire = parametrageManager.getTarifPrestationNovass(rechercheTarifNovassVO);
			// The catch below also catches this exception, so for a null or empty list the caller
			// gets a ValidationException with the message of PRESTATAIRE_SANS_CONVENTION.
			if (listConventionPrestataire == null || listConventionPrestataire.size() == 0)
				throw new FonctionnelleException("PRESTATAIRE_SANS_CONVENTION");
			addResultItem(listConventionPrestataire);

		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationException(e.getMessage());
		}


	}
}
