/*
 * Reads the mission responses that match the ReponseMission item built from the request,
 * optionally one page at a time. When params holds a "pager" PagerVO, it must have both a page
 * number and a page size. The list is then fetched for that page, and the pager is filled with the
 * total match count and returned as a second result item after the list. Without a pager, the full
 * list is the only result, and isTransactionnal reports false.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class ConsulterReponseMissionUC extends BaseUC {
    
    @Override
    protected void executerUC(IValueObject arg0, HashMap params) throws Exception {
        ReponseMission reponseMission = (ReponseMission)getItem(ReponseMission.class);
        PagerVO pagerVO = (PagerVO)params.get("pager");

        try {
            List<ReponseMission> listReponseMission = null;
            
            if(pagerVO != null) {
                if(pagerVO.getNumPage() == null) {
                    throw new FonctionnelleException("EXP_PAGER_NUMERO_PAGE_OBLIGATOIRE");
                }
                if(pagerVO.getPageSize() == null) {
                    throw new FonctionnelleException("EXP_PAGER_PAGE_SIZE_OBLIGATOIRE");
                }                
                // The page is fetched first and then counted; the count uses the same criteria
                // without the pager, so nbrLignes holds every match rather than the page size.
                listReponseMission = missionnementManager.getListReponseMission(reponseMission, pagerVO);
                
                    Integer nbreObject = missionnementManager.getNombreReponseMission(reponseMission);
                    pagerVO.setNbrLignes(nbreObject);                
            }else {
                listReponseMission = missionnementManager.getListReponseMission(reponseMission, null);
            }

            // The list must stay the first result item and the pager the second, because
            // ConsulterReponseMissionUCConverter reads them by position.
            addResultItem(listReponseMission);
            
            
            if (pagerVO != null)
                addResultItem(pagerVO);

        } catch (ConstraintViolationException e) {
            throw new FonctionnelleException(e);
        }

        catch (Exception e) {
            // Any other failure, including the two pager checks above, is rethrown as a new
            // FonctionnelleException built from its message.
            throw new FonctionnelleException(e.getMessage());
        }        
        
        
    }

    @Override
    public boolean isTransactionnal() {
        return false;
    }
}
