/*
 * Converts a consultation by receipt id. A MissionQuittanceVO becomes a MissionQuittance holding
 * only its numeric id. The returned list of Reglement becomes a list of ReglementVO through
 * ConverterMetier.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.modele.metier.Reglement;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.MissionQuittanceVO;
import eai.devass.missionnement.valueobjects.metier.ReglementVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

public class ConsulterQuittancePrestationUCConverter extends ValueObjectConverterAbst{

	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();
	
	
	/**
	 * The first item must be a list of Reglement. If it is null or holds another type, the error
	 * is printed and the VOs built so far are returned, which may be an empty list. Null or empty
	 * input gives null.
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

	/**
	 * Returns a one-element list with the search object. An id like "305" is accepted as 305,
	 * while null or "" fails the first check and "30a" fails the second. Every exception is
	 * rethrown as a ValidationUnitaireException that keeps only the message.
	 */
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut= new ArrayList<List>();
		
		MissionQuittanceVO missionQuittanceVO=(MissionQuittanceVO) vo;
		
		try{
			
			MissionQuittance missionQuittance = new MissionQuittance();
			
			if(!StringUtils.isNotEmpty(missionQuittanceVO.getId())){
				
				throw new ValidationUnitaireException("L'identifiant de la quittance doit être renseigné pour la consultation");
			}
			else if(!StringUtils.isNumeric(missionQuittanceVO.getId())) {	
				
				throw new ValidationUnitaireException("L'identifiant de la quittance est non valide (doit être numérique)");
			}
			
			missionQuittance.setId(Long.valueOf(missionQuittanceVO.getId()));
			
			listOut.add(missionQuittance);
		}
		catch(Exception e) 
		
		{
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		
		}
		
		return listOut;
		
	}

}
