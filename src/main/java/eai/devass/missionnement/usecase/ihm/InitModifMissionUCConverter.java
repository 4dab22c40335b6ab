/*
 * Turns the three result items of InitModifMissionUC into a map for the modification screen:
 * entities under listEntiteDestinatrices, type dossiers under listMissionRatacheA and natures
 * under listNatureMissions. Only the last two pass through ConverterTools, and the reverse
 * direction returns null.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.ValidateTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitModifMissionUCConverter extends ValueObjectConverterAbst {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
	
	//constructeur
	

	public InitModifMissionUCConverter() {
		super();
	}

	/**
	 * Conversion des items en une instance en value object
	 * Les items doivent être dans l'ordre suivant:
	 * 0- listEntiteDestinatrices
	 * 1- listTypeDossierBO
	 * 2- listNatureMissionBO
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		// Null or empty input yields null instead of a map.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		Map map = new HashMap();
		
		try {
			List listEntiteOrgBO = (List)listeItems.get(0);
			List listTypeDossierBO = (List)listeItems.get(1);
			List listNatureMissionBO = (List) listeItems.get(2);
			
			// Entities are placed in the map as received, with no value-object conversion.
			List listEntiteOrgVO = listEntiteOrgBO;
			List listTypeDossier = ConverterTools.getInstance().convertToListObjectVO(listTypeDossierBO);
			List listNatureMissionVO = ConverterTools.getInstance().convertToListObjectVO(listNatureMissionBO);
			
			map.put("listEntiteDestinatrices", listEntiteOrgVO);
			map.put("listMissionRatacheA", listTypeDossier);
			map.put("listNatureMissions", listNatureMissionVO);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}

	/**
	 * Reverse conversion is not supported and returns null.
	 */
	public List doConvertValueObjectToItems(Object value)
			throws ValidationUnitaireException, ValidationException {
		return null;
	}

}
