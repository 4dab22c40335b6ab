/*
 * Gathers the lookup lists a mission-modification screen needs: organisation entities, type
 * dossiers and mission natures, each added as a result item. The add order is the contract read by
 * InitModifMissionUCConverter, which takes index 0 as entities, 1 as type dossiers and 2 as
 * natures.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.TypeDossier;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class InitModifMissionUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject param, HashMap context)
			throws Exception {
		try {
					
			List listEntiteOrg = orgServicesTools.getListEntite();
			
			//Initialisation de la liste des natures de missions
			NatureMission natureMission = new NatureMission();
			List listNatureMission = (List)parametrageManager.getListObject(natureMission);
			
			//Initialisation de la liste des types dossiers
			TypeDossier typeDossier = new TypeDossier();
			List listTypeDossier = (List)parametrageManager.getListObject(typeDossier); 
			
			addResultItem(listEntiteOrg);
			addResultItem(listTypeDossier);
			addResultItem(listNatureMission);
		
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}

	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}

}
