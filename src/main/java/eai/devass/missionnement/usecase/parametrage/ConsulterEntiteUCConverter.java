/*
 * Converts one business object to its value object for a consultation, and a value object back to
 * a business object, both through the ConverterTools singleton. Reading uses only the first item
 * of the list, and writing wraps the converted business object in a one-element list.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.ValidateTools;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ConsulterEntiteUCConverter extends ValueObjectConverterAbst {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		if (listeItems == null || listeItems.isEmpty())
			return null;

		Object objectBO = null;
		EntiteBO entiteBO = null;
		IValueObject entiteVO = null;
		try {

			// Only the first item is read, and any others are ignored. If the cast or the
			// conversion throws, the trace is printed and null is returned.
			entiteBO = (EntiteBO) listeItems.get(0);

			entiteVO = (IValueObject) ConverterTools.getInstance().convertToObjectVO(entiteBO);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return entiteVO;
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
