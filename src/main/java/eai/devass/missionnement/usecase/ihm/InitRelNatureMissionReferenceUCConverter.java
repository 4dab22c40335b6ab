/*
 * Converts the three result lists of InitRelNatureMissionReferenceUC into value-object lists and
 * returns them in one map under "listDomaineActivite", "listNatureMission" and "listReference".
 * Position in the item list decides the key: index 0 holds domains, 1 natures and 2 references.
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

public class InitRelNatureMissionReferenceUCConverter extends ValueObjectConverterAbst {
    ValidateTools validateTools =
        (ValidateTools)ServicesFactory.getService(ValidateTools.class);

    public InitRelNatureMissionReferenceUCConverter() {
        super();
    }

    public Object doConvertItemsToValueObject(List listeItems) {

        // Null or empty input returns null, not an empty map.
        if (listeItems == null || listeItems.isEmpty())
            return null;

        Map map = new HashMap();
        List listDomaineActiviteVO = null;
        List listNatureMissionVO = null;
        List listReferenceVO = null;
        try {
            // All three get calls run before any conversion, so a list with only two items throws
            // at get(2). The catch below then yields an empty map.
            List listResultBO = (List)listeItems.get(0);
            List listResultBO1 = (List)listeItems.get(1);
            List listResultBO2 = (List)listeItems.get(2);
            listDomaineActiviteVO =
                    ConverterTools.getInstance().convertToListObjectVO(listResultBO);
            listNatureMissionVO =
                    ConverterTools.getInstance().convertToListObjectVO(listResultBO1);
            listReferenceVO =
                    ConverterTools.getInstance().convertToListObjectVO(listResultBO2);

            // Keys are put only after all three conversions succeed, so a failure leaves the map
            // empty rather than half filled.
            map.put("listDomaineActivite", listDomaineActiviteVO);
            map.put("listNatureMission", listNatureMissionVO);
            map.put("listReference", listReferenceVO);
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
