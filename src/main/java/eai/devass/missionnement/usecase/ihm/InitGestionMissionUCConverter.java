/*
 * Turns a use case's ordered result items into one map of value-object lists, each under a fixed
 * screen key. doConvertItemsToValueObject reads indices 0 to 10 by position. It converts each list
 * with ConverterTools, except the entity list at index 8, and stores each under its key. The
 * reverse direction returns null. The caller must supply the lists in exactly this order, because
 * nothing checks what each index holds.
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

public class InitGestionMissionUCConverter extends ValueObjectConverterAbst {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
	
	//constructeur
	

	public InitGestionMissionUCConverter() {
		super();
	}

	/**
	 * Conversion des items en une instance en value object
	 * Les items doivent être dans l'ordre suivant:
	 * 0- listDomaineActivite
	 * 1- listActivitePrestataire
	 * 2- listPays
	 * 3- listRegion
	 * 4- listVille
	 * 5- listQuartier
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		// Null or empty input gives null, not an empty map, so callers must handle both a null
		// result and missing keys.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		Map map = new HashMap();
		List listDomaineActivite = null;
		List listActivitePrestataire = null;
		List listPays = null;
		List listRegion = null;
		List listVille = null;
		List listQuartier = null;
		List listTypeDossier = null;
		List listNatureMission = null;
		// Map entries are written only after every read and conversion succeeds. An exception
		// here, such as IndexOutOfBoundsException when fewer than 11 items arrive, is printed and
		// an empty map is returned.
		try {
			List listDomaineActiviteBO = (List)listeItems.get(0);
			List listActivitePrestataireBO = (List) listeItems.get(1);
			List listPaysBO = (List) listeItems.get(2);
			List listRegionBO = (List) listeItems.get(3);
			List listVilleBO = (List) listeItems.get(4);
			List listQuartierBO = (List) listeItems.get(5);
			List listNatureMissionBO = (List)listeItems.get(6);
			List listTypeDossierBO = (List)listeItems.get(7);
			// Index 8 is kept as received, without conversion, and the same list instance is
			// stored under two keys below.
			List listEntiteOrg = (List)listeItems.get(8);
			List listBrancheBO = (List)listeItems.get(9);
			List listGarantieBrancheBO = (List)listeItems.get(10);
			listDomaineActivite = ConverterTools.getInstance().convertToListObjectVO(listDomaineActiviteBO);
			listActivitePrestataire = ConverterTools.getInstance().convertToListObjectVO(listActivitePrestataireBO);
			listPays = ConverterTools.getInstance().convertToListObjectVO(listPaysBO);
			listRegion = ConverterTools.getInstance().convertToListObjectVO(listRegionBO);
			listVille = ConverterTools.getInstance().convertToListObjectVO(listVilleBO);
			listQuartier = ConverterTools.getInstance().convertToListObjectVO(listQuartierBO);
			listNatureMission = ConverterTools.getInstance().convertToListObjectVO(listNatureMissionBO);
			listTypeDossier = ConverterTools.getInstance().convertToListObjectVO(listTypeDossierBO);
			List listBranche = ConverterTools.getInstance().convertToListObjectVO(listBrancheBO);
			List listGarantieBranche = ConverterTools.getInstance().convertToListObjectVO(listGarantieBrancheBO);
			
			map.put("listDomaineActivite", listDomaineActivite);
			map.put("listActivitePrestataire", listActivitePrestataire);
			map.put("listPays", listPays);
			map.put("listRegion", listRegion);
			map.put("listVille", listVille);
			map.put("listQuartier", listQuartier);
			map.put("listNatureMission", listNatureMission);
			// The type-dossier list is stored under the key listMissionRatacheA.
			map.put("listMissionRatacheA", listTypeDossier);
			map.put("listEntiteCreatrice", listEntiteOrg);
			// The creator and destination keys share one list object, so a change made through one
			// key is seen through the other.
			map.put("listEntiteDestinatrice", listEntiteOrg);
			map.put("listBranche", listBranche);
			map.put("listGarantieBranche", listGarantieBranche);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}

	/**
	 * Only the items-to-map direction is supported; this one always returns null.
	 */
	public List doConvertValueObjectToItems(Object value)
			throws ValidationUnitaireException, ValidationException {
		return null;
	}

}
