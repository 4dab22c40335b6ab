/*
 * Converts between the framework's item lists and a single user for user creation. Outgoing value
 * objects are validated in the CREATE context and then wrapped in a one-element list. Results are
 * read back from the first item.
 */
package eai.devass.missionnement.usecase.authentification;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.ValidateTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class CreateUserUCConverter extends ValueObjectConverterAbst {
    /**
     * Fetched from the service factory when the converter is constructed.
     */
    ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    public Object doConvertItemsToValueObject(List listeItems) {

        Utilisateur utilisateur = null;
        try {
            // An empty list throws here; the stack trace is printed and null is returned.
            utilisateur = (Utilisateur) listeItems.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return utilisateur;
    }

    @Override
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
        List listOut = new ArrayList();
        try {
            this.validateTools.validateVO(vo, Validate.Context.CREATE);
        } catch (ValidationUnitaireException e) {
            // The exception is rebuilt with the same message and values, so per-field detail
            // reaches the caller.
            throw new ValidationUnitaireException(e.getMessage(), e.getValues());
        } catch (Exception e) {
            // Any other failure keeps only its message.
            throw new ValidationUnitaireException(e.getMessage());
        }


        // Reached only after validation passes; the value object is passed on unchanged.
        listOut.add(vo);
        return listOut;
    }
}
