/*
 * Validates an EntiteBO of any subclass, using only EntiteBO members and the manager. Creation
 * checks the validity dates and refuses a match from the similarity search. For IRelationBridge
 * instances it also checks the referenced objects' validity dates, then stamps the modification
 * date. Update repeats only the similarity search and the stamp. Deletion performs no checks.
 */
package eai.devass.missionnement.businessrule.parametrage;

import eai.devass.missionnement.businessrule.BusinessRuleBase;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.IRelationBridge;
import eai.devass.missionnement.utils.validation.Validate;

import java.util.Date;
import java.util.List;

import org.hibernate.TransientObjectException;

public class DefaultBusinessRule extends BusinessRuleBase {
   
    @Override
    public void validateCreate(EntiteBO entiteBO) throws FonctionnelleException {
    	try {
    		// Contrôle sur les dates de validité
    		this.controleDatesValidite(entiteBO);
    		// Contrôle de similarité
    		List<EntiteBO> listSimilarEntiteBO =  parametrageManager.getListSimilarEntiteBO(entiteBO, Validate.Context.CREATE);
    		// This uses the plain-entity code EXP_FIND_SIMILAR_ENTITE, not the relation-bridge
    		// code raised by the specific rules.
    		if (listSimilarEntiteBO!=null && !listSimilarEntiteBO.isEmpty()) {
    			throw new FonctionnelleException("EXP_FIND_SIMILAR_ENTITE", entiteBO.getClass().getSimpleName());
    		}
    		// Contrôler les dates de validité pour les classes qui sont de type IRelationBridge
    		if(entiteBO instanceof IRelationBridge) {
    			// Only IRelationBridge instances go through the reference date check; other
    			// entities skip it.
    			this.controleDateValiditeRefObject(entiteBO, Validate.Context.CREATE);
    		}
    		// Ajout des dates de dernière modification
      		entiteBO.setDateModification(new Date());
    	} catch(TransientObjectException e) {
    		throw new FonctionnelleException("EXP_CRUD_EXCEPTION_ERROR", e.getMessage());
    	} catch(FonctionnelleException e) {
        	throw e;
    	} catch(Exception e) {
    		throw new FonctionnelleException(e.getMessage());
    	}
    }
    
    @Override
    public void validateUpdate(EntiteBO entiteBO) throws FonctionnelleException {
    	try {
    		// Contrôle de similarité
    		List<EntiteBO> listSimilarEntiteBO =  parametrageManager.getListSimilarEntiteBO(entiteBO, Validate.Context.UPDATE);
    		if (listSimilarEntiteBO!=null && !listSimilarEntiteBO.isEmpty()) {
    			throw new FonctionnelleException("EXP_FIND_SIMILAR_ENTITE", entiteBO.getClass().getSimpleName());
    		}
    		// Ajout des dates de dernière modification
    		entiteBO.setDateModification(new Date());
    	} catch(FonctionnelleException e) {
        	throw e;
    	} catch(Exception e) {
    		// This wraps the whole exception, whereas creation keeps only the message. There is no
    		// TransientObjectException branch here, so Hibernate errors also land in this branch.
    		throw new FonctionnelleException(e);
    	}
    }
    
    @Override
    public void validateDelete(EntiteBO object) throws FonctionnelleException {
    	
    }
    
}
