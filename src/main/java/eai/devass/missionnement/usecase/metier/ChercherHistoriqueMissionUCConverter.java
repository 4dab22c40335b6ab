/*
 * Turns the history search results into display value objects. The first item is read as a list of
 * Mission, and each mission is flattened into a MissionVO. The VO receives the id, the Prestataire
 * code and name, the creating and destination entity codes, the nature, file-type and state
 * labels, and the state date formatted dd/MM/yyyy. The input direction returns null. It extends
 * CreateMissionUCConverter but overrides both conversion methods.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ChercherHistoriqueMissionUCConverter extends CreateMissionUCConverter {

	/**
	 * This field shadows any converterTools field of the parent; within this class it is not read.
	 */
	ConverterTools converterTools = ConverterTools.getInstance();
	
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		
		List<MissionVO> listOut = new ArrayList<MissionVO>();
		// The first item must be present: an empty listeItems makes get(0) throw
		// IndexOutOfBoundsException.
		List<Mission> listMissionBO = (List<Mission>)listeItems.get(0);
		
		for (Mission mission : listMissionBO) {
		    MissionVO missionVO = new MissionVO();
		    // A mission with a null id yields the string "null" here, not a null VO id.
		    missionVO.setId(String.valueOf(mission.getId()));
			missionVO.setCodePrestataire(mission.getRefPrestataire().getCode());
			missionVO.setCodeEntiteCreatrice(mission.getCodeEntiteCreatrice());
			missionVO.setCodeEntiteDestinatrice(mission.getCodeEntiteDestinatrice());
			missionVO.setLibelleNatureMission(mission.getRefNatureMission().getLibelle());
			missionVO.setLibellePrestataire(mission.getRefPrestataire().getNomRaisonSocial());
			missionVO.setLibelleTypeDossier(mission.getRefTypeDossier().getLibelle());
			// This is the mission's current state; only its label and date are copied.
			EtatMission etatMission = mission.getRefEtatMission();
			missionVO.setLibelleEtat(etatMission.getRefEtat().getLibelle());
			 // When the current state has no date, dateEtat on the VO is left unset.
			 if(etatMission.getDateEtat() != null)
				missionVO.setDateEtat(new SimpleDateFormat("dd/MM/yyyy").format(etatMission.getDateEtat()));   
			listOut.add(missionVO);
		}		
		return listOut;
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		return null;
	}
	
}
