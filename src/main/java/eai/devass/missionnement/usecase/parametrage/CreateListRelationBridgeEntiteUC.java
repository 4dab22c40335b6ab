/*
 * Creates a whole list of related entities in one transaction. Each business object is checked
 * with its own rule, or with DefaultBusinessRule when there is none, and then saved. One flush
 * then sends all the inserts, and the list is returned with a single info message.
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

public class CreateListRelationBridgeEntiteUC extends BaseUC {

	@SuppressWarnings("unchecked")
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		// The converter puts the whole list into its output as a single ArrayList item, so the
		// item is fetched by that class.
		List<EntiteBO> listEntiteBO = (List<EntiteBO>) getItem(ArrayList.class);

		try {
			for (EntiteBO entiteBO : listEntiteBO) {

				BusinessRuleBase businessRule = factoryBusinessRules.instanceOfBusinessRule(entiteBO);
				if (businessRule == null)
					businessRule = new DefaultBusinessRule();

				businessRule.validateCreate(entiteBO);

				dao.createObject(entiteBO);
			}

			// With one flush after the loop, a constraint violation is detected for the batch as a
			// whole. An empty list saves nothing but still returns an empty result and the
			// message.
			parametrageManager.getSession().flush();

			addResultItem(listEntiteBO);
			addMessageItem(new InfoMessageItem("INF_CREATE_ENTITE_BRIDGE"));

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
