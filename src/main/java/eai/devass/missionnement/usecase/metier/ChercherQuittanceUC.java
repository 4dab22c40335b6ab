/*
 * Searches mission quittances, with optional paging. The MissionQuittance criteria and the date
 * map are read from the use case items, and the pager from params under "pager". With a pager, one
 * page and the total count are fetched separately from missionnementManager, and the count is
 * stored in the pager. The results are the quittance list followed by the pager when present.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

/**
 * <b>
 * Use case de recherche de la liste des Quittances, avec pagination optionnelle
 * </b>
 *
 */
public class ChercherQuittanceUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		MissionQuittance missionQuittance = (MissionQuittance) getItem(MissionQuittance.class);
		PagerVO pagerVO = (PagerVO) params.get("pager");
		HashMap mapDates = (HashMap) getItem(HashMap.class);

		try {

			// Application du mecanisme de pager
			List<MissionQuittance> listQuittance = null;

			// The page number and page size are both mandatory. The count query repeats the
			// criteria and dates without the pager, so nbrLignes is the total across all pages.
			if (pagerVO != null) {
				if (pagerVO.getNumPage() == null) {
					throw new FonctionnelleException("EXP_PAGER_NUMERO_PAGE_OBLIGATOIRE");
				} else if (pagerVO.getPageSize() == null) {
					throw new FonctionnelleException("EXP_PAGER_PAGE_SIZE_OBLIGATOIRE");
				}
				listQuittance = missionnementManager.getListMissionQuittance(missionQuittance, mapDates, pagerVO);
				Integer nbreObject = missionnementManager.getNombreMissionQuittance(missionQuittance, mapDates);
				pagerVO.setNbrLignes(nbreObject);

			} else {
				listQuittance = missionnementManager.getListMissionQuittance(missionQuittance, mapDates, null);
			}

			// The list is added first and the pager second, so a reader of the results can find
			// the pager at index 1.
			this.addResultItem(listQuittance);

			if (pagerVO != null) {
				this.addResultItem(pagerVO);
			}
		} catch (ConstraintViolationException e) {
			// Only constraint errors are wrapped whole. Any other exception, including the pager
			// errors above, keeps only its message.
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}

	}

	public boolean isTransactionnal() {
		return false;
	}

}
