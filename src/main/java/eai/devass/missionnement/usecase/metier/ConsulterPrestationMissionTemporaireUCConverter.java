/*
 * Converts a settlement consultation by mission. The request side turns a MissionVO into a Mission
 * holding only its numeric id. The result side turns the returned list of Reglement into
 * ReglementVO through ConverterMetier.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.Reglement;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.ReglementVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

public class ConsulterPrestationMissionTemporaireUCConverter extends ValueObjectConverterAbst{

	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();
	
	
	/**
	 * The first item must be a list of Reglement. Errors are printed and swallowed, so the VOs
	 * converted before a failure are still returned. A null or empty input gives null.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		
		if(listeItems != null && !listeItems.isEmpty()){
			
			List<ReglementVO> listReglementVO = new ArrayList<ReglementVO>();
			
			try {
				
				List listReglementBO = (List)(listeItems.get(0));
				
				Iterator iter = listReglementBO.iterator();
				
				while(iter.hasNext()){
					
					Reglement reglement = (Reglement)iter.next();
					
					ReglementVO reglementVO = converterMetier.convertirReglementBO(reglement);
					
					listReglementVO.add(reglementVO);
				}
				
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
			return listReglementVO;
		}
		
		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut= new ArrayList<List>();
		MissionVO missionVO = (MissionVO)vo;
		
		try{
			
			Mission mission = new Mission();
			
			// These checks yield error codes rather than text: an empty id gives
			// EXP_MISSION_REQUIRED and a non-numeric one gives EXP_NUMERO_MISSION_NOT_VALIDE. Both
			// pass through the catch, which rethrows a new exception with the same message.
			if(!StringUtils.isNotEmpty(missionVO.getId())){
				
				throw new ValidationUnitaireException("EXP_MISSION_REQUIRED");
			}
			else if(!StringUtils.isNumeric(missionVO.getId())) {	
				
				throw new ValidationUnitaireException("EXP_NUMERO_MISSION_NOT_VALIDE");
			}
			
			// Digit strings beyond the long range pass isNumeric but fail here. They come out as a
			// ValidationUnitaireException carrying the NumberFormatException message.
			mission.setId(Long.valueOf(missionVO.getId()));
			
			listOut.add(mission);
		}
		catch(Exception e) 
		
		{
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		
		}
		
		return listOut;
		
	}

}
