/*
 * Turns the five result items of InitRechercheConsultationUC into a map of value-object lists for
 * the search screen. Each index is read by position, passed through ConverterTools and stored
 * under a fixed key. Nothing is put until all five conversions succeed, and the reverse direction
 * returns null.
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

public class InitRechercheConsultationUCConverter extends ValueObjectConverterAbst {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
	
	//constructeur
	

	public InitRechercheConsultationUCConverter() {
		super();
	}

	/**
	 * Conversion des items en une instance en value object
	 * Les items doivent être dans l'ordre suivant:
	 * 0- listDomaineActiviteBO
	 * 1- listActiviteBO
	 * 2- listNatureMission
	 * 3- listEtat
	 * 4- List<TypeDossier> listTypeDossier
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		// Null or empty input yields null rather than an empty map.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		Map map = new HashMap();
		List listDomaineActiviteVO = null;
		List listActivitePrestataireVO = null;
		List listNatureMissionVO = null;
		List listEtatVO = null;
		List listTypeDossierVO = null;
		try {
			List listDomaineActiviteBO = (List)listeItems.get(0);
			List listActiviteBO = (List)listeItems.get(1);
			List listNatureMission = (List)listeItems.get(2);
			// The états list at index 3 is converted like the parametrage lists, even though the
			// use case obtains it through getListeEtat.
			List listEtat = (List)listeItems.get(3);
			List listTypeDossier = (List)listeItems.get(4);
			
			listDomaineActiviteVO = ConverterTools.getInstance().convertToListObjectVO(listDomaineActiviteBO);
			listActivitePrestataireVO = ConverterTools.getInstance().convertToListObjectVO(listActiviteBO);
			listNatureMissionVO = ConverterTools.getInstance().convertToListObjectVO(listNatureMission);
			listEtatVO = ConverterTools.getInstance().convertToListObjectVO(listEtat);
			listTypeDossierVO = ConverterTools.getInstance().convertToListObjectVO(listTypeDossier);
			
			map.put("listDomaineActivite", listDomaineActiviteVO);
			// Provider activities are stored under listActivite.
			map.put("listActivite", listActivitePrestataireVO);
			map.put("listNatureMission", listNatureMissionVO);
			map.put("listEtat", listEtatVO);
			map.put("listTypeDossier", listTypeDossierVO);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}

	/**
	 * Reverse conversion is not supported and returns null.
	 */
	public List doConvertValueObjectToItems(Object value)
			throws ValidationUnitaireException, ValidationException {
		return null;
	}

}
