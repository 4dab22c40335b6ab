/*
 * Lists users that match a criteria item, with optional paging taken from the "pager" parameter.
 * When a pager is given, both the page number and the page size are required; one page is fetched
 * and the total match count is written into the pager's line count. The list is always the first
 * result item and the pager, when present, is the second. The search converter relies on this
 * order by reading item 0.
 */
package eai.devass.missionnement.usecase.authentification;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class SearchUserUC extends BaseUC {
    public SearchUserUC() {
    }

    @Override
    protected void executerUC(IValueObject entite, HashMap params) throws Exception {
        Utilisateur user = (Utilisateur) getItem(Utilisateur.class);
        PagerVO pagerVO = (PagerVO) params.get("pager");
        try {
           List<Utilisateur> listUser = null;
            // Without a pager, the full unpaged list is returned and no count query runs.
            if (pagerVO != null) {
                if (pagerVO.getNumPage() == null) {
                    throw new FonctionnelleException("EXP_PAGER_NUMERO_PAGE_OBLIGATOIRE");
                }
                if (pagerVO.getPageSize() == null) {
                    throw new FonctionnelleException("EXP_PAGER_PAGE_SIZE_OBLIGATOIRE");
                }
                listUser = this.missionnementManager.getListUtilisateur(user, pagerVO);

                // The count uses the same criteria but no pager, so it covers all pages. For
                // example, 45 matches with a page size of 20 returns 20 users and sets nbrLignes
                // to 45.
                Integer nbreObject = this.missionnementManager.getNombreUtilisateur(user);
                pagerVO.setNbrLignes(nbreObject);

            } else {

                listUser = this.missionnementManager.getListUtilisateur(user, null);

            }
            this.addResultItem(listUser);
            if (pagerVO != null) {
                addResultItem(pagerVO);
            }
        } catch (ConstraintViolationException e) {
            throw new FonctionnelleException(e);
        } catch (Exception e) {
            // A FonctionnelleException for a missing page number or page size lands here and is
            // rewrapped from its message.
            throw new FonctionnelleException(e.getMessage());
        }
    }

    @Override
    public boolean isTransactionnal() {
        return true;
    }
}
