/*
 * Turns a flat list of Novass provider items into a map of value-object lists for the caller, and
 * turns an incoming value object back into a one-element business-object list. The reading side
 * walks the items two at a time. It converts each TarifPrestationNovass into a
 * TarifPrestationNovassVO and each non-null SitePrestationNovass of the list that follows into a
 * SitePrestationNovassVO. Each result list is stored under "list" plus the simple class name of
 * its first element. The writing side hands the whole conversion to the shared ConverterTools
 * singleton.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.modele.metier.SitePrestationNovass;
import eai.devass.missionnement.modele.metier.TarifPrestationNovass;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.SitePrestationNovassVO;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Converts a Novass provider lookup result: for each tariff, a TarifPrestationNovass item followed
 * by its list of SitePrestationNovass.
 */
public class ChercherPrestataireNovassUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools       = ConverterTools.getInstance();
	ConverterMetier converterMetier     = ConverterMetier.getInstance();
	
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		
		// No items means no result: null is returned rather than an empty map.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		
		
		Map map = new HashMap();
		
		List listSitePrestationNovassVO = new ArrayList();
		List listTarifPrestationNovassVO = new ArrayList();
		
		try{
			// Items come in pairs: a tariff, then its site list.
			for (int k = 0; k < listeItems.size(); k += 2) {
			TarifPrestationNovass t = (TarifPrestationNovass) listeItems.get(k);
			
			TarifPrestationNovassVO tarifPrestationNovassVO = new TarifPrestationNovassVO();
			tarifPrestationNovassVO.setCodePrestataire(t.getCodePrestataire());
			tarifPrestationNovassVO.setTypePrestataire(t.getTypePrestataire());
			tarifPrestationNovassVO.setMontantHonoraire(t.getMontantHonoraire());
			tarifPrestationNovassVO.setSeuilMax(t.getSeuilMax());
			tarifPrestationNovassVO.setDateModification(t.getDateModification());
			
			listTarifPrestationNovassVO.add(tarifPrestationNovassVO);
			
			if (listTarifPrestationNovassVO != null && !listTarifPrestationNovassVO.isEmpty()) {
			// The same list object is put again on every pass, so the key ends as
			// "listTarifPrestationNovassVO" holding every tariff; the runtime class of the first
			// element decides the suffix.
			map.put("list" + listTarifPrestationNovassVO.get(0).getClass().getSimpleName(), listTarifPrestationNovassVO);
		}
		
		// An odd item count makes this get fail for the last tariff; the IndexOutOfBoundsException
		// is wrapped in a RuntimeException by the catch below.
		List listSite = (List) listeItems.get(k + 1);
			for(int i=0; i<listSite.size(); i++){
				SitePrestationNovass siteprestataire = (SitePrestationNovass)listSite.get(i);
				if(siteprestataire!=null){
					SitePrestationNovassVO siteprestataireVO = new SitePrestationNovassVO();
					siteprestataireVO.setSitePrestataire(siteprestataire.getSitePrestataire());
					siteprestataireVO.setDateModification(siteprestataire.getDateModification());
					siteprestataireVO.setForfait(siteprestataire.getForfait());
					siteprestataireVO.setIdSitePrestataire(siteprestataire.getId());
					// Sites of all tariffs go into one flat list, so the result no longer shows
					// which tariff each site came from; two pairs with 2 and 3 sites give a list
					// of 5.
					listSitePrestationNovassVO.add(siteprestataireVO);
				}
			}
		
		// When every site list is empty or holds only nulls, no site key is put and the map holds
		// the tariff list alone.
		if (listSitePrestationNovassVO != null && !listSitePrestationNovassVO.isEmpty()) {
			map.put("list" + listSitePrestationNovassVO.get(0).getClass().getSimpleName(), listSitePrestationNovassVO);
		}
			}
		}
		catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		return map;
		
	
	}

	@Override
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		
		try{
			// The value object goes through ConverterTools as is, and the result is wrapped in a
			// one-element list.
			Object objectBO = ConverterTools.getInstance().convertToObjectBO((IValueObject)vo);
			
			listOut.add(objectBO);
			return listOut;
		} catch (ValidationUnitaireException ve) {
			// Validation errors are rebuilt with both message and values so field-level details
			// reach the caller; any other failure keeps only its message.
			throw new ValidationUnitaireException(ve.getMessage(), ve.getValues());
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}
		
	}

}
