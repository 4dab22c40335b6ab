/*
 * Use case that passes an input TarifPrestationNovass as criteria to the manager's
 * getPrestataireByTypeAndCodeVille and returns the resulting list of tariff entries.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class PrestataireMedecinUC extends BaseUC {


	     @Override
	     protected void executerUC(IValueObject entite, HashMap params) throws Exception {
	            
	    	 // The incoming value object is resolved to a TarifPrestationNovass, whose fields
	    	 // serve as the search criteria.
	    	 TarifPrestationNovass prestataire = (TarifPrestationNovass) getItem(converterTools.getClassObjectBO(entite));
	            PagerVO pagerVO = (PagerVO) params.get("pager");
	            java.util.HashMap mapDates = (java.util.HashMap) getItem(java.util.HashMap.class);
	            
	            try {
	            	
	            	List<TarifPrestationNovass> prM = missionnementManager.getPrestataireByTypeAndCodeVille(prestataire);
	            	
	            	// The whole list is added as one result item, not element by element, so
	            	// callers receive a list inside the results.
	            	this.addResultItem(prM);
	            } catch (ConstraintViolationException e) {
	            	// Constraint violations keep their cause; any other exception is reduced to
	            	// its message.
	            	throw new FonctionnelleException(e);
	            }catch (Exception e) {
	            	throw new FonctionnelleException(e.getMessage());
				}
	            
	     }

	     public boolean isTransactionnal() {
	            return true;
	     }


}
