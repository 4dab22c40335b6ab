/*
 * Fetches missions either by id or by dossier number. An id takes precedence and yields a single
 * Mission. Without an id, a non-null numDossier yields a list of missions. With neither, no result
 * item is added.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class ConsulterMissionUC extends BaseUC 
{

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception 
	{
		
		Mission mission = (Mission) getItem(Mission.class);

		try {
			
			if(mission.getId() != null){
				
				Mission missionResultat = missionnementManager.getMissionById(mission.getId());
				addResultItem(missionResultat);
			}
			
			else if(mission.getNumDossier() != null){
				
				List<Mission> missionResultat =  missionnementManager.getMissionByNumDossier(mission.getNumDossier());
				addResultItem(missionResultat);
			}
		}
		catch(ConstraintViolationException cv){
			
			throw new FonctionnelleException(cv);
		}
		catch (Exception fe) {
			
			throw new FonctionnelleException(fe.getMessage());
			
		} 
		
	}

	public boolean isTransactionnal() {
	
		return false;
	}
	
}
