/*
 * Loads the history of one mission. It checks the incoming MissionHistoryVO, turns its mission
 * number into a Long, asks historyManager for the matching MissionHistory list and adds that list
 * as the result item. Every failure is reported as a FonctionnelleException.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.history.MissionHistory;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.service.MissionHistoryVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class ConsulterHistoriqueMissionUC extends BaseUC{

	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	@Override
	protected void executerUC(IValueObject entite, HashMap params)throws Exception {

		
		try {
			
			MissionHistoryVO missionHistoryVO = (MissionHistoryVO) entite;
			
			// Both checks throw inside the try, so the generic catch below wraps them again in a
			// new FonctionnelleException whose message is the error code.
			if(missionHistoryVO == null )
				throw new FonctionnelleException("EXP_PARMS_INPUT_REQUIRED");
			
			if( missionHistoryVO.getNumMission() == null)
				throw new FonctionnelleException("EXP_NUMERO_MISSION_NOT_VALIDE");
			
			List<MissionHistory> listMissionHistory = historyManager.getListMissionHistory(Long.valueOf(missionHistoryVO.getNumMission()));
			
			addResultItem(listMissionHistory);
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
