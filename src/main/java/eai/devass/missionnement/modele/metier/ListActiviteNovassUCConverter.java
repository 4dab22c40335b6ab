/*
 * Converter for the activity listing. Outbound, it takes the list held in the first item, converts
 * each ActivitePrestataire to its value object through ConverterMetier, and returns a map keyed by
 * list name, plus a pager when a second item is present. Inbound, it wraps the converted business
 * object in a one-element list.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ListActiviteNovassUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier=ConverterMetier.getInstance();
	
	public Object doConvertItemsToValueObject(List listeItems) {
		
		// Null or empty input gives null rather than an empty map.
		if ((listeItems == null) ||  (listeItems.isEmpty())) {
			return null;
		}
		
		List<ActivitePrestataireVO> listActivitePrestataireVO = new ArrayList<ActivitePrestataireVO>();
		Map map = new HashMap();	
		
		try {
			
			// Item 0 must be a List of ActivitePrestataire, as added by ListActiviteNovassUC; any
			// other type raises a ClassCastException, which is caught below.
			List listActiviteBO = (List) listeItems.get(0);
			for (Iterator iter = listActiviteBO.iterator(); iter
					.hasNext();) {				
				ActivitePrestataire activitePrestataire = (ActivitePrestataire) iter.next();
				ActivitePrestataireVO activitePrestataireVO = converterMetier.convertirActiviteActiviteBO(activitePrestataire);
				listActivitePrestataireVO.add(activitePrestataireVO);			
			}
			
			if ( (listActivitePrestataireVO != null) && (!listActivitePrestataireVO.isEmpty())) {
				// The key comes from the runtime class of the first value object: an
				// ActivitePrestataireVO yields "listActivitePrestataireVO". With no activities, no
				// list key is added.
				map.put("list" + listActivitePrestataireVO.get(0).getClass().getSimpleName(), listActivitePrestataireVO);
			}
			
			// A second item, when present, is taken as the pager and stored under "pager".
			if (listeItems.size() > 1) {
				PagerVO pagerVO = (PagerVO) listeItems.get(1);
				map.put("pager", pagerVO);
			}
			System.out.println("");
			
		} catch (Exception e) {
			// Errors are printed and swallowed, and the map is returned holding whatever was put
			// into it before the failure.
			e.printStackTrace();
		}
		
		
		return map;
	}

	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		try {
			Object objectBO = converterTools.convertToObjectBO((IValueObject) vo);
			listOut.add(objectBO);
					
			return listOut;
		} catch (ValidationUnitaireException e) {
			// Validation failures keep their values; any other exception keeps only its message.
			throw new ValidationUnitaireException(e.getMessage(), e.getValues());
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}
	}

}
