/*
 * Validates a ConventionPrestation, which refers to a Convention and a Prestation. Creation first
 * checks that its period is valid and lies inside the convention's period, and that the convention
 * has an entity code. It then refuses a duplicate under that convention and requires the
 * prestation to exist. Only then does it save a convention that has no id, stamped with the same
 * modification date. Update runs the duplicate search on the entity itself and the reference date
 * check. Deletion performs no checks.
 */
package eai.devass.missionnement.businessrule.parametrage;

import eai.devass.missionnement.businessrule.BusinessRuleBase;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.Convention;
import eai.devass.missionnement.modele.parametrage.ConventionPrestation;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.Prestation;
import eai.devass.missionnement.utils.validation.Validate;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.TransientObjectException;

public class ConventionPrestationBR extends BusinessRuleBase {

	@Override
    public void validateCreate(EntiteBO entiteBO) throws FonctionnelleException {
    	try {
    		// Contrôle sur les dates de validité
    		this.controleDatesValidite(entiteBO);
    		// Récupérer la convention de exploitation ou frais de structure mère à travers la Convention
    		Convention convention = ((ConventionPrestation) entiteBO).getRefConvention();
    		// This check runs after the date check, which already reads the convention's dates, so
    		// a missing convention fails there as a message-only error.
    		if(convention.getCodeEntite() == null) {
    			throw new FonctionnelleException("EXP_CONVENTION_CODE_ENTITE_REQUIRED");
    		}
    		// Contrôle de similarité
    		ConventionPrestation conventionPrestation = new ConventionPrestation();
    		// The probe copies only the prestation and the validity period from the submitted
    		// line, and the convention is passed as a separate argument.
    		conventionPrestation.setRefPrestation(((ConventionPrestation) entiteBO).getRefPrestation());
    		conventionPrestation.setDateDebutValidite(((ConventionPrestation) entiteBO).getDateDebutValidite());
    		conventionPrestation.setDateFinValidite(((ConventionPrestation) entiteBO).getDateFinValidite());
    		List listSimilarEntiteBO =  parametrageManager.getListConventionPrestation(conventionPrestation, convention, Validate.Context.CREATE);
    		if (listSimilarEntiteBO!=null && !listSimilarEntiteBO.isEmpty()) {
    			throw new FonctionnelleException("EXP_FIND_SIMILAR_RELATION_BRIDGE", entiteBO.getClass().getSimpleName());
    		}
    		// Vérifier si la prestation existe
    		conventionPrestation = (ConventionPrestation) entiteBO;
    		Prestation prestation = conventionPrestation.getRefPrestation();
    		// The line's validity period is copied onto the referenced prestation itself before
    		// the existence lookup.
    		prestation.setDateDebutValidite(entiteBO.getDateDebutValidite());
    		prestation.setDateFinValidite(entiteBO.getDateFinValidite());
    		Collection<EntiteBO> list = parametrageManager.getListObject(prestation);
			if(list == null || list.isEmpty()) {
				// Unlike the similarity error, this one uses fixed names instead of the runtime
				// class name.
				throw new FonctionnelleException("EXP_CREATE_RELATION_FAILED", "ConventionPrestation", "prestation");
			}
    		// Ajout des dates de dernière modification
      		entiteBO.setDateModification(new Date());
      		// Création de la convention si elle n'existe pas
      		if (convention.getId() == null) {
      			// By this point conventionPrestation refers to the submitted entity, so the new
      			// convention gets exactly the date stamped just above.
      			convention.setDateModification(conventionPrestation.getDateModification());
      			// This runs last, so a convention is saved only once every check has passed, and a
      			// failed check leaves no new convention behind.
      			parametrageManager.dao.createObject(convention);
      		}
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
    		ConventionPrestation conventionPrestation = (ConventionPrestation) entiteBO;
    		// Unlike creation, the probe here is the submitted entity itself, with all of its
    		// fields.
    		List listSimilarEntiteBO =  parametrageManager.getListConventionPrestation(conventionPrestation, conventionPrestation.getRefConvention(), Validate.Context.UPDATE);
    		if (listSimilarEntiteBO!=null && !listSimilarEntiteBO.isEmpty()) {
    			throw new FonctionnelleException("EXP_FIND_SIMILAR_RELATION_BRIDGE", entiteBO.getClass().getSimpleName());
    		}
    		this.controleDateValiditeRefObject(entiteBO, Validate.Context.UPDATE);
    		// Ajout des dates de dernière modification
    		entiteBO.setDateModification(new Date());
    	} catch(FonctionnelleException e) {
        	throw e;
    	} catch(Exception e) {
    		// There is no TransientObjectException branch here, so a Hibernate transient error is
    		// rewrapped with just its message, like any other exception.
    		throw new FonctionnelleException(e.getMessage());
    	}
    }
    
    @Override
    public void validateDelete(EntiteBO object) throws FonctionnelleException {
    }
    
    /**
     * Contrôle sur les dates de validité.
     * @param entiteBO
     * @throws FonctionnelleException
     */
    @Override
    public void controleDatesValidite(EntiteBO entiteBO) throws FonctionnelleException {
    	// Replaces the base date check for this class, and the end date is tested for presence
    	// before the start date.
    	if(entiteBO.getDateFinValidite() == null) {
    		throw new FonctionnelleException("EXP_DATE_FIN_VALIDITE_REQUIRED");
    	}
    	if(entiteBO.getDateDebutValidite() == null) {
    		throw new FonctionnelleException("EXP_DATE_DEBUT_VALIDITE_REQUIRED");
    	}
    	// The period must have positive length. A start equal to the end is rejected, and so is a
    	// start after the end.
    	if(entiteBO.getDateDebutValidite().after(entiteBO.getDateFinValidite()) || entiteBO.getDateDebutValidite().equals(entiteBO.getDateFinValidite())) {
    		throw new FonctionnelleException("EXP_DATES_VALIDITE_NOT_VALIDE");
    	} else {
    		// Contrôle sur les dates de validité pour la table de persistance ConventionPrestation
    		ConventionPrestation conventionPrestation = (ConventionPrestation) entiteBO;
    		Convention convention = conventionPrestation.getRefConvention();
    		// The line's period must lie within the convention's, and equal bounds pass. For a
    		// convention running from day 1 to day 10, a line from day 1 to day 10 passes and day
    		// 0 to day 5 fails here. A line from day 3 to day 12 fails on the end check below.
    		if(convention.getDateDebutValidite().after(conventionPrestation.getDateDebutValidite())) {
    			throw new FonctionnelleException("EXP_DATES_CONVETION_NOT_VALIDE");
    		}
       		if(convention.getDateFinValidite().before(conventionPrestation.getDateFinValidite())) {
    			throw new FonctionnelleException("EXP_DATES_CONVETION_NOT_VALIDE");
    		}
    	}
    }
    
}
