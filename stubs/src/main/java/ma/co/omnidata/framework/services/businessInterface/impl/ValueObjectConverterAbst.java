// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the converter of a use case: value object to input items before the use case, result items to
// value object after it.
package ma.co.omnidata.framework.services.businessInterface.impl;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public abstract class ValueObjectConverterAbst {

	/**
	 * Receives the objects the use case passed to addResultItem, in call order, and returns the value
	 * object of the result.
	 */
	public abstract Object doConvertItemsToValueObject(List listeItems);

	/**
	 * Checks the value object received and returns the items the use case reads with getItem and
	 * getItems.
	 */
	public abstract List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException;
}
