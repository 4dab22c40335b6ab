/*
 * Turns the first result item, a list of business objects, into a list of value objects and
 * returns it in a map under the key "listTypeReference". The conversion goes one way only, from
 * items to the map.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.ValidateTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitReferenceUCConverter extends ValueObjectConverterAbst {
    ValidateTools validateTools =
        (ValidateTools)ServicesFactory.getService(ValidateTools.class);
    public InitReferenceUCConverter() {
        super();
    }

    public Object doConvertItemsToValueObject(List listeItems) {

        // A null or empty item list gives null rather than an empty map, so callers must handle
        // both outcomes.
        if (listeItems == null || listeItems.isEmpty())
            return null;

        Map map = new HashMap();
        List listTypeReferenceVO = null;
        try {
            List listResultBO = (List)listeItems.get(0);
            listTypeReferenceVO =
                    ConverterTools.getInstance().convertToListObjectVO(listResultBO);
            // If the cast or the conversion throws, the exception is printed and the map comes
            // back empty, without this key.
            map.put("listTypeReference", listTypeReferenceVO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException,
                                                              ValidationException {
        return null;
    }
}
