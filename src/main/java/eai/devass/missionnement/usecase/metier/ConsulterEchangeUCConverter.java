/*
 * Converts between exchange business objects and their value objects for a consultation. On the
 * way out, doConvertItemsToValueObject reads a list of Echange from the first item and converts
 * each one through ConverterMetier. When a second item is present, it returns the VOs in a map
 * together with that PagerVO. On the way in, doConvertValueObjectToItems builds one Echange from
 * an EchangeVO via ConverterTools, then adds a mission reference, an exchange type and attachment
 * entities taken from the VO.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.modele.parametrage.TypeEchange;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeEchangeVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;

public class ConsulterEchangeUCConverter extends ValueObjectConverterAbst{
	
	/**
	 * Helpers for the two directions: converterTools builds the base business object from a VO,
	 * and converterMetier turns each business object back into a VO.
	 */
	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();
	
	
	/**
	 * Expects the first item to be a List of Echange, and any other content makes a cast fail
	 * inside the try. Returns null for a null or empty input, a map when a pager item follows, and
	 * the plain VO list otherwise.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		
		if(listeItems != null && !listeItems.isEmpty()){
			
			List<EchangeVO> listEchangeVO = new ArrayList<EchangeVO>();
			
			try {
				
				List listEchangeBO = (List)(listeItems.get(0));
				
				Iterator iter = listEchangeBO.iterator();
				
				while(iter.hasNext()){
					
					Echange echange = (Echange)iter.next();
					
					EchangeVO echangeVO = converterMetier.convertirEchangeBO(echange);
					
					listEchangeVO.add(echangeVO);
				}
				
				// A second item is read as the pager. The map key comes from the class of the
				// first converted element, so EchangeVO elements give the key "listEchangeVO". If
				// no exchange was converted, the map holds only "pager".
				if(listeItems.size()>1){
					
					PagerVO pagerVO = (PagerVO) listeItems.get(1);
					Map map = new HashMap();
					if (listEchangeVO != null && !listEchangeVO.isEmpty())
						map.put("list" + listEchangeVO.get(0).getClass().getSimpleName(), listEchangeVO);
					map.put("pager", pagerVO);
					return map;
				}else{
					
					System.out.println("");
				}
			
			}
			catch (Exception e) {
				// On any conversion failure the error is printed and rethrown to the caller.
				e.printStackTrace();
				throw new RuntimeException(e);
			}
			// Reached only when there was no pager item.
			return listEchangeVO;
		}
		
		return null;
		
	}

	
	/**
	 * Returns a one-element list holding the built Echange. Any exception inside, including the
	 * validation error for a non-numeric mission id, is printed and rethrown as a
	 * ValidationUnitaireException that keeps only its message.
	 */
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {

		List listOut= new ArrayList();
		EchangeVO echangeVO = (EchangeVO)vo;
		
		try{
			
			Echange echange = (Echange)converterTools.convertToObjectBO(echangeVO);
			
			MissionVO missionVO = echangeVO.getRefMission();
			
			// The mission is linked only when an id is given and passes isNumeric, so "42" becomes
			// a Mission with id 42 and "4a" is rejected. A digit string too long for a long fails
			// in Long.valueOf and is rewrapped by the catch. An absent or empty id leaves the
			// mission field as convertToObjectBO set it.
			if(missionVO !=null && StringUtils.isNotEmpty(missionVO.getId())){
				
				if(!StringUtils.isNumeric(missionVO.getId())){
					
					throw new ValidationUnitaireException("Le numéro de la mission de l'échange est non valide (doit être numérique)");
				}else{
					
					Mission mission=new Mission(Long.valueOf(missionVO.getId()));
					echange.setRefMission(mission);
					
				}
				
			}
			
			TypeEchangeVO typeEchangeVO = echangeVO.getRefTypeEchange();
			
			if(typeEchangeVO !=null && StringUtils.isNotEmpty(typeEchangeVO.getCode())){
				
				TypeEchange typeEchange = new TypeEchange(typeEchangeVO.getCode());
				echange.setRefTypeEchange(typeEchange);
				
			}
			
			// The attachment list is always replaced, and with no attachments in the VO it becomes
			// an empty list. Each attachment gets its bytes wrapped in a Hibernate blob and a back
			// reference to this exchange. Its type is stored in string form only when present.
			List<PieceJointeEchange> listPieceJointeEchangeBO = new ArrayList<PieceJointeEchange>();
			List<PieceJointeVO> listPieceJointeVO = echangeVO.getRefPieceJointe();
			
			if(listPieceJointeVO !=null && !listPieceJointeVO.isEmpty()){
				
				for(PieceJointeVO pieceJointeVO:listPieceJointeVO){
					
					PieceJointeEchange pieceJointeEchange = new PieceJointeEchange();
					pieceJointeEchange.setFormat(pieceJointeVO.getFormat());
					pieceJointeEchange.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
					pieceJointeEchange.setRefEchange(echange);
					
					if(pieceJointeVO.getType() != null){
						
						pieceJointeEchange.setType(pieceJointeVO.getType().toString());
						
					}
					
					listPieceJointeEchangeBO.add(pieceJointeEchange);
				}
				
				
			}
			
			echange.setRefPieceJointe(listPieceJointeEchangeBO);
			
			listOut.add(echange);
			
			return listOut;
			
		}catch(Exception e){
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		
		}


	}

}
