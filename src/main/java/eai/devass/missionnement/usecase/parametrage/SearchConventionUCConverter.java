/*
 * Converts a search value object into a business object on the way in, and converts the result
 * items back into value objects on the way out. On the way out, item 0 is the business result
 * list. With one item the converted list is returned directly. With more items the converted list
 * is wrapped in a map keyed by "list" plus the simple class name of its first element.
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

public class SearchConventionUCConverter extends ValueObjectConverterAbst {

	// ###################
	// ## Attributes ##
	// ###################

	/** Service Validate Tools **/
	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		List listResultVO;
		// A null or empty item list means there is no result, and the caller gets null.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		} else {
			listResultVO = new ArrayList();
			try {
				List listResultBO = (List) listeItems.get(0);
				listResultVO = ConverterTools.getInstance().convertToListObjectVO(listResultBO);
				// With exactly one item, the value-object list is returned as is.
				if (listeItems.size() <= 1) {
					return listResultVO;
				}
				// Items after the first are never read. If the converted list is empty, an empty
				// map is returned. For example, a first element of class ConventionVO gives the
				// key "listConventionVO".
				Map map = new HashMap();
				if (listResultVO instanceof List) {
					List list = (List) listResultVO;
					if(list != null && !list.isEmpty())
						map.put("list"+ list.get(0).getClass().getSimpleName(), listResultVO);
				}
				return map;

			} catch (Exception e) {
				// A failure during conversion is passed on to the caller.
				e.printStackTrace();
				throw new IllegalStateException(e);
			}
		}

	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		try {
			// Etape 1 : Convertir en objet business
			Object objectBO = ConverterTools.getInstance().convertToObjectBO((IValueObject) vo);
			listOut.add(objectBO);

		} catch (ValidationUnitaireException e) {
			// The validation exception is rebuilt with both its message and its values. Any other
			// failure, including a vo that is not an IValueObject, keeps only its message.
			throw new ValidationUnitaireException(e.getMessage(), e.getValues());
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}

		return listOut;
	}

}
