/*
 * Lists the exchanges matching the criteria Echange item, optionally one page at a time. With a
 * PagerVO in the params, page number and page size are both required; the requested page is
 * fetched and the pager's row count is set from a separate count. Without a pager the whole list
 * is fetched. Results are added as the list followed by the pager, if there is one.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class ConsulterEchangeUC extends BaseUC {

    @Override
    protected void executerUC(IValueObject entite, HashMap params) throws Exception {

        Echange echange = (Echange) getItem(Echange.class);
        PagerVO pagerVO = (PagerVO) params.get("pager");

        try {
            List<Echange> listEchange = null;
            if (pagerVO != null) {
                if (pagerVO.getNumPage() == null) {
                    throw new FonctionnelleException("EXP_PAGER_NUMERO_PAGE_OBLIGATOIRE");
                } else if (pagerVO.getPageSize() == null) {
                    throw new FonctionnelleException("EXP_PAGER_PAGE_SIZE_OBLIGATOIRE");
                } else {
                    listEchange = missionnementManager.getListEchange(echange, pagerVO);
                    // The count call receives the criteria but not the pager, and its result
                    // becomes the pager's nbrLignes.
                    Integer nbreObject = missionnementManager.getNombreEchange(echange);
                    pagerVO.setNbrLignes(nbreObject);
                }
            } else {
                listEchange = missionnementManager.getListEchange(echange, null);
            }

            addResultItem(listEchange);
            // The pager is returned second, and only when paging was requested, after its row
            // count was filled in.
            if (pagerVO != null) {
                addResultItem(pagerVO);
            }
        } catch (ConstraintViolationException e) {
            throw new FonctionnelleException(e);
        } catch (Exception e) {
            throw new FonctionnelleException(e.getMessage());
        }

    }

    public boolean isTransactionnal() {
        return false;
    }
}
