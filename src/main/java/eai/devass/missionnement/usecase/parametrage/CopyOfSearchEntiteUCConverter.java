/*
 * Converts a search result for display, and converts a search criterion for the query. The result
 * list holds, as its first item, the whole list of business objects found, and ConverterTools
 * turns that list into a list of value objects. The criterion value object becomes a single
 * business object in a one-element list.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.ValidateTools;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class CopyOfSearchEntiteUCConverter extends ValueObjectConverterAbst {
	
	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		// Null or empty input returns null. A conversion failure is raised as an unchecked
		// exception.
		if (listeItems == null || listeItems.isEmpty())
			return null;

		List listResultVO = new ArrayList();
		try {
			// The first item is itself the list, so a result of three business objects arrives as
			// one item and leaves as a list of three value objects.
			List listResultBO = (List) listeItems.get(0);
			listResultVO = ConverterTools.getInstance().convertToListObjectVO(listResultBO);

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return listResultVO;
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		try {
			Object objectBO = ConverterTools.getInstance().convertToObjectBO((IValueObject) vo);
			listOut.add(objectBO);
			return listOut;
		} catch (ValidationUnitaireException e) {
			throw new ValidationUnitaireException(e.getMessage(), e.getValues());
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}

	}
}
