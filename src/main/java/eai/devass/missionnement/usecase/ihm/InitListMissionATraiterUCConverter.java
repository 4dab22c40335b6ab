/*
 * Turns two ordered result items, the états at index 0 and the mission natures at index 1, into a
 * map of value-object lists keyed listEtatVO and listNatureMissionVO. The reverse direction
 * returns null.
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

public class InitListMissionATraiterUCConverter extends ValueObjectConverterAbst {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
	
	//constructeur
	

	public InitListMissionATraiterUCConverter() {
		super();
	}

	/**
	 * Conversion des items en une instance en value object
	 * Les items doivent être dans l'ordre suivant:
	 * 0- listEtatVO
	 * 1- listNatureMissionVO
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		// Null or empty input yields null instead of a map.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		Map map = new HashMap();
		
		// If either read or conversion throws, for example with a one-element input, the trace is
		// printed and the map comes back empty, because both puts follow the conversions.
		try {
			List listEtatBO = (List)listeItems.get(0);
			List listNatureMissionBO = (List) listeItems.get(1);
			
			List listEtatVO = ConverterTools.getInstance().convertToListObjectVO(listEtatBO);
			List listNatureMissionVO = ConverterTools.getInstance().convertToListObjectVO(listNatureMissionBO);
			
			map.put("listEtatVO", listEtatVO);
			map.put("listNatureMissionVO", listNatureMissionVO);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}

	public List doConvertValueObjectToItems(Object value)
			throws ValidationUnitaireException, ValidationException {
		return null;
	}

}
