/*
 * Converts between value objects and business objects for the delete use case. Inbound, one value
 * object becomes a single-element list holding its business object. Outbound, the first item is
 * turned back into a value object. Conversion errors are reported as ValidationUnitaireException
 * on the way in and as a null result on the way out.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.validation.ValidateTools;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class DeletePrestataireNovassUCConverter extends ValueObjectConverterAbst
implements IMessageException {

	/**
	 * The validation helper is fetched from ServicesFactory when the converter is constructed, so
	 * the factory must already be configured by then.
	 */
	ValidateTools validateTools = (ValidateTools) ServicesFactory
	.getService(ValidateTools.class);
	
	ConverterTools converterTools = ConverterTools.getInstance();

	public Object doConvertItemsToValueObject(List listeItems) {
		// Only the first item is read; an empty list makes get(0) throw before the null check is
		// reached.
		TarifPrestationNovass Tar = (TarifPrestationNovass) listeItems.get(0);
		if (Tar == null) {
			return null;
		}
		try {
			return converterTools.converteToObjectVO(Tar);
		} catch (Exception e) {
			return null;
		}
	}
	
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		try {
			Object objectBO = converterTools.converteToObjectBO((IValueObject) vo);
			listOut.add(objectBO);
			return listOut;
		} catch (ValidationUnitaireException e) {
			throw new ValidationUnitaireException(e.getMessage(), e.getValues());
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}
	}

}
