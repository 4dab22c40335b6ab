/*
 * Maps company search results to SocieteVO for display. Each company carries its entities both as
 * a list of EntiteBDCVO and as one comma-joined label string. The reverse direction yields an
 * empty list, so ChercherSocieteUC takes its criteria from the VO itself.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.EntiteBDC;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.valueobjects.parametrage.EntiteBDCVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SocieteVO;
import eai.devass.missionnement.utils.ConverterTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ChercherSocieteUCConverter extends ValueObjectConverterAbst {
	ConverterTools converterTools = ConverterTools.getInstance();

	/**
	 * Conversion du ResulsetAObject en liste des SocieteVo.
	 * 
	 * @param listeItems
	 * @return Object
	 */
	@SuppressWarnings("unchecked")
	public Object doConvertItemsToValueObject(List listeItems) {

		// A null or empty item list gives null rather than an empty map.
		if (listeItems != null && !listeItems.isEmpty()) {
			Map map = new HashMap();

			List listSocieteResultatRechercheVO = new ArrayList();

			// Item 0 is the Societe list added by ChercherSocieteUC; any other element type makes
			// this cast fail.
			List listSociete = (List) listeItems.get(0);
			for (Object obj : listSociete) {
				Societe societe = (Societe) obj;
				SocieteVO societeVO = new SocieteVO();
				// Ids become text through String.valueOf, so id 3 becomes "3".
				societeVO.setId(String.valueOf(societe.getId()));
				societeVO.setLibelle(societe.getLibelle());
				List<EntiteBDCVO> listEntiteBDCVO = new ArrayList<EntiteBDCVO>();
				StringBuilder strBuil = new StringBuilder();
				// A null entity list from getArrayListEntiteBDC would throw NullPointerException
				// in this loop.
				for (EntiteBDC entiteBDC : societe.getArrayListEntiteBDC()) {
					EntiteBDCVO entiteBDCVO = new EntiteBDCVO();
					entiteBDCVO.setId(String.valueOf(entiteBDC.getId()));
					entiteBDCVO.setLibelle(entiteBDC.getLibelle());
					listEntiteBDCVO.add(entiteBDCVO);
					// Each label is followed by a comma, so entities "Rabat" and "Fes" give
					// "Rabat,Fes,", and a company without entities gives "".
					strBuil.append(entiteBDCVO.getLibelle()).append(",");
				}
				societeVO.setEntiteString(strBuil.toString());
				societeVO.setListEntiteBDCVO(listEntiteBDCVO);
				listSocieteResultatRechercheVO.add(societeVO);

			}
			map.put("listSocieteResultatRechercheVO",
					listSocieteResultatRechercheVO);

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
		// Returns an empty list whatever vo is, so getItem finds nothing for this use case.
		return new ArrayList();
	}

}
