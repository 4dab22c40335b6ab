package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.ValidateTools;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Converter pour amener le resultat au couche VO
 *
 */
public class SavePrestataireNovassUCConverter extends ValueObjectConverterAbst {

    ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
    ConverterTools converterTools = ConverterTools.getInstance();

    public Object doConvertItemsToValueObject(List a_liste) {
	// An empty a_liste throws IndexOutOfBoundsException before the null check is reached.
	TarifPrestationNovass Tar = (TarifPrestationNovass) a_liste.get(0);

	if (Tar == null)
	    return null;
	try {
	    // The single tarif is converted back to its VO.
	    return converterTools.converteToObjectVO(Tar);
	} catch (Exception e) {
	    // A conversion failure is rethrown unchecked, so callers can tell it apart from a null
	    // item.
	    throw new RuntimeException(e);
	}
    }

    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
	List listOut = new ArrayList(); // je cree ma liste de sortie de mon Objet
					// BO
	try {
	    // The BO is wrapped in a one-element list.
	    Object objectBO = converterTools.converteToObjectBO((IValueObject) vo);
	    listOut.add(objectBO);
	    return listOut;
	} catch (ValidationUnitaireException e) {
	    // Validation values are kept. Other exceptions keep only their message.
	    throw new ValidationUnitaireException(e.getMessage(), e.getValues());
	} catch (Exception e) {
	    throw new ValidationUnitaireException(e.getMessage());
	}
    }

}
