/*
 * Creates one entity inside a transaction. It fetches the prepared business object and runs the
 * create checks of the rule factoryBusinessRules returns for it, or of DefaultBusinessRule when
 * there is none. It then saves the object and reports it with an info message.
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

public class CreateEntiteUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		// The item is looked up by the business class that ConverterTools maps from the class of
		// the incoming value object.
		EntiteBO entiteBO = (EntiteBO) getItem(converterTools.getClassObjectBO(entite));

		try {

			BusinessRuleBase businessRule = factoryBusinessRules.instanceOfBusinessRule(entiteBO);
			if (businessRule == null)
				businessRule = new DefaultBusinessRule();

			businessRule.validateCreate(entiteBO);

			dao.createObject(entiteBO);

			// Flushing the session sends the pending SQL now, so a constraint violation surfaces
			// inside this try and becomes a FonctionnelleException.
			parametrageManager.getSession().flush();

			addResultItem(entiteBO);
			addMessageItem(new InfoMessageItem("INF_CREATE_ENTITE", new String[] { entiteBO.toString() }));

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
