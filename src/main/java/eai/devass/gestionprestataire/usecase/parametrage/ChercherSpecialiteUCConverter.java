/*
 * Converts the specialty search in both directions. The VO becomes one ActivitePrestataire filter,
 * holding only the label and the domain code, for ChercherSpecialiteUC. The use case's result list
 * becomes ActivitePrestataireVO entries, each with its domain, stored under one map key.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ChercherSpecialiteUCConverter extends ValueObjectConverterAbst {
	ConverterTools converterTools = ConverterTools.getInstance();

	/**
	 * Conversion du ResulsetAObject en liste des ActivitePrestataireVO.
	 * 
	 * @param listeItems
	 * @return Object
	 */
	@SuppressWarnings("unchecked")
	public Object doConvertItemsToValueObject(List listeItems) {

		// A null or empty item list gives null rather than an empty map.
		if (listeItems != null && !listeItems.isEmpty()) {
			Map map = new HashMap();

			List listSpecialiteResultatRechercheVO = new ArrayList();

			// Item 0 holds ActivitePrestataire objects despite the variable name; a different
			// element type makes the cast fail.
			List listBranches = (List) listeItems.get(0);
			for (Object obj : listBranches) {
				ActivitePrestataire specialite = (ActivitePrestataire) obj;
				ActivitePrestataireVO specialiteVO = new ActivitePrestataireVO();
				// The numeric id becomes text, so 9 becomes "9".
				specialiteVO.setId(String.valueOf(specialite.getId()));
				specialiteVO.setLibelle(specialite.getLibelle());
				DomaineActiviteVO actiVO = new DomaineActiviteVO();
				// Each specialty must have a reference domain; a null one raises
				// NullPointerException from this method.
				actiVO.setCode(specialite.getRefDomaineActivite().getCode());
				actiVO.setLibelle(specialite.getRefDomaineActivite().getLibelle());
				specialiteVO.setRefDomaineActivite(actiVO);
				listSpecialiteResultatRechercheVO.add(specialiteVO);
				
			}
			// Callers look the converted specialties up by this exact key.
			map.put("listSpecialiteResultatRechercheVO",
					listSpecialiteResultatRechercheVO);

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
		// Only the label and the domain code are carried into the filter; the id and the domain
		// label stay unset, so they play no part in the search.
		List listOut = new ArrayList();
		ActivitePrestataireVO specialiteVO = (ActivitePrestataireVO) vo;
		
		   ActivitePrestataire specialite =new ActivitePrestataire();
		   specialite.setLibelle(specialiteVO.getLibelle());
		   DomaineActivite activite = new DomaineActivite();
		   // This method has no try block, so a null vo or a null reference domain raises
		   // NullPointerException directly. It is not wrapped in ValidationUnitaireException,
		   // unlike in the activity and fee converters.
		   activite.setCode(specialiteVO.getRefDomaineActivite().getCode());
		   specialite.setRefDomaineActivite(activite);
		   listOut.add(specialite);
		   return listOut;

	}

}
