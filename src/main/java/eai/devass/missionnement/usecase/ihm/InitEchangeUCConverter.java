/*
 * Converts the first result item, a business-object list of exchange types, through ConverterTools
 * and returns it in a map under listTypeEchange. A null or empty item list gives null. Any
 * exception is printed while the map is still returned.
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

public class InitEchangeUCConverter extends ValueObjectConverterAbst {

		ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

		public Object doConvertItemsToValueObject(List listeItems) {
			if (listeItems != null && !listeItems.isEmpty()) {
				Map map = new HashMap();
				List listTypeEchangeVO = null;
				try {
					/* Recupération du 1er objet, la liste des types d'echange, depuis le UC */
					List listResultBO = (List) listeItems.get(0);
					/* Conversion de la liste vers VO */
					listTypeEchangeVO = (List) ConverterTools.getInstance().convertToListObjectVO(listResultBO);
					// The put follows the conversion. When the cast or the conversion fails, the
					// returned map is empty rather than null.
					map.put("listTypeEchange", listTypeEchangeVO);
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
