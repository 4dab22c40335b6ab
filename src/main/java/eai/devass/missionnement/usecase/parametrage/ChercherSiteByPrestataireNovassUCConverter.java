/*
 * Turns the tariff list and site list left by ChercherSiteByPrestataireNovassUC into a map of
 * value-object lists, and turns an incoming value object into a one-element business-object list.
 * Item 0 holds TarifPrestationNovass objects and item 1 SitePrestationNovass objects. Each
 * non-null entry is copied field by field into its VO, and each non-empty VO list is stored under
 * "list" plus its element's simple class name. Errors on the reading side are printed and
 * swallowed, so the caller may receive a partial or empty map.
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

public class ChercherSiteByPrestataireNovassUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools       		   = ConverterTools.getInstance();
	ConverterMetier converterMetier     		   = ConverterMetier.getInstance();
	
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		
		// Null or empty input gives null, not an empty map.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		
		Map map = new HashMap();
		List listSitePrestationNovassVO = new ArrayList();
		List listTarifPrestationNovassVO = new ArrayList();
		
		try{
		
		// The site list is read first: with a single item, get(1) throws before anything is
		// converted and the catch below leaves an empty map.
		List listsite = (List) listeItems.get(1);	
		
		
		List listPrestataire = (List) listeItems.get(0);	
			for(int i=0; i<listPrestataire.size(); i++){
				TarifPrestationNovass prestataire = (TarifPrestationNovass)listPrestataire.get(i);
				// Null tariff entries are skipped, so a list of three with one null yields two
				// VOs.
				if(prestataire!=null){
				TarifPrestationNovassVO tarifPrestationNovassVO = new TarifPrestationNovassVO();
				
				tarifPrestationNovassVO.setCodePrestataire(prestataire.getCodePrestataire());
				tarifPrestationNovassVO.setTypePrestataire(prestataire.getTypePrestataire());
				tarifPrestationNovassVO.setMontantHonoraire(prestataire.getMontantHonoraire());
				tarifPrestationNovassVO.setSeuilMax(prestataire.getSeuilMax());
				tarifPrestationNovassVO.setDateModification(prestataire.getDateModification());
				
				listTarifPrestationNovassVO.add(tarifPrestationNovassVO);
				}
			}
		
			if (listTarifPrestationNovassVO != null && !listTarifPrestationNovassVO.isEmpty()) {
					map.put("list" + listTarifPrestationNovassVO.get(0).getClass().getSimpleName(), listTarifPrestationNovassVO);
				}
			
		for(int i=0; i<listsite.size(); i++){
			SitePrestationNovass siteprestataire = (SitePrestationNovass)listsite.get(i);
			if(siteprestataire!=null){
				SitePrestationNovassVO siteprestataireVO = new SitePrestationNovassVO();
				
				siteprestataireVO.setSitePrestataire(siteprestataire.getSitePrestataire());
				siteprestataireVO.setDateModification(siteprestataire.getDateModification());
				siteprestataireVO.setForfait(siteprestataire.getForfait());
				// Each site VO takes the entity's id as idSitePrestataire.
				siteprestataireVO.setIdSitePrestataire(siteprestataire.getId());
				
				listSitePrestationNovassVO.add(siteprestataireVO);
			}
		}
		
		
		if (listSitePrestationNovassVO != null && !listSitePrestationNovassVO.isEmpty()) {
			map.put("list" + listSitePrestationNovassVO.get(0).getClass().getSimpleName(), listSitePrestationNovassVO);
		}
		
		}
		catch(Exception e){
			// Printing without rethrowing returns the map with whatever keys were already put; a
			// bad site entry, for example, leaves the tariff key in place and the site key absent.
			e.printStackTrace();
		}
		
		return map;
		
	
	}

	@Override
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		
		try {
			// The value object goes through ConverterTools as is into a one-element list.
			Object objectBO = converterTools.convertToObjectBO((IValueObject) vo);
			
			listOut.add(objectBO);
			return listOut;
			
		} catch (Exception e) {
			e.printStackTrace();	
			// Any failure, validation errors included, is rethrown with its message only, so field
			// values attached to a ValidationUnitaireException are dropped.
			throw new ValidationUnitaireException(e.getMessage());
		}
		
		
	}

}
