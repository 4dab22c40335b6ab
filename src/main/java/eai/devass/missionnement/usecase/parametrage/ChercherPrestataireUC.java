/*
 * Looks up service providers matching the criteria carried by the request, optionally one page at
 * a time, and leaves the results for ChercherPrestataireUCConverter. On success the provider list
 * is added as the first result item and the pager, when present, as the second. The converter
 * reads them by index in that order.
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

public class ChercherPrestataireUC extends BaseUC {
	
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		
		// The criteria object is fetched by the business-object class that ConverterTools maps the
		// incoming entity to; date bounds come from a HashMap item.
		Prestataire prestataire 	 = (Prestataire) this.getItem(converterTools.getClassObjectBO(entite));
		PagerVO pagerVO 			= (PagerVO) params.get("pager");
		HashMap mapDates 			= (HashMap) getItem(HashMap.class);
		
		
		
		try {
			
			List<Prestataire> listPrestataires = null;
			
			// Afficher la liste des prestataires
			if(pagerVO!=null){	
				// A pager must carry both page number and page size. The FonctionnelleException
				// raised here is caught by the generic handler below and rethrown as a new one
				// carrying only its message code.
				if(pagerVO.getNumPage()==null){
					throw new FonctionnelleException("EXP_PAGER_NUMERO_PAGE_OBLIGATOIRE");
				}
				if(pagerVO.getPageSize()==null){
					throw new FonctionnelleException("EXP_PAGER_PAGE_SIZE_OBLIGATOIRE");
				}				
				
				listPrestataires = missionnementManager.getListPrestataire(prestataire, mapDates, pagerVO);
			
				// Calcul du nombre total des prestataires
				Integer nbreObject = missionnementManager.getNombrePrestataire(prestataire, mapDates);
				// The total count uses the same criteria and dates without the pager, so the
				// caller can work out the number of pages.
				pagerVO.setNbrLignes(nbreObject);
			}
			else {
				// Without a pager the manager receives null and the whole matching list is
				// returned.
				listPrestataires = missionnementManager.getListPrestataire(prestataire, mapDates, null);
			}
			
			
			addResultItem(listPrestataires);
			
			// Ajout du pagerVo dans le résultat de l'ucr
			if(pagerVO!=null)
				addResultItem(pagerVO);
			
		
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new FonctionnelleException(ex.getMessage());
		} 
	}
	@Override
   public boolean isTransactionnal() {
       return true;
   }
}
