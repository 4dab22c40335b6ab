/*
 * Converts between a quittance consultation request and its result. doConvertValueObjectToItems
 * turns the incoming MissionQuittanceVO into a single MissionQuittance that carries only a
 * validated numeric id. doConvertItemsToValueObject turns the first MissionQuittance of the result
 * list back into a MissionQuittanceVO through the shared ConverterMetier instance. Both directions
 * handle one object, never a list.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.MissionQuittanceVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

public class ConsulterQuittanceUCConverter extends ValueObjectConverterAbst
{
    ConverterTools converterTools = ConverterTools.getInstance();
    ConverterMetier converterMetier = ConverterMetier.getInstance();
    
    public ConsulterQuittanceUCConverter() {
        super();
    }

    @Override
    public Object doConvertItemsToValueObject(List listeItems) {
         // Returns null instead of converting when there is nothing to read, including when the
         // first item is null, so callers must treat null as no quittance.
         if (listeItems == null || listeItems.isEmpty() || listeItems.get(0) == null) {
            return null;
        }
        MissionQuittanceVO missionQuittanceVO = null;
        // Any conversion failure is rethrown unchecked, with the original exception as its cause.
        try {
            MissionQuittance missionQuittance = (MissionQuittance)listeItems.get(0);
            missionQuittanceVO = converterMetier.convertirMissionQuittanceBO(missionQuittance);
            System.out.println("");
            
        } catch (Exception e) { e.printStackTrace(); throw new RuntimeException(e); }
        return missionQuittanceVO;
    }

    @Override
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException{
        List listOut = new ArrayList();
        MissionQuittanceVO missionQuittanceVO = (MissionQuittanceVO)vo;
        try {
            // The emptiness test must run before isNumeric, because commons-lang isNumeric returns
            // true for an empty string; for example "" fails the first test and "12a" fails the
            // second.
            MissionQuittance missionQuittance = new MissionQuittance(); 
            
            //Contrôles de validation pour la consultation
            if(!StringUtils.isNotEmpty(missionQuittanceVO.getId())) {
                throw new ValidationUnitaireException("L'identifiant de la quittance doit être renseigné pour la consultation");
            }else if(!StringUtils.isNumeric(missionQuittanceVO.getId())) {
                throw new ValidationUnitaireException("L'identifiant de la quittance est non valide (doit être numérique)");
            }
            // isNumeric accepts digits only, so no sign or space reaches Long.valueOf; an id too
            // long for a long still throws NumberFormatException, and the catch below turns it
            // into a ValidationUnitaireException carrying that message.
            missionQuittance.setId(Long.valueOf(missionQuittanceVO.getId()));

            listOut.add(missionQuittance);
            return listOut;
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including the two validation exceptions above, leaves as a new
            // ValidationUnitaireException that keeps only the original message.
            throw new ValidationUnitaireException(e.getMessage());
        }
    }
}
