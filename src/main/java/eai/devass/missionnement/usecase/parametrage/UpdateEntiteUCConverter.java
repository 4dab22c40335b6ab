/*
 * Checks a value object in the UPDATE context and converts it into the single business object item
 * that UpdateEntiteUC reads from the item store. The reverse direction returns null.
 */
package eai.devass.missionnement.usecase.parametrage;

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

public class UpdateEntiteUCConverter extends ValueObjectConverterAbst {

	// ###################
	// ## Attributes ##
	// ###################

	/** Service Validate Tools **/
	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		return null;
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		try {

			// #### Business Validations ####
			// Etape 1 : Valide VO
			validateTools.validateVO(vo, Validate.Context.UPDATE);

			// Etape 2 : Convertir en objet business
			Object objectBO = ConverterTools.getInstance().convertToObjectBO((IValueObject) vo);
			listOut.add(objectBO);

		} catch (ValidationUnitaireException e) {
			// The validation exception is rebuilt with its values. Any other failure, such as a vo
			// that is not an IValueObject, keeps only its message.
			throw new ValidationUnitaireException(e.getMessage(), e.getValues());
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}

		return listOut;
	}

}
