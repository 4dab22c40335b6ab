/*
 * Records that the mission's current Prestataire has accepted the mission. It first checks the
 * incoming MissionVO and loads the Mission through missionnementManager. It then requires the
 * mission's current state code to be "2" and sets the acceptance date on the SuiviPrestataire
 * record for that mission and Prestataire. The record is created when none exists, persisted with
 * saveOrUpdate on the manager's session, and a second acceptance is rejected.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.SuiviPrestataire;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class AccepterMissionUC extends BaseUC{

	@Override
	protected void executerUC(IValueObject entite, HashMap params)  throws Exception{
		try {

			// The cast comes before the null test, so a null entite reaches the
			// EXP_MISSION_REQUIRED check; any other non-MissionVO throws ClassCastException, which
			// the generic catch rewraps with its message.
			MissionVO missionVO = (MissionVO)entite;
			if(missionVO == null)
				throw new FonctionnelleException("EXP_MISSION_REQUIRED");
			
			if(missionVO.getId() == null){
				throw new FonctionnelleException("EXP_NUMERO_MISSION_NOT_VALIDE");
			}
			
			// A non-numeric id such as "abc" makes Long.valueOf throw NumberFormatException, which
			// ends up as a FonctionnelleException carrying that message.
			Mission mission = missionnementManager.getMissionById(Long.valueOf(missionVO.getId()));
			if(mission == null)
				throw new FonctionnelleException("EXP_MISSION_NOT_FIND",missionVO.getId());
			
			Etat etat = mission.getRefEtatMission().getRefEtat();
			if(!"2".equals(etat.getCode())){
				throw new FonctionnelleException("EXP_MISSION_ACCEPTER_ETAT_NOT_FIND");
			}
			
			// The follow-up is looked up by mission id and the code of the Prestataire currently
			// referenced by the mission.
			SuiviPrestataire suiviPrestataire = missionnementManager.getMissionSuiviPrestataire(mission.getId(), mission.getRefPrestataire().getCode()); 
			if(suiviPrestataire != null && suiviPrestataire.getDateAcceptation() != null){
				throw new FonctionnelleException("EXP_MISSION_DEJA_ACCEPTER",suiviPrestataire.getRefPrestataire().getCode());
			}
			// A missing follow-up is not an error: it is built here so the first acceptance
			// creates the record.
			if(suiviPrestataire == null)
				suiviPrestataire = new SuiviPrestataire(mission,mission.getRefPrestataire());
			
			suiviPrestataire.setDateAcceptation(new Date());
			missionnementManager.getSession().saveOrUpdate(suiviPrestataire);
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
            // The FonctionnelleExceptions thrown above also land here, so only their message key
            // is passed on, not the original exception.
            throw new FonctionnelleException(e.getMessage());
		}
	}

	public boolean isTransactionnal() {
		return true;
	}
	
}
