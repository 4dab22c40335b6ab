/*
 * Searches for entities of the business type that matches the incoming value object, with optional
 * paging. The search criteria object is taken from the item store by its business class.
 * ParametrageManager runs the query. The result list, and the pager when one is given, are then
 * added as result items in that order for the converter to read.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.ParametrageManager;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.hibernate.exception.ConstraintViolationException;

public class SearchEntiteUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		Object objectBO = getItem(converterTools.getClassObjectBO(entite));
		ParametrageManager parametrageManager = (ParametrageManager) ServicesFactory.getService(ParametrageManager.class);

		// A pager under the key "pager" turns paging on. Its page number and page size must both
		// be set.
		PagerVO pagerVO = (PagerVO) params.get("pager");

		try {

			List listResult = null;
			if(pagerVO != null) {
				if(pagerVO.getNumPage() == null) {
					throw new FonctionnelleException("EXP_PAGER_NUMERO_PAGE_OBLIGATOIRE");
				}
				if(pagerVO.getPageSize() == null) {
					throw new FonctionnelleException("EXP_PAGER_PAGE_SIZE_OBLIGATOIRE");
				}

				listResult = (List) parametrageManager.getListObjectSearch(objectBO, pagerVO);
				Integer nbreObject = parametrageManager.getNombreObject(objectBO, true, true);
				// The total count is stored in the pager's line count, so the caller gets it
				// together with the current page.
				pagerVO.setNbrLignes(nbreObject);
			}
			else {
				listResult = (List) parametrageManager.getListObjectSearch(objectBO);
			}

			// Order matters: the result list becomes item 0 and the pager item 1, and the search
			// converters read them by position.
			addResultItem(listResult);
			if(pagerVO != null)
				addResultItem(pagerVO);

		}catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		}catch (Exception e) {
			// The FonctionnelleException from a pager check also lands here, so it is rebuilt from
			// its message only.
			throw new FonctionnelleException(e.getMessage());
		}
	}

    /**
     * {@inheritDoc}
     */
    public boolean isTransactionnal() {
        return true;
    }
}
