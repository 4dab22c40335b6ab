/*
 * Converts a mission id into a search Mission and turns the returned list of EtatMission back into
 * a MissionVO that carries only reasons. The first state decides: code "13" fills motifAnnulation
 * and code "5" fills motifRefus. A second state with code "5" also fills motifRefus, overriding
 * the first.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.EtatMission;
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

public class ConsulterMotifMissionUCConverter extends ValueObjectConverterAbst{

	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();

	/**
	 * The first item must be a list of EtatMission. An empty list throws in get(0) and, like any
	 * other error here, is only printed, so an empty MissionVO is returned. Null or empty input
	 * gives null.
	 */
	public Object doConvertItemsToValueObject(List listeItems)
	{
		if(listeItems != null && !listeItems.isEmpty()){
			
			MissionVO missionVO=new MissionVO();
		
			try{
				
				List<EtatMission> listEtat=( List<EtatMission>)(listeItems.get(0));
				if(listEtat!=null) {
					
					EtatMission etatMission=listEtat.get(0);
					if(etatMission.getRefEtat().getCode().equals("13")){
						
						missionVO.setMotifAnnulation(etatMission.getMotifEtat());
						
					}else{
						if(etatMission.getRefEtat().getCode().equals("5")){
							
							missionVO.setMotifRefus(etatMission.getMotifEtat());
						}
					}
					
					// Only the first two states are read. For codes ["13", "5"] the VO gets the
					// first state's cancellation reason and the second's refusal reason. For ["5",
					// "13"] only motifRefus is set.
					if(listEtat.size()>1){
						
						EtatMission etatMission1=listEtat.get(1);
						if(etatMission1.getRefEtat().getCode().equals("5")){
							missionVO.setMotifRefus(etatMission1.getMotifEtat());
						}
						
					}
					
					
				}
				
			}catch(Exception e)
			{
				e.printStackTrace();
			}
	
		return missionVO;
		}
		
		return null;
	}
	
	/**
	 * Only a non-empty numeric id is accepted. "17" becomes a Mission with id 17, while "" or
	 * "17a" raises a ValidationUnitaireException with the message shown.
	 */
	public List doConvertValueObjectToItems(Object vo)throws ValidationUnitaireException, ValidationException { 
	
		List listOut= new ArrayList<List>();
		MissionVO missionVO = (MissionVO)vo;
		
		try{
			Mission mission = new Mission();
			
			if(StringUtils.isNotEmpty(missionVO.getId())){
				if(!StringUtils.isNumeric(missionVO.getId())){
					
					throw new ValidationUnitaireException("Le numéro de la mission est non valide (doit être numérique)");
				}
				mission.setId(Long.valueOf(missionVO.getId()));
			}else{
				
				throw new ValidationUnitaireException("Le numéro de la mission doit être renseigné pour la consultation");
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
