/*
 * Runs the general mission search with optional paging, without any profile-based narrowing of the
 * criteria. The Mission criteria and the date map are read from the items produced by
 * ChercherMissionUCConverter.doConvertValueObjectToItems. The missions are fetched through
 * missionnementManager and added as the first result item, followed by the pager when paging was
 * requested. The converter reads them back in that order.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

/**
 * <b>
 * Classe pour la recherche d'une Mission selon : Date Debut, date Fin, Ref
 * Mission Source, Ref Nature Mission: <br>
 * -les criteres mentionnes ci-dessus sont conditionnes par la demande
 * (Service Metier) <br>
 * 
 * </b>
 *
 */
public class ChercherMissionUC extends BaseUC {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		Mission mission = (Mission) getItem(Mission.class);
		HashMap mapDates = (HashMap) getItem(HashMap.class);
		
		PagerVO pagerVO = (PagerVO) params.get("pager");

		try {

			// Application du mecanisme de pager
			List<Mission> listMission = null;

			// Both the page number and the page size are required. The total count comes from a
			// second query with the same criteria but no pager, and it is stored in nbrLignes.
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
			// Constraint errors are wrapped whole. Any other exception, including the pager
			// FonctionnelleException above, is reduced to its message inside a new
			// FonctionnelleException.
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}

	}

	public boolean isTransactionnal() {
		return false;
	}
}
