/*
 * Converts the first result item, a list of activity domains, through ConverterTools and returns
 * it in a map under listDomaineActivite. Items after index 0 are ignored, and the reverse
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

public class InitPrestationUCConverter extends ValueObjectConverterAbst {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
	
	//constructeur
	

	public InitPrestationUCConverter() {
		super();
	}

	/**
	 * Conversion des items en une instance en value object
	 * Les items doivent être dans l'ordre suivant:
	 * 0- listDomaineActiviteBO
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		// A null or empty item list returns null, so the caller gets no map at all.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		Map map = new HashMap();
		List listDomaineActiviteVO = null;
		try {
			List listDomaineActiviteBO = (List)listeItems.get(0);
			listDomaineActiviteVO = ConverterTools.getInstance().convertToListObjectVO(listDomaineActiviteBO);
			
			map.put("listDomaineActivite", listDomaineActiviteVO);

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
