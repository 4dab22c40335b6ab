/*
 * Builds a map from the three result items of InitConventionUC. The domain and prestation lists go
 * through ConverterTools.convertToListObjectVO, while the entity list is stored as received. Null
 * or empty input gives null. Any exception is printed and the map is still returned.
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

public class InitConventionUCConverter extends ValueObjectConverterAbst {
	
	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	public Object doConvertItemsToValueObject(List listeItems) {
		if (listeItems != null && !listeItems.isEmpty()) {
			Map map = new HashMap();
			List listDomaineActiviteVO = null;
			List listPrestationVO = null;
			try {
				/* Recupération du 1er objet DomaineActivite depuis le UC */
				List listResultBO = (List) listeItems.get(0);
				/* Recupération du 2eme objet Prestation depuis le UC */
				List listResultBO1 = (List) listeItems.get(1);
				/* Recupération du 3eme objet, la liste des entites, depuis le UC */
				List listEntiteOrgVO = (List) listeItems.get(2);
				/* Conversion des listes vers VO */
				listDomaineActiviteVO = (List) ConverterTools.getInstance().convertToListObjectVO(listResultBO);
				listPrestationVO = (List) ConverterTools.getInstance().convertToListObjectVO(listResultBO1);
				// All three puts follow the conversions. A list with fewer than three items, which
				// makes get throw IndexOutOfBoundsException, or a failed conversion therefore
				// returns an empty map.
				map.put("listDomaineActivite", listDomaineActiviteVO);
				map.put("listPrestation", listPrestationVO);
				// Stored exactly as the use case got it from orgServicesTools.getListEntite, with
				// no ConverterTools step.
				map.put("listEntite", listEntiteOrgVO);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return map;
		}
		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		return null;
	}

}
