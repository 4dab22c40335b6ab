/*
 * Use case that turns its input into a Prestataire, asks the missionnement manager for the
 * matching PrestataireMedecin, flushes the parametrage session and returns that object as its
 * single result item.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class PrestataireMedecinIndexUC extends BaseUC {


	     @Override
	     protected void executerUC(IValueObject entite, HashMap params) throws Exception {
	            
	    	    // The business object class is resolved from the incoming value object, and the
	    	    // item of that class is cast to Prestataire.
	    	    Prestataire prestataire = (Prestataire) getItem(converterTools.getClassObjectBO(entite));
	            PagerVO pagerVO = (PagerVO) params.get("pager");
	            java.util.HashMap mapDates = (java.util.HashMap) getItem(java.util.HashMap.class);
	            
	            try {
	            	
	            	PrestataireMedecin prM = missionnementManager.getPrestataireNovass(prestataire);
	            	
	            	// The flush pushes pending session changes to the database inside this try
	            	// block, so a constraint violation surfaces here and is wrapped.
	            	parametrageManager.getSession().flush();
	            	
	            	this.addResultItem(prM);
	            } catch (ConstraintViolationException e) {
	            	throw new FonctionnelleException(e);
	            }catch (Exception e) {
	            	throw new FonctionnelleException(e.getMessage());
				}
	            
	     }

	     public boolean isTransactionnal() {
	            return true;
	     }
}
