/*
 * Fetches the DomaineActivite and Prestation lists through the inherited parametrageManager and
 * the entity list through the inherited orgServicesTools. They are added as result items 0, 1 and
 * 2, the positions InitConventionUCConverter reads. Any exception is rethrown as a
 * FonctionnelleException.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.Prestation;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class InitConventionUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			/*recuperer les listes necessaires*/
			DomaineActivite domaineActivite = new DomaineActivite();
			List listDomaine = (List) parametrageManager.getListObject(domaineActivite);
			
			Prestation prestation = new Prestation();
			List listPrestation = (List) parametrageManager.getListObject(prestation);
			
			// This list is not passed through ConverterTools by the converter; it reaches the
			// converter's map exactly as returned here.
			List listEntiteOrg = (List) this.orgServicesTools.getListEntite();

			addResultItem(listDomaine);
			addResultItem(listPrestation);
			addResultItem(listEntiteOrg);
		} catch (ConstraintViolationException e) {

			throw new FonctionnelleException(e);

		} catch (Exception e) {

			throw new FonctionnelleException(e.getMessage());

		}

	}

	public boolean isTransactionnal() {

		// Returns false, as do the other Init use cases shown.
		return false;

	}

}
