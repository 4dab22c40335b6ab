/*
 * Validates a ConventionPrestataire before creation or update, raising a coded
 * FonctionnelleException at the first check that fails. Creation checks the validity dates and
 * refuses a match from the manager's similarity search. It also requires each reference named by
 * getUniqueProperty to already exist. Update repeats the similarity search, swaps the referenced
 * prestataire for one built from its code, then checks the reference validity dates. Both stamp
 * the modification date only after every check has passed, and deletion performs no checks.
 */
package eai.devass.missionnement.businessrule.parametrage;

import eai.devass.missionnement.businessrule.BusinessRuleBase;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.ConventionPrestataire;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.utils.validation.Validate;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.hibernate.TransientObjectException;

public class ConventionPrestataireBR extends BusinessRuleBase {

	@Override
    public void validateCreate(EntiteBO entiteBO) throws FonctionnelleException {
    	try {
    		// Contrôle sur les dates de validité
    		this.controleDatesValidite(entiteBO);
    		// Contrôle de similarité
    		List<EntiteBO> listSimilarEntiteBO =  parametrageManager.getListSimilarEntiteBO(entiteBO, Validate.Context.CREATE);
    		// A null or empty result means no duplicate; any match stops here, before the
    		// reference lookups run.
    		if (listSimilarEntiteBO!=null && !listSimilarEntiteBO.isEmpty()) {
    			throw new FonctionnelleException("EXP_FIND_SIMILAR_RELATION_BRIDGE", entiteBO.getClass().getSimpleName());
    		}
    		// Vérifier si les entités unique existes
    		String[] refPropertys = entiteBO.getUniqueProperty();
    		for (String refProperty : refPropertys) {
    			// Each property named by getUniqueProperty is read by bean introspection; a null
    			// value makes the next lines throw, and that surfaces as a message-only
    			// FonctionnelleException.
    			EntiteBO refObject = (EntiteBO) BeanUtilsBean.getInstance().getPropertyUtils().getProperty(entiteBO, refProperty);
    			// Cas particulière prestataire
    			if(!(refObject instanceof Prestataire)) {
    				// Ajout des dates de validité
    				refObject.setDateDebutValidite(entiteBO.getDateDebutValidite());
    				// A reference that is not a prestataire is looked up with the convention's own
    				// validity period copied onto it, which changes the referenced object itself.
    				refObject.setDateFinValidite(entiteBO.getDateFinValidite());
    			} else {
    				Prestataire prestataire = (Prestataire) refObject;
    				String codePrestataire = prestataire.getCode();
    				// A prestataire is looked up through a new object built from its code alone,
    				// so other fields of the submitted prestataire play no part; the entity's own
    				// reference stays as it was.
    				Prestataire prest = new Prestataire(codePrestataire);
    				refObject = prest;
    			}
    			Collection<EntiteBO> list = parametrageManager.getListObject(refObject);
    			if(list == null || list.isEmpty()) {
    				// The error carries two names: the relation class and the class of the
    				// reference that was not found.
    				throw new FonctionnelleException("EXP_CREATE_RELATION_FAILED", entiteBO.getClass().getSimpleName(), refObject.getClass().getSimpleName());
    			}
    		}
    		// Ajout des dates de dernière modification
      		entiteBO.setDateModification(new Date());
    	} catch(TransientObjectException e) {
    		// Hibernate's TransientObjectException gets its own code, coded errors pass through
    		// unchanged, and anything else is rewrapped with just its message.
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
    			throw new FonctionnelleException("EXP_FIND_SIMILAR_RELATION_BRIDGE", entiteBO.getClass().getSimpleName());
    		}
			// Traitement pour convertir le prestataire en un objet de persistance
    		ConventionPrestataire conventionPrestataire = (ConventionPrestataire) entiteBO;
    		String codePrestataire = conventionPrestataire.getRefPrestataire().getCode();
    		Prestataire prestataire = new Prestataire(codePrestataire);
    		// The swap happens before the reference date check, so that check works on the
    		// prestataire built from the code.
    		conventionPrestataire.setRefPrestataire(prestataire);
    		
    		this.controleDateValiditeRefObject(entiteBO, Validate.Context.UPDATE);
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
    public void validateDelete(EntiteBO object) throws FonctionnelleException {
    }
    
}
