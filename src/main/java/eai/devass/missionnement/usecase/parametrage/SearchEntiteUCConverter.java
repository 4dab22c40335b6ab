/*
 * Converts search criteria into a business object for SearchEntiteUC and converts its result items
 * back. Item 0 is the business result list, which is turned into value objects. If an item 1
 * exists, it is taken as the pager. The list and the pager are then returned together in a map
 * under "pager" and "list" plus the simple class name of the first element.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.ValidateTools;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class SearchEntiteUCConverter extends ValueObjectConverterAbst {

	// ###################
	// ## Attributes ##
	// ###################

	/** Service Validate Tools **/
	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		List listResultVO;
		// A null or empty item list gives null.
		if (listeItems == null || listeItems.isEmpty())
			return null;
		else {
			listResultVO = new ArrayList();
			try {
				List listResultBO = (List) listeItems.get(0);
				listResultVO = ConverterTools.getInstance().convertToListObjectVO(listResultBO);
				// With no pager item, the plain value-object list is returned instead of a map.
				if (listeItems.size() <= 1)
					return listResultVO;

				// If this item is not a PagerVO, the cast fails and the error is raised.
				PagerVO pagerVO = (PagerVO) listeItems.get(1);

				// For example, results of class XyzVO go under the key "listXyzVO". An empty
				// result list adds no list key, so the map holds only "pager".
				Map map = new HashMap();
				if (listResultVO instanceof List) {
					List list = (List) listResultVO;
					if(list != null && !list.isEmpty() )
						map.put("list" +list.get(0).getClass().getSimpleName(), listResultVO);
				}
				map.put("pager", pagerVO);

				return map;

			} catch (Exception e) {
				// Any conversion failure is rethrown as an unchecked exception that wraps the
				// cause.
				throw new RuntimeException(e);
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
			// The validation exception is rebuilt with its message and values. Any other failure
			// keeps only its message.
			throw new ValidationUnitaireException(e.getMessage(), e.getValues());
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}

		return listOut;
	}

}
