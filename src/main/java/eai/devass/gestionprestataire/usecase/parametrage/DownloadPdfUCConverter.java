/*
 * Converts between LiaisonPrestataireBranche entities and their value objects. To items, only the
 * VO id is carried over, into a new entity returned as a one-element list. Back to a value object,
 * the incoming list is checked only for being non-null and non-empty, and its contents are never
 * read.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.missionnement.modele.parametrage.LiaisonPrestataireBranche;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.LiaisonPrestataireBrancheVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class DownloadPdfUCConverter extends ValueObjectConverterAbst {

    ConverterTools converterTools = ConverterTools.getInstance();

    @Override
    public Object doConvertItemsToValueObject(List listeItems) {
        // Null or empty input returns null. Otherwise the map always holds one new VO under the
        // key "LiaisonPrestataireBrancheVO", whose scanned-convention field is an empty string.
        if (listeItems != null && !listeItems.isEmpty()) {
            Map map = new HashMap();
            LiaisonPrestataireBrancheVO liaisonPrestataireBrancheVO = new LiaisonPrestataireBrancheVO();
            byte[] byteArray = null;
            StringBuilder aux = new StringBuilder("");
            liaisonPrestataireBrancheVO.setConventionScannee(aux.toString());

            map.put("LiaisonPrestataireBrancheVO", liaisonPrestataireBrancheVO);

            return map;
        } else {
            return null;
        }
    }

    @Override
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

        List listOut = new ArrayList();
        // The cast requires vo to be a LiaisonPrestataireBrancheVO; anything else throws
        // ClassCastException.
        LiaisonPrestataireBrancheVO liaisonPrestataireBrancheVO = (LiaisonPrestataireBrancheVO) vo;
        LiaisonPrestataireBranche liaison = new LiaisonPrestataireBranche();

        // The id must be a decimal long such as "42"; null or non-digits make Long.valueOf throw
        // NumberFormatException.
        liaison.setId(Long.valueOf(liaisonPrestataireBrancheVO.getId()));
        listOut.add(liaison);
        return listOut;
    }
}
