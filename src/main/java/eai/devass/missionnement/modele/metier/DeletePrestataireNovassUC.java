/*
 * Use case that deletes a TarifPrestationNovass taken from its input items. It flushes the session
 * so that database errors surface inside this method, and returns the deleted entity as its
 * result.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class DeletePrestataireNovassUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params)
			throws Exception {
		// The item is looked up by the business-object class that converterTools maps from the
		// incoming value object.
		TarifPrestationNovass prestataire = (TarifPrestationNovass) getItem(converterTools.getClassObjectBO(entite));
		
		PagerVO pagerVO = (PagerVO)params.get("pager");
		
		HashMap mapDates = (HashMap) getItem(HashMap.class);
		
		try {	
				dao.delete(prestataire);				
				// Flushing inside the try makes a constraint violation raise here rather than at
				// commit, so it is wrapped below.
				parametrageManager.getSession().flush();
				addResultItem(prestataire);
			
		} catch (ConstraintViolationException cve) {
			// A constraint violation wraps the exception itself; any other failure keeps only its
			// message.
			throw new FonctionnelleException(cve);
		}catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return true;
	}

}
