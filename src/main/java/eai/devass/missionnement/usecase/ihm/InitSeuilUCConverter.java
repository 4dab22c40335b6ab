/*
 * Maps the five result items of InitSeuilUC into one map. Items 0 to 3 (profiles, activity
 * domains, provider activities and mission natures) go through ConverterTools to become
 * value-object lists. Item 4, the organisational entities, is stored as received under
 * "listEntite".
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

public class InitSeuilUCConverter extends ValueObjectConverterAbst {
    ValidateTools validateTools =
        (ValidateTools)ServicesFactory.getService(ValidateTools.class);
    public InitSeuilUCConverter() {
        super();
    }


    public Object doConvertItemsToValueObject(List listeItems) {

        // Null or empty input gives null, not an empty map.
        if (listeItems == null || listeItems.isEmpty())
            return null;

        Map map = new HashMap();
        List listEntiteOrgVO = null;
        List listProfilVO = null;
        List listDomaineActiviteVO = null;
        List listActivitePrestataire = null;
        List listNatureMissionVO = null;

        try {
            List listResultBO = (List)listeItems.get(0);
            List listResultBO1 = (List)listeItems.get(1);
            List listResultBO2 = (List)listeItems.get(2);
            List listResultBO3 = (List)listeItems.get(3);
            // All five get calls come first, so input with only four items throws at get(4) and
            // the catch returns an empty map. Input with fewer than five items never gives a
            // partial result.
            listEntiteOrgVO = (List)listeItems.get(4);

            // Each converted list follows the item order: index 0 becomes profiles, 1 domains, 2
            // provider activities and 3 natures. Reordering the add calls in InitSeuilUC would put
            // these lists under the wrong keys.
            listProfilVO = ConverterTools.getInstance().convertToListObjectVO(listResultBO);
            listDomaineActiviteVO = ConverterTools.getInstance().convertToListObjectVO(listResultBO1);
            listActivitePrestataire = ConverterTools.getInstance().convertToListObjectVO(listResultBO2);
            listNatureMissionVO = ConverterTools.getInstance().convertToListObjectVO(listResultBO3);

            // Nothing is put until every conversion has succeeded, so the map is either fully
            // filled or empty.
            map.put("listProfil", listProfilVO);
            map.put("listDomaineActivite", listDomaineActiviteVO);
            map.put("listActivitePrestataire", listActivitePrestataire);
            map.put("listNatureMission", listNatureMissionVO);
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
