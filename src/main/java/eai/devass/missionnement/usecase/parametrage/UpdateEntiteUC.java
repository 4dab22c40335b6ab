/*
 * Updates one entity. It takes the EntiteBO that the converter placed in the item store and checks
 * it with the business rule the factory gives for it, or with the default rule. It then updates
 * the entity through the DAO, flushes the session and adds an info message that names the entity.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.businessrule.BusinessRuleBase;
import eai.devass.missionnement.businessrule.parametrage.DefaultBusinessRule;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

public class UpdateEntiteUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		EntiteBO entiteBO = (EntiteBO) getItem(converterTools.getClassObjectBO(entite));
		try {
			// Valide les règles Métier
			BusinessRuleBase businessRule = factoryBusinessRules.instanceOfBusinessRule(entiteBO);
			if (businessRule == null) {
				// The default rule is used when the factory has no specific rule for this entity's
				// class.
				businessRule = new DefaultBusinessRule();
			}
			businessRule.validateUpdate(entiteBO);

			// Mise à jour de l'entité
			dao.modifyObject(entiteBO);
			// Flushing here sends the update to the database right away. A constraint violation
			// therefore surfaces inside this try and is turned into a FonctionnelleException.
			parametrageManager.getSession().flush();

			addMessageItem(new InfoMessageItem("INF_UPDATE_ENTITE", entiteBO.toString()));

		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);

		} catch (FonctionnelleException e) {
			// Functional errors from the rule pass through unchanged. Any other failure keeps only
			// its message.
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
