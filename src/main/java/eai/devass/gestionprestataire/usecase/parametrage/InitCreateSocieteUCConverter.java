/*
 * Converts the company set-up data to and from screen value objects. Outward, item 0 yields
 * company VOs, each with its own BDC entity VOs and a comma-joined label string. Item 1 yields the
 * full list of BDC entity VOs, and both lists are stored in a map under listSocieteVO and
 * listEntiteBDCVO. Inward, a SocieteVO becomes a Societe whose BDC entities are rebuilt from their
 * string ids and labels.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.EntiteBDC;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.valueobjects.parametrage.EntiteBDCVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SocieteVO;
import eai.devass.missionnement.utils.ConverterTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitCreateSocieteUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();

	@SuppressWarnings("unchecked")
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		// Null or empty input gives null; a non-empty list must hold both positions.
		if (listeItems != null && !listeItems.isEmpty()) {

			List<SocieteVO> listSocieteVO = new ArrayList<SocieteVO>();
			List<Societe> listSociete = (List<Societe>) listeItems.get(0);

			for (Object obj : listSociete) {
				Societe societe = (Societe) obj;
				SocieteVO societeVO = new SocieteVO();
				societeVO.setId(String.valueOf(societe.getId()));
				societeVO.setLibelle(societe.getLibelle());

				List<EntiteBDCVO> listEntiteBDCVO = new ArrayList<EntiteBDCVO>();
				StringBuilder strBuilder = new StringBuilder();
				for (EntiteBDC entiteBDC : societe.getArrayListEntiteBDC()) {
					EntiteBDCVO entiteBDCVO = new EntiteBDCVO();
					entiteBDCVO.setId(String.valueOf(entiteBDC.getId()));
					entiteBDCVO.setLibelle(entiteBDC.getLibelle());

					listEntiteBDCVO.add(entiteBDCVO);

					// Each label is followed by a comma, so entities X and Y give "X,Y,", and a
					// company with none gives "".
					strBuilder.append(entiteBDCVO.getLibelle()).append(",");
				}

				societeVO.setEntiteString(strBuilder.toString());
				societeVO.setListEntiteBDCVO(listEntiteBDCVO);

				listSocieteVO.add(societeVO);
			}

			Map map = new HashMap<String, List>();
			map.put("listSocieteVO", listSocieteVO);

			// This separate list holds every BDC entity from item 1, not only those linked to a
			// company, and is built fresh after the per-company lists.
			List<EntiteBDCVO> listEntiteBDCVO = new ArrayList<EntiteBDCVO>();
			List<EntiteBDC> listEntiteBDC = (List<EntiteBDC>) listeItems.get(1);
			for (EntiteBDC entiteBDC : listEntiteBDC) {
				EntiteBDCVO entiteBDCVO = new EntiteBDCVO();
				entiteBDCVO.setId(String.valueOf(entiteBDC.getId()));
				entiteBDCVO.setLibelle(entiteBDC.getLibelle());

				listEntiteBDCVO.add(entiteBDCVO);
			}

			map.put("listEntiteBDCVO", listEntiteBDCVO);

			return map;

		} else {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		SocieteVO societeVO = (SocieteVO) vo;
		List<EntiteBDCVO> listEntiteBDCVO = societeVO.getListEntiteBDCVO();
		Set<EntiteBDC> listEntiteBDC = new HashSet<EntiteBDC>();

		try {
			Societe societe = new Societe();
			// A null id leaves the company id unset; a non-numeric id throws
			// NumberFormatException, which the catch turns into ValidationUnitaireException.
			if (societeVO.getId() != null)
				societe.setId(Long.valueOf(societeVO.getId()));

			societe.setLibelle(societeVO.getLibelle());

			for (EntiteBDCVO entiteBDCVO : listEntiteBDCVO) {

				EntiteBDC entiteBDC = new EntiteBDC();
				// Each linked entity must carry a numeric id; a null or non-numeric value makes
				// Long.valueOf throw and aborts the whole conversion.
				entiteBDC.setId(Long.valueOf(entiteBDCVO.getId()));
				entiteBDC.setLibelle(entiteBDCVO.getLibelle());
				listEntiteBDC.add(entiteBDC);
			}
			societe.setListEntiteBDC(listEntiteBDC);

			listOut.add(societe);

		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		}

		return listOut;

	}
}
