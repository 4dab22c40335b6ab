/*
 * Adapts the input and output of the allowed-actions lookup for a mission. On input, the MissionVO
 * is converted to a Mission with no field checks and passed as the single item. On output, the
 * first result item is returned as a list of Fonctionnalite. A null or empty result list gives
 * null rather than an empty list.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Fonctionnalite;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ChercherActionsAutoriseUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();
	
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");  
	
	public Object doConvertItemsToValueObject(List listeItems) {
		
		// A null or empty result gives null, not an empty list, so callers must handle null.
		if(listeItems == null || listeItems.isEmpty())
			return null;

		List<Fonctionnalite> listActions = new ArrayList<Fonctionnalite>();
		try {
			// The cast to List is checked only against List itself. If the first item is not a
			// List, the ClassCastException is printed and the empty list created above is
			// returned; wrong element types surface only when callers read the elements.
			listActions = (List<Fonctionnalite>)listeItems.get(0);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listActions;
	}

	/**
	 * Nothing is validated here; any conversion failure becomes a ValidationUnitaireException with
	 * the original message.
	 */
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		
		List listOut = new ArrayList();
		MissionVO missionVO = (MissionVO)vo;
		
        try {
    
            Mission mission = (Mission)converterTools.convertToObjectBO(missionVO);
            listOut.add(mission);
        } catch (Exception e) {
            e.printStackTrace(); 
            throw new ValidationUnitaireException(e.getMessage());
        }
		
		return listOut;
	}
}
