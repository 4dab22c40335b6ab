/*
 * Searches providers that match an example Prestataire and a map of dates, with or without paging.
 * When the "pager" parameter is present, its page number and page size are both required. The call
 * then fetches one page plus the total count of matches, and stores that count in the pager.
 * Result items are added as the list first and then the pager, the order in which
 * ChercherPrestataireMUCConverter reads them. The use case runs as a transaction.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class ChercherPrestataireMUC extends BaseUC {

	
    @Override
    protected void executerUC(IValueObject entite, HashMap params) throws Exception {
        Prestataire prestataire = (Prestataire) getItem(converterTools.getClassObjectBO(entite));
        // Recuperer Pager
        PagerVO pagerVO = (PagerVO) params.get("pager");
 
        // The date criteria are read from the items as a HashMap and passed to both the list query
        // and the count query.
        HashMap mapDates = (HashMap)getItem(HashMap.class);

        try {
            List<Prestataire> listPrestataires = null;
            if(pagerVO != null) {
            	
            	
            	if(pagerVO.getNumPage() == null) {
            		// This is thrown inside the try, so the generic catch below wraps it again in
            		// a new FonctionnelleException built from its message.
            		throw new FonctionnelleException("EXP_PAGER_NUMERO_PAGE_OBLIGATOIRE");
            	} else if (pagerVO.getPageSize() == null) {
					throw new FonctionnelleException("EXP_PAGER_PAGE_SIZE_OBLIGATOIRE");										
				} else {
					listPrestataires = missionnementManager.getListPrestataireM(prestataire, mapDates, pagerVO);
					// The count is taken without the pager, so it covers all matching rows and not
					// only the current page.
					Integer nbreObject = missionnementManager.getNombrePrestataireM(prestataire, mapDates);

					pagerVO.setNbrLignes(nbreObject);
				}
				
				
            }        
            else {

                    // Without a pager, a null is passed and the list query gets no paging.
                    listPrestataires = missionnementManager.getListPrestataireM(prestataire, mapDates, null);              
			}
                       
            addResultItem(listPrestataires);
			if (pagerVO != null)
				addResultItem(pagerVO);

        } catch (ConstraintViolationException constraintViolationException) {
            // A Hibernate constraint violation is wrapped with its cause. Every other exception
            // keeps only its message.
            throw new FonctionnelleException(constraintViolationException);
        } catch (Exception ex) {
            throw new FonctionnelleException(ex.getMessage());
        }

    }

    @Override
    public boolean isTransactionnal() {
        return true;
    }
}
