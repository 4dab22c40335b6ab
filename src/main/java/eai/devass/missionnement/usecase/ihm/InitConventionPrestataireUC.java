/*
 * Loads the DomaineActivite and ActivitePrestataire lists through the inherited parametrageManager
 * and returns them as result items, followed by an empty Prestataire list.
 * InitConventionPrestataireUCConverter reads them back at indices 0, 1 and 2. The order of the
 * addResultItem calls must therefore match that converter.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class InitConventionPrestataireUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			DomaineActivite domaineActivite = new DomaineActivite();
			List listDomaine = (List) parametrageManager.getListObject(domaineActivite);
			
			ActivitePrestataire activitePrestataire = new ActivitePrestataire();
			List listActivitePrestataire = (List) parametrageManager.getListObject(activitePrestataire);
			// Created empty and never filled, so the third result item carries no Prestataire.
			List<Prestataire> listPrestataire = new ArrayList<Prestataire>();
			
			addResultItem(listDomaine);
			addResultItem(listActivitePrestataire);
			addResultItem(listPrestataire);
		} catch (ConstraintViolationException e) {

			throw new FonctionnelleException(e);

		} catch (Exception e) {

			throw new FonctionnelleException(e.getMessage());

		}

	}

	public boolean isTransactionnal() {

		// Returns false, like the other Init use cases and unlike the edition ones.
		return false;

	}

}
