/*
 * Loads five lookup lists for the search and consultation screen and adds them as result items:
 * activity domains, provider activities, mission natures, états and type dossiers. All but the
 * états come from parametrageManager.getListObject, each given a new, empty model instance; the
 * états come from getListeEtat. InitRechercheConsultationUCConverter reads these by position, so
 * reordering the adds shifts every key there.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.TypeDossier;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class InitRechercheConsultationUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject param, HashMap context)
			throws Exception {
		try {
					
			//Initialisation de la liste des domaine d'activités
			DomaineActivite domaineActivite = new DomaineActivite();
			List listDomaineActivite = (List)parametrageManager.getListObject(domaineActivite); 
					
			//Initialisation de la liste des activités prestataires
			ActivitePrestataire activite = new ActivitePrestataire();
			List listActivite = (List)parametrageManager.getListObject(activite);
			
			//Initialisation de la liste des natures de missions
			NatureMission natureMission = new NatureMission();
			List listNatureMission = (List)parametrageManager.getListObject(natureMission);
			
			//Initialisation de la liste des etats
			List listEtat = parametrageManager.getListeEtat();
			
			//Initialisation de la liste des types dossiers
			TypeDossier typeDossier = new TypeDossier();
			List listTypeDossier = (List)parametrageManager.getListObject(typeDossier);
					
			// Index order here is 0 domains, 1 activities, 2 natures, 3 états and 4 type dossiers.
			addResultItem(listDomaineActivite);
			addResultItem(listActivite);
			addResultItem(listNatureMission);
			addResultItem(listEtat);
			addResultItem(listTypeDossier);
	
			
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
