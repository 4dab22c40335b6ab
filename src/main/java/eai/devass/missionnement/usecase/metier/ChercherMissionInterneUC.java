/*
 * Runs a search for missions, narrowed by the current user's first profile, with optional paging.
 * The Mission criteria and the date map come from the item list that
 * ChercherMissionInterneUCConverter.doConvertValueObjectToItems builds, and the pager comes from
 * params under "pager". With a pager, the page of missions and a separate total count are fetched
 * from missionnementManager, and the total is written back into the pager. The result items are
 * the mission list and then the pager, the order in which the converter's
 * doConvertItemsToValueObject reads them back as indexes 0 and 1.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

/**
 * <b>
 * Classe pour la recherche d'une Mission interne selon : Date Debut, date Fin,
 * Ref Mission Source, Ref Nature Mission: <br>
 * -les criteres mentionnes ci-dessus sont conditionnes par la demande
 * (Service Metier) <br>
 * 
 * </b>
 *
 */
public class ChercherMissionInterneUC extends BaseUC {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		Mission mission = (Mission) getItem(Mission.class);
		HashMap mapDates = (HashMap) getItem(HashMap.class);
		
		// Only the first profile in the list is consulted. Code "3" puts a Prestataire keyed by
		// the user's code into the criteria, and code "2" sets the user's code as the modifying
		// user. Any other code, or having no profiles, leaves the criteria unchanged.
		if(utilisateur.getRefProfils()!=null&&!utilisateur.getRefProfils().isEmpty()) {
			Profil profil = utilisateur.getRefProfils().get(0);
			
			if(profil.getCode().equals("3")) {
				mission.setRefPrestataire(new Prestataire(utilisateur.getCodeUser()));
			}
			if(profil.getCode().equals("2")) {
				mission.setCodeUtilisateurModif(utilisateur.getCodeUser());
			}
		}
	
		PagerVO pagerVO = (PagerVO) params.get("pager");

		try {

			// Application du mecanisme de pager
			List<Mission> listMission = null;

			// The page number and page size are both required once a pager is given. The count
			// uses the same criteria and dates without the pager, so nbrLignes holds the total
			// across all pages.
			if (pagerVO != null) {
				if (pagerVO.getNumPage() == null) {
					throw new FonctionnelleException("EXP_PAGER_NUMERO_PAGE_OBLIGATOIRE");
				} else if (pagerVO.getPageSize() == null) {
					throw new FonctionnelleException("EXP_PAGER_PAGE_SIZE_OBLIGATOIRE");
				}
				listMission = missionnementManager.getListMission(mission, mapDates, pagerVO);
				Integer nbreObject = missionnementManager.getNombreMission(mission, mapDates);
				pagerVO.setNbrLignes(nbreObject);

			} else {
				listMission = missionnementManager.getListMission(mission, mapDates, null);
			}

			this.addResultItem(listMission);

			if (pagerVO != null) {
				this.addResultItem(pagerVO);
			}
		} catch (ConstraintViolationException e) {
			// The whole constraint exception is wrapped, while any other exception keeps only its
			// message. This includes the pager FonctionnelleException thrown above, which is
			// rethrown as a new FonctionnelleException carrying the same message.
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}

	}

	public boolean isTransactionnal() {
		return false;
	}
}
