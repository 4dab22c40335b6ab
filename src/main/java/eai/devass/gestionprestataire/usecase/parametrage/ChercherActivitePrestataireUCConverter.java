/*
 * Converts between the screen's DomaineActiviteVO and the DomaineActivite model for the activity
 * search. doConvertValueObjectToItems turns the criteria into one DomaineActivite, whose code and
 * libelle ChercherActivitePrestataireUC reads back through getItem. doConvertItemsToValueObject
 * turns the list that use case adds as its result into VOs stored under one map key.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ChercherActivitePrestataireUCConverter extends
		ValueObjectConverterAbst {
	ConverterTools converterTools = ConverterTools.getInstance();

	/**
	 * Conversion du ResulsetAObject en liste des DomaineActiviteVO.
	 * 
	 * @param listeItems
	 * @return Object
	 */
	@SuppressWarnings("unchecked")
	public Object doConvertItemsToValueObject(List listeItems) {
		// A null or empty item list gives null, not an empty map.
		if (listeItems != null && !listeItems.isEmpty()) {
			Map map = new HashMap();

			List listActivitesResultatRechercheVO = new ArrayList();

			// Only the first item is read, and it must be a List of DomaineActivite or the cast
			// fails.
			List listActivites = (List) listeItems.get(0);
			for (Object obj : listActivites) {
				DomaineActivite activite = (DomaineActivite) obj;
				DomaineActiviteVO activiteVO = new DomaineActiviteVO();
				activiteVO.setCode(activite.getCode());
				activiteVO.setLibelle(activite.getLibelle());

				listActivitesResultatRechercheVO.add(activiteVO);

			}
			// Callers look the results up by this exact key, so renaming it changes what they
			// receive.
			map.put("listActiviteResultatRechercheVO",
					listActivitesResultatRechercheVO);

			return map;
		} else {
			return null;
		}
	}

	/**
	 * conversion du value object to items
	 * 
	 * @param vo
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		DomaineActiviteVO activiteVO = (DomaineActiviteVO) vo;
		// A null vo passes the cast but fails on getCode inside this try, and like any other
		// failure it is rethrown as ValidationUnitaireException carrying the original message.
		try {

			DomaineActivite branche = new DomaineActivite();
			branche.setCode(activiteVO.getCode());
			branche.setLibelle(activiteVO.getLibelle());
			listOut.add(branche);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		}
		return listOut;

	}

}
