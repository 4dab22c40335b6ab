/*
 * Converts a mission consultation request and its result. doConvertValueObjectToItems turns a
 * MissionVO into a search Mission that holds either its dossier number or its numeric id.
 * doConvertItemsToValueObject turns back either a single Mission or a list of them into VOs
 * through ConverterMetier.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

public class ConsulterMissionUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();

	/**
	 * The result shape follows the first item: a Mission gives one MissionVO, a List gives a list
	 * of MissionVO, and anything else returns the input list unchanged. Null or empty input gives
	 * null. Conversion errors are only printed, so a failed single conversion returns null and a
	 * failed list conversion returns the VOs built before the error.
	 */
	public Object doConvertItemsToValueObject(List listeItems)
	{
		if(listeItems != null && !listeItems.isEmpty()){
			System.out.println(listeItems.size());
			if(listeItems.get(0) instanceof Mission){
				MissionVO missionVO=null;
				try{
					Mission mission= (Mission)(listeItems.get(0));
					 missionVO = converterMetier.convertirMissionBO(mission);
					System.out.println("test conv");
				}catch(Exception e){
					e.printStackTrace();
					
				}
				return missionVO;
			}
			
			if(listeItems.get(0) instanceof List<?>){
				List<MissionVO> listMissionVO=new ArrayList<MissionVO>();
				try{
					List<Mission> listMissionBO= (List<Mission>)(listeItems.get(0));
					
					for(Mission missionBO : listMissionBO){
						
						listMissionVO.add(converterMetier.convertirMissionBO(missionBO));
					}
					
					
					System.out.println("test conv");
				}catch(Exception e){
					e.printStackTrace();
					
				}
				
				return listMissionVO;
			}

			return listeItems;
		}
		
		return null;
	}
	
	public List doConvertValueObjectToItems(Object vo)throws ValidationUnitaireException, ValidationException { 
		
		List listOut= new ArrayList<List>();
		MissionVO missionVO = (MissionVO)vo;
		
		try{
			Mission mission = new Mission();
			
			// The dossier number wins when present, and the id is read only when numDossier is
			// empty. With a dossier number the id is not checked at all, so numDossier "D12" with
			// id "x" passes.
			if(StringUtils.isEmpty(missionVO.getNumDossier()))
			{
				if(StringUtils.isNotEmpty(missionVO.getId())){
					if(!StringUtils.isNumeric(missionVO.getId())){
						
						throw new ValidationUnitaireException("Le numéro de la mission est non valide (doit être numérique)");
					}
					// Digit strings too long for a long make Long.valueOf throw, and the catch
					// below rethrows that as a ValidationUnitaireException.
					mission.setId(Long.valueOf(missionVO.getId()));
				}else{
					
					throw new ValidationUnitaireException("Le numéro de la mission doit être renseigné pour la consultation");
				}
				
				
			}else{
				if(StringUtils.isNotEmpty(missionVO.getNumDossier())){
					// Dossier numbers with spaces or punctuation, such as "D-12", fail
					// isAlphanumeric and are rejected.
					if(!StringUtils.isAlphanumeric(missionVO.getNumDossier())){
						
						throw new ValidationUnitaireException("Le numéro  de dossier de la mission est non valide (doit être varchar)");
					}
					mission.setNumDossier(missionVO.getNumDossier());
				}else{
					
					throw new ValidationUnitaireException("Le numéro de dossier du mission doit être renseigné pour la consultation");
				}
				
			}
			
			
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
