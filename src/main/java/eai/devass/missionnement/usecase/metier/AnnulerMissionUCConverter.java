/*
 * Checks and converts a cancellation request. doConvertValueObjectToItems requires a mission id
 * and a non-blank cancellation reason, then turns the MissionVO into a Mission through
 * ConverterTools and returns it as the single item. Any failure, including these checks, is
 * printed and rethrown as ValidationUnitaireException carrying the message. The opposite direction
 * returns null, so no value object is built from the results.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class AnnulerMissionUCConverter extends ValueObjectConverterAbst implements IMessageException {

	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();
	
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");  
	
	public Object doConvertItemsToValueObject(List listeItems) {
		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		
		List listOut = new ArrayList();
		MissionVO missionVO = (MissionVO)vo;
		
        try {
            // An id is required here before conversion, even though the error key reused is
            // EXP_MISSION_REQUIRED.
            if(missionVO.getId() == null)
                throw new FonctionnelleException("EXP_MISSION_REQUIRED");
            // A reason made only of spaces, for example "   ", trims to "" and is rejected like
            // null.
            if(missionVO.getMotifAnnulation() == null || missionVO.getMotifAnnulation().trim().equals("")) {
                throw new FonctionnelleException("EXP_MOTIF_ANNULATION_REQUIRED");
            } 
   
            // Only the MissionVO's fields that ConverterTools maps reach the Mission; the use case
            // then reads just its id.
            Mission mission = (Mission)converterTools.convertToObjectBO(missionVO);
            listOut.add(mission);
        } catch (Exception e) {
            e.printStackTrace(); 
            throw new ValidationUnitaireException(e.getMessage());
        }
		
		return listOut;
	}
}
