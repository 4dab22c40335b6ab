/*
 * Prepares the creation of an entity. The incoming value object is validated in the CREATE context
 * and converted into a business object, and the saved business object is converted back to a value
 * object for the reply.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.ValidateTools;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class CreateEntiteUCConverter extends ValueObjectConverterAbst {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	ConverterTools converterTools = ConverterTools.getInstance();

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {

		EntiteBO entiteBO = (EntiteBO) listeItems.get(0);
		// A null first item gives a null reply, and only the first item is converted.
		if (entiteBO == null)
			return null;

		try {
			return converterTools.convertToObjectVO(entiteBO);
		} catch (Exception e) {
			// Conversion failures are rethrown unchecked with their cause.
			throw new RuntimeException(e);
		}

	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		try {
			// Validation runs before conversion, so an invalid value object never becomes a
			// business object.
			validateTools.validateVO(vo, Validate.Context.CREATE);
			Object objectBO = converterTools.convertToObjectBO((IValueObject) vo);
			listOut.add(objectBO);
			return listOut;
		} catch (ValidationUnitaireException e) {
			throw new ValidationUnitaireException(e.getMessage(), e.getValues());
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}

	}

}
