/*
 * Converts the three result items of InitTarifUC into one map. Index 0 (mission natures) and index
 * 1 (Prestation objects) become value-object lists through ConverterTools. Index 2, the
 * organisational entities, is stored unchanged under "listEntite".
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

public class InitTarifUCConverter extends ValueObjectConverterAbst {

    ValidateTools validateTools =
        (ValidateTools)ServicesFactory.getService(ValidateTools.class);

    public InitTarifUCConverter() {
        super();
    }
    public Object doConvertItemsToValueObject(List listeItems) {

        // Null or empty input returns null instead of an empty map.
        if (listeItems == null || listeItems.isEmpty())
            return null;

        Map map = new HashMap();
        List listEntiteOrgVO = null;
        List listPrestationVO = null;
        List listNatureMissionVO = null;


        try {
            List listResultBO = (List)listeItems.get(0);
            List listResultBO1 = (List)listeItems.get(1);
            // The three get calls come before both conversions, so a two-item list fails here and
            // the catch returns an empty map.
            listEntiteOrgVO = (List)listeItems.get(2);

            listNatureMissionVO =
                    ConverterTools.getInstance().convertToListObjectVO(listResultBO);
            listPrestationVO =
                    ConverterTools.getInstance().convertToListObjectVO(listResultBO1);

            // Puts happen only after both conversions succeed, so on any exception the caller gets
            // an empty map and the error is only printed.
            map.put("listNatureMission", listNatureMissionVO);
            map.put("listPrestation", listPrestationVO);
            map.put("listEntite", listEntiteOrgVO);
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
