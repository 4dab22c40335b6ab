/*
 * Looks up the fee that applies to a service provider's mission and returns it as a single
 * TarifPrestationVO result item. It takes the provider's first current convention and uses that
 * convention's entity code, together with the service and the mission nature, to fetch the
 * matching tariff. It then derives the fee in one of two ways: a fixed fee, optionally multiplied
 * by a quantity, or a rate applied to the claim amount and held between the tariff's minimum and
 * maximum. Its input objects are the Prestataire, Prestation and NatureMission that
 * RechercheTarifUCConverter puts in its output list.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.ConventionPrestataire;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.Prestation;
import eai.devass.missionnement.modele.parametrage.TarifPrestation;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.metier.RechercheTarifVO;
import eai.devass.missionnement.valueobjects.parametrage.TarifPrestationVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;

public class RechercheTarifUC extends BaseUC {

	/**
	 * Business rule failures leave as FonctionnelleException; any other failure, including a
	 * non-numeric quantity, is wrapped in a ValidationException.
	 */
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		RechercheTarifVO rechercheTarifVO = (RechercheTarifVO) entite;

		try {

			// The three model objects are fetched by their class, so their order in the item list
			// does not matter here.
			Prestataire prestataireBO = (Prestataire) getItem(Prestataire.class);
			Prestation prestationBO = (Prestation) getItem(Prestation.class);
			NatureMission natureMissionBO = (NatureMission) getItem(NatureMission.class);

			ConventionPrestataire conventionPrestataireBO = new ConventionPrestataire();
			conventionPrestataireBO.setRefPrestataire(prestataireBO);
			List listConventionPrestataire = parametrageManager
					.getCurrentConventionPrestataire(conventionPrestataireBO);
			// recupération du code entité

			if (listConventionPrestataire == null || listConventionPrestataire.size() == 0) {
				throw new FonctionnelleException("PRESTATAIRE_SANS_CONVENTION");
			}

			// Only the first current convention is used, and it must be linked to a convention
			// because that convention's entity code scopes the tariff search.
			conventionPrestataireBO = (ConventionPrestataire) listConventionPrestataire.get(0);
			if (conventionPrestataireBO.getRefConvention() == null) {
				throw new FonctionnelleException("PRESTATAIRE_SANS_CONVENTION");
			}

			// Recherche du tarif de la prestation

			TarifPrestation tarifPresationBO = new TarifPrestation();
			tarifPresationBO.setCodeEntite(conventionPrestataireBO.getRefConvention().getCodeEntite());
			tarifPresationBO.setRefPrestation(prestationBO);
			tarifPresationBO.setRefNatureMission(natureMissionBO);

			// The claim amount is passed as the raw string from the request, and only the first
			// matching tariff is kept.
			List listTarifPresation = parametrageManager.getTarifPrestation(tarifPresationBO,
					rechercheTarifVO.getMontantCreance());

			if (listTarifPresation == null || listTarifPresation.size() == 0) {
				throw new FonctionnelleException("TARIF_NON_RENSEIGNE");
			}

			tarifPresationBO = (TarifPrestation) listTarifPresation.get(0);

			// Calcul du plafond

			double mntCalcule = 0;
			double mntHonoraire = tarifPresationBO.getMontantHonoraire();
			double tauxTarif = tarifPresationBO.getTaux();
			double mntCreance = 0;
			// An absent or empty claim amount counts as 0, so a rate-based fee then falls to the
			// minimum. A value that is not numeric gives MONTANT_CREANCE_NOT_VALIDE.
			if (rechercheTarifVO.getMontantCreance() != null && (!"".equals(rechercheTarifVO.getMontantCreance()))) {
				try {
					mntCreance = Double.parseDouble(rechercheTarifVO.getMontantCreance());
				} catch (NumberFormatException nfex) {
					throw new FonctionnelleException("MONTANT_CREANCE_NOT_VALIDE");
				}
			}

			TarifPrestationVO tarifPresatationVO = new TarifPrestationVO();
			// A null minimum or maximum is treated as 0, and 0 is sent back as an empty string at
			// the end.
			double montantMin = (tarifPresationBO.getMontantMin() == null ? 0 : tarifPresationBO.getMontantMin().doubleValue());
			double montantMax = (tarifPresationBO.getMontantMax() == null ? 0 : tarifPresationBO.getMontantMax().doubleValue());
			// A non-zero fixed fee takes priority over the rate. With a fee of 150 and a quantity
			// "3", the result is 450.
			if (mntHonoraire != 0) {
				if (rechercheTarifVO.getQuantite() != null && (!"".equals(rechercheTarifVO.getQuantite())))
					mntCalcule = mntHonoraire * Double.parseDouble(rechercheTarifVO.getQuantite());
				else
					mntCalcule = mntHonoraire;

			}
			
			else if (tauxTarif != 0 ) {

				// For example, a claim of 10000 at rate 0.02 gives 200. With a minimum of 300 the
				// result is 300. With a minimum of 100 and a maximum of 150 it is 150. The maximum
				// is applied only when it is actually set on the tariff.
				if ((mntCreance * tarifPresationBO.getTaux() < montantMin)) {
					mntCalcule = montantMin;
				
				} 
				else if(tarifPresationBO.getMontantMax() != null && (mntCreance * tarifPresationBO.getTaux() > montantMax)) {
					mntCalcule = montantMax;	
				
				} else {
					mntCalcule = mntCreance * tarifPresationBO.getTaux();
				}
				tarifPresatationVO.setTaux(tarifPresationBO.getTaux().toString());
			}

			
			// When neither the fee nor the rate yields an amount, the fee amount is left unset on
			// the VO.
			if (mntCalcule != 0) {

				tarifPresatationVO.setMontantHonoraire(Double.toString(mntCalcule));
			}
			tarifPresatationVO.setMontantMin((montantMin == 0 ? "" : Double.toString(montantMin)));
			tarifPresatationVO.setMontantMax((montantMax == 0 ? "" : Double.toString(montantMax)));
			tarifPresatationVO.setTaux(String.valueOf(tarifPresationBO.getTaux()));
			addResultItem(tarifPresatationVO);

		} catch (FonctionnelleException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationException(e.getMessage());
		}

	}

}
