/*
 * Looks up one tariff for each RechercheTarifVO in the list passed as entite. It returns the
 * matching TarifPrestationVO objects, in the same order, as one result item. For each search it
 * takes the provider's current convention and reads the first tariff found for that convention's
 * entity code and the search. It then formats the amounts as strings. The first failing search
 * stops the whole batch, and no partial result is added.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.Convention;
import eai.devass.missionnement.modele.parametrage.ConventionPrestataire;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.Prestation;
import eai.devass.missionnement.modele.parametrage.TarifPrestation;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.metier.RechercheTarifVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestationVO;
import eai.devass.missionnement.valueobjects.parametrage.TarifPrestationVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;

/**
 * 
 * Use Case RechercheTarifPrestationUC concrete<br/>
 * 
 */
public class RechercheTarifPrestationUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		List<RechercheTarifVO> listPrestations = (List<RechercheTarifVO>)entite;
		try {

			List listResultat = new ArrayList();
			for ( int i = 0 ; i <listPrestations.size() ;i++ ){
				RechercheTarifVO rechercheTarifVO = listPrestations.get(i);

				List listConventionPrestataire = parametrageManager.getCurrentConventionByPrestataireCode(rechercheTarifVO.getCodePrestataire());
				// Only the first ConventionPrestataire is used. A null list, an empty list or a
				// null convention all raise PRESTATAIRE_SANS_CONVENTION.
				if (listConventionPrestataire == null || listConventionPrestataire.size() == 0)
					throw new FonctionnelleException("PRESTATAIRE_SANS_CONVENTION");
				Convention convention = ((ConventionPrestataire)listConventionPrestataire.get(0)).getRefConvention();
				if (convention == null) {
					throw new FonctionnelleException("PRESTATAIRE_SANS_CONVENTION");
				}
				TarifPrestation tarifPresation = new TarifPrestation();
				// Both codes must parse as long. A non-numeric code throws NumberFormatException,
				// which is rethrown as ValidationException.
				Prestation prestation = new Prestation (Long.parseLong(rechercheTarifVO.getCodePrestation()));
				NatureMission natureMission = new NatureMission (Long.parseLong(rechercheTarifVO.getCodeNatureMission()));
				tarifPresation.setCodeEntite(convention.getCodeEntite());
				tarifPresation.setRefPrestation(prestation);
				tarifPresation.setRefNatureMission(natureMission);

				// Tariffs are selected by the convention's entity code and the search VO. When
				// several match, the first one is used.
				List listTarifPrestation = parametrageManager.getTarifPrestationBis(convention.getCodeEntite(), rechercheTarifVO);

				if (listTarifPrestation == null || listTarifPrestation.size() == 0) {
					throw new FonctionnelleException("TARIF_NON_RENSEIGNE");
				}

				tarifPresation = (TarifPrestation)listTarifPrestation.get(0);
				double mntHonoraire = tarifPresation.getMontantHonoraire();
				double tauxTarif = tarifPresation.getTaux();
				// A missing min or max is read as 0, and 0 is then written as an empty string, so
				// a stored 0 and a missing bound give the same text. For example, a null min gives
				// "" and a min of 150 gives "150.0".
				double montantMin = tarifPresation.getMontantMin() ==null? 0: tarifPresation.getMontantMin().doubleValue();
				double montantMax = tarifPresation.getMontantMax() ==null? 0: tarifPresation.getMontantMax().doubleValue();

				TarifPrestationVO tarifPrestationVO = new TarifPrestationVO();
				tarifPrestationVO.setRefPrestation( new PrestationVO(rechercheTarifVO.getCodePrestation()));
				tarifPrestationVO.setRefNatureMission( new NatureMissionVO(rechercheTarifVO.getCodeNatureMission()));
				tarifPrestationVO.setMontantHonoraire(Double.toString(mntHonoraire));
				tarifPrestationVO.setTaux(Double.toString(tauxTarif));
				tarifPrestationVO.setMontantMin(montantMin== 0? "" : Double.toString(montantMin));
				tarifPrestationVO.setMontantMax(montantMax== 0? "" : Double.toString(montantMax));
				listResultat.add(tarifPrestationVO);

			}
			addResultItem(listResultat);


		}catch (FonctionnelleException e) {
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
			throw new ValidationException(e.getMessage());
		}


	}
}
