/*
 * Deletes a list of related entities in one transaction. Each business object is checked with its
 * own rule, or with DefaultBusinessRule, before it is removed. No result and no message are added.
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

import org.hibernate.exception.ConstraintViolationException;

public class DeleteListRelationBridgeEntiteUC extends BaseUC {

	@SuppressWarnings("unchecked")
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		// The converter's output holds the whole list as one ArrayList item, so the item is looked
		// up by that class.
		List<EntiteBO> listEntiteBO = (List<EntiteBO>) getItem(ArrayList.class);

		try {
			for (EntiteBO entiteBO : listEntiteBO) {
				BusinessRuleBase businessRule = factoryBusinessRules.instanceOfBusinessRule(entiteBO);
				if (businessRule == null)
					businessRule = new DefaultBusinessRule();

				businessRule.validateDelete(entiteBO);

				dao.delete(entiteBO);
				// Flushing after each delete makes a constraint violation surface on the object
				// that caused it, and the loop stops there with a FonctionnelleException.
				parametrageManager.getSession().flush();
			}

		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (FonctionnelleException e) {
			throw e;
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	@Override
	public boolean isTransactionnal() {
		return true;
	}
}
