/*
 * Saves a mixed list of related entities in two passes. In the first pass, entities with no id are
 * validated for creation and created. In the second pass, entities with an id are validated for
 * update and updated. Each entity is checked with the business rule the factory gives for it, or
 * with the default rule. A single flush after both passes sends the work to the database, and an
 * info message then reports success.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.businessrule.BusinessRuleBase;
import eai.devass.missionnement.businessrule.parametrage.DefaultBusinessRule;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

public class UpdateListRelationBridgeEntiteUC extends BaseUC {

    /**
     * {@inheritDoc}
     *
     * @param params null si pas de parametres
     */

    @Override
    protected void executerUC(IValueObject entite, HashMap params) throws Exception {
    	// The list is the single item the converter produced, looked up by the ArrayList class.
    	List<EntiteBO> listEntiteBO = (List) getItem(ArrayList.class);
    	try {
    		// Création
    		for (EntiteBO entiteBO : listEntiteBO) {
    			BusinessRuleBase businessRule = factoryBusinessRules.instanceOfBusinessRule(entiteBO);
    			if (businessRule == null) {
    				businessRule = new DefaultBusinessRule();
    			}
    			// A null id marks a new entity. All creations run before any update.
    			if(entiteBO.getId() == null) {
    				businessRule.validateCreate(entiteBO);
        			dao.createObject(entiteBO);
    			}
    		}

    		// Modification
    		for (EntiteBO entiteBO : listEntiteBO) {
    			BusinessRuleBase businessRule = factoryBusinessRules.instanceOfBusinessRule(entiteBO);
    			if (businessRule == null) {
    				businessRule = new DefaultBusinessRule();
    			}
    			// This second pass handles entities that already have an id, validating each for
    			// update before the DAO call.
    			if(entiteBO.getId() != null) {
    				businessRule.validateUpdate(entiteBO);
        			dao.updateObject(entiteBO);
    			}
    		}

    		// One flush covers every create and update. Constraint violations surface here and
    		// become a FonctionnelleException.
    		parametrageManager.getSession().flush();

    		addMessageItem(new InfoMessageItem("INF_UPDATE_ENTITE_BRIDGE"));

    	} catch (ConstraintViolationException e) {
    		throw new FonctionnelleException(e);

    	} catch (FonctionnelleException e) {
    		// Functional errors pass through unchanged. Any other failure keeps only its message.
    		throw e;

    	} catch (Exception e) {
    		throw new FonctionnelleException(e.getMessage());
    	}
    }

    /**
     * {@inheritDoc}
     */
    public boolean isTransactionnal() {
        return true;
    }

}
