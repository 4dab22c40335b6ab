/*
 * Returns the latest journal action of a mission, wrapped in a one-element list. It loads both
 * that JournalAction and the Mission through MissionnementManager. When the mission's current
 * state code is "11" or "12", it also checks the choice recorded on the journal action.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.MissionnementManager;
import eai.devass.missionnement.modele.metier.JournalAction;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class ConsulterLastJournalActionUC extends BaseUC  {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		JournalAction journal = (JournalAction) getItem(JournalAction.class);
		MissionnementManager missionnementManager = ((MissionnementManager) ServicesFactory.getService(MissionnementManager.class));
		
		try {
			
			// The manager takes the mission id as a String here, while getMissionById below takes
			// it unconverted.
			JournalAction journalRes = missionnementManager.getLastJournalActionByMissionId(String.valueOf(journal.getRefMission().getId()));
			
			
			Mission mission = missionnementManager.getMissionById(journal.getRefMission().getId());
			Etat etat = (mission.getRefEtatMission().getRefEtat());
			
			
			if(etat.getCode().equals("11") || etat.getCode().equals("12")){
				
				// A missing choice is set to "10" on the returned object, so it passes the check
				// below. Only "10" and "9" are accepted and any other value throws. Missions in
				// any other state skip this check entirely.
				if(journalRes.getChoixCibleValidation()==null){
					journalRes.setChoixCibleValidation("10");
				}
				if(journalRes.getChoixCibleValidation().equals("10") || journalRes.getChoixCibleValidation().equals("9")){
					
					
				}else 
					throw new FonctionnelleException("EXP_JOURNAL_CHOIX_NOT_VALIDE");
			}
			List<JournalAction> list = new ArrayList<JournalAction>();
			list.add(journalRes);
			addResultItem(list);
		} 
		catch (Exception e) {
		// Every exception here, including that one, is printed and rethrown, so the caller
		// gets the error instead of a result item.
		e.printStackTrace();
		throw e;

		}
	}

	public boolean isTransactionnal() {
	
		return false;
	}

}
