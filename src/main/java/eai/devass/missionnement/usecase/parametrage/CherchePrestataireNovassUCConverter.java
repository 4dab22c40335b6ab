/*
 * Converts the result of a Novass provider search into value objects, and a single value object
 * into the business object used as the search input. Going out, item 0 of the items must be a list
 * of business objects, which ConverterTools converts to value objects. A lone item gives back that
 * converted list. More items give a map that holds only that list. Going in, the value object
 * becomes a one-element list holding its business object.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.ValidateTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class CherchePrestataireNovassUCConverter extends ValueObjectConverterAbst{

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		if(listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		List	listResultVO= new ArrayList<>();
		try {

			List listResultBO = (List)listeItems.get(0);
			listResultVO = ConverterTools.getInstance().convertToListObjectVO(listResultBO);
			// With one item the caller gets the bare list and never the map.
			if (listeItems.size() <= 1) {
				return listResultVO;
			}
			// Only the converted list goes into the map, under "list" plus the class name of its
			// first element, for example "listPrestataireVO". Items after index 0 are not copied.
			// An empty list leaves the map empty.
			Map map = new HashMap();
			if (listResultVO instanceof List) {
				List list = (List) listResultVO;
				if (list != null && !list.isEmpty())
					map.put("list" + list.get(0).getClass().getSimpleName(), listResultVO);
			}

			return map;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();

		try {

			Object objectBO = ConverterTools.getInstance().convertToObjectBO((IValueObject)vo);
			listOut.add(objectBO);
		
			return listOut;
		}
		catch(ValidationUnitaireException ex) {
			// A validation error keeps both its message and its values. Any other failure keeps
			// only its message.
			throw new ValidationUnitaireException(ex.getMessage(), ex.getValues());
		}
		catch(Exception ex) {
			throw new ValidationUnitaireException(ex.getMessage());
		}


	}
}
