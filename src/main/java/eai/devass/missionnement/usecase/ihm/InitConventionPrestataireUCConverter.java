/*
 * Turns the three lists from InitConventionPrestataireUC into a map keyed listDomaineActivite,
 * listActivitePrestataire and listPrestataire. Each business-object list is first converted
 * through ConverterTools. The prestataire VOs are then reduced to PrestVO objects holding a code
 * and a "code : name" label. A null or empty item list yields null. Any failure during conversion
 * is printed, and the map is returned without its keys.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.ValidateTools;
import eai.devass.missionnement.valueobjects.parametrage.PrestVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitConventionPrestataireUCConverter extends ValueObjectConverterAbst {

	/**
	 * Resolved from ServicesFactory once per converter instance, when the instance is constructed.
	 */
	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	public Object doConvertItemsToValueObject(List listeItems) {
		if (listeItems != null && !listeItems.isEmpty()) {
			Map map = new HashMap();
			List listDomaineActiviteVO = null;
			List listActivitePrestataireVO = null;
			List<PrestataireVO> listPrestataireVO = null;
			List listPrestVO = new ArrayList();
			try {
				/* Recupération du 1er objet DomaineActivite depuis le UC */
				List listResultBO = (List) listeItems.get(0);
				/* Recupération du 2eme objet ActivitePrestataire depuis le UC */
				List listResultBO1 = (List) listeItems.get(1);
				/* Recupération du 3eme objet Prestataire depuis le UC */
				List listResultBO2 = (List) listeItems.get(2);
				/* Conversion des listes vers VO */
				listDomaineActiviteVO = (List) ConverterTools.getInstance().convertToListObjectVO(listResultBO);
				listActivitePrestataireVO = (List) ConverterTools.getInstance().convertToListObjectVO(listResultBO1);
				listPrestataireVO = (List<PrestataireVO>) ConverterTools.getInstance().convertToListObjectVO(listResultBO2);
				
				for (PrestataireVO prestataire : listPrestataireVO) {
					String code = prestataire.getCode();
					// Code and name are joined with " : ". For example, code "P01" and name
					// "Alpha" give "P01 : Alpha", and a null name gives "P01 : null" through
					// string concatenation.
					String nomRaisonSocial = prestataire.getCode()+" : "+prestataire.getNomRaisonSocial();
					PrestVO prestVO = new PrestVO();
					prestVO.setCode(code);
					prestVO.setNomRaisonSocial(nomRaisonSocial);
					listPrestVO.add(prestVO);
				}
				// The three puts come after every conversion and the loop. An exception anywhere
				// above, such as get(2) on a two-item list, therefore leaves the map empty rather
				// than partly filled.
				map.put("listDomaineActivite", listDomaineActiviteVO);
				map.put("listActivitePrestataire", listActivitePrestataireVO);
				map.put("listPrestataire", listPrestVO);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return map;
		}
		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		return null;
	}

}
