/*
 * Validates a NatureMissionReference. Creation checks its own validity dates, refuses a match from
 * the similarity search and checks the validity dates of referenced objects. Update does the same
 * but skips the check on its own dates. Both stamp the modification date once every check has
 * passed. Deletion is refused while any ReferenceMission is returned for this nature.
 */
package eai.devass.missionnement.businessrule.parametrage;

import eai.devass.missionnement.businessrule.BusinessRuleBase;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.ReferenceMission;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.NatureMissionReference;
import eai.devass.missionnement.utils.validation.Validate;

import java.util.Date;
import java.util.List;

import org.hibernate.TransientObjectException;

public class NatureMissionReferenceBR extends BusinessRuleBase {

	@Override
    public void validateCreate(EntiteBO entiteBO) throws FonctionnelleException {
    	try {
    		// Contrôle sur les dates de validité
    		this.controleDatesValidite(entiteBO);
    		// Contrôle de similarité
    		List<EntiteBO> listSimilarEntiteBO =  parametrageManager.getListSimilarEntiteBO(entiteBO, Validate.Context.CREATE);
    		if (listSimilarEntiteBO!=null && !listSimilarEntiteBO.isEmpty()) {
    			throw new FonctionnelleException("EXP_FIND_SIMILAR_RELATION_BRIDGE", entiteBO.getClass().getSimpleName());
    		}
    		// This runs after the duplicate search, so a duplicate is reported before any problem
    		// with reference dates.
    		this.controleDateValiditeRefObject(entiteBO, Validate.Context.CREATE);
    		// Ajout des dates de dernière modification
      		entiteBO.setDateModification(new Date());
    	} catch(TransientObjectException e) {
    		throw new FonctionnelleException("EXP_CRUD_EXCEPTION_ERROR", e.getMessage());
    	} catch(FonctionnelleException e) {
        	throw e;
    	} catch(Exception e) {
    		// Here the whole exception is wrapped, whereas update below keeps only the message.
    		throw new FonctionnelleException(e);
    	}
    }
    
    @Override
    public void validateUpdate(EntiteBO entiteBO) throws FonctionnelleException {
    	try {
    		// Contrôle de similarité
    		List<EntiteBO> listSimilarEntiteBO =  parametrageManager.getListSimilarEntiteBO(entiteBO, Validate.Context.UPDATE);
    		if (listSimilarEntiteBO!=null && !listSimilarEntiteBO.isEmpty()) {
    			throw new FonctionnelleException("EXP_FIND_SIMILAR_RELATION_BRIDGE", entiteBO.getClass().getSimpleName());
    		}
    		// Reference dates are checked again on update, in the UPDATE context.
    		this.controleDateValiditeRefObject(entiteBO, Validate.Context.UPDATE);
    		// Ajout des dates de dernière modification
    		entiteBO.setDateModification(new Date());
    	} catch(FonctionnelleException e) {
        	throw e;
    	} catch(Exception e) {
    		throw new FonctionnelleException(e.getMessage());
    	}
    }
    
    @Override
    public void validateDelete(EntiteBO entiteBO) throws FonctionnelleException {
    	try {
    		// Contrôler si il y a une référence mission qui est déjà instancié de la nature mission référence
    		NatureMissionReference natureMissionReference = (NatureMissionReference) entiteBO;
    		// The lookup uses the nature itself, and a null result counts as empty, so the
    		// deletion goes ahead.
    		List<ReferenceMission> listReferenceMission = parametrageManager.getReferenceMissionByReferenece(natureMissionReference);
    		if(listReferenceMission != null && ! listReferenceMission.isEmpty()) {
    			// The error carries both class names: the one being deleted and the one that was
    			// found.
    			throw new FonctionnelleException("EXP_DELETE_NOT_VALIDE", NatureMissionReference.class.getSimpleName(), ReferenceMission.class.getSimpleName());
    		}
    	} catch(FonctionnelleException e) {
        	throw e;
    	} catch(Exception e) {
    		// An argument that is not a NatureMissionReference fails the cast and is reported here
    		// with its message only.
    		throw new FonctionnelleException(e.getMessage());
    	}
    }
    
}
