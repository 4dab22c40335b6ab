/*
 * Converts provider tariff data between business objects and value objects. Going out, it reads a
 * list of TarifPrestationNovass from the first item and copies each tariff's code, type, fee,
 * threshold, modification date and sites into TarifPrestationNovassVO and SitePrestationNovassVO
 * objects. It returns them in a map under one key. Going in, it hands the value object to
 * ConverterTools, wraps the resulting business object in a one-element list, and turns every
 * failure into a ValidationUnitaireException.
 */
package eai.devass.missionnement.modele.metier;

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
 * Converter pour amener le resultat au couche VO
 *
 */
public class PrestataireMedecinUCConverter extends ValueObjectConverterAbst {

    ConverterTools converterTools = ConverterTools.getInstance();
    ConverterMetier converterMetier = ConverterMetier.getInstance();	
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    
    @SuppressWarnings("unchecked")
    public Object doConvertItemsToValueObject(List a_liste) {
        // A null or empty item list gives null, whereas an empty inner list further down gives an
        // empty map instead.
        if (a_liste == null || a_liste.isEmpty()) return null;
        
	    Map map = new HashMap();
	    List listTarifPrestationNovassVO = new ArrayList();

	    // Only the first element of a_liste is read, and it must itself be a list of
	    // TarifPrestationNovass. Any failure inside this block is rethrown as an unchecked
	    // exception.
	    try {
		// je recupere le prestatiare
		List<TarifPrestationNovass>  listMedecin = (List<TarifPrestationNovass>) a_liste.get(0);
	
		// je cree la liste des medecins
		for(TarifPrestationNovass tarifPrestationNovass : listMedecin) {
                    
		    TarifPrestationNovassVO tarifPrestationNovassVO = new TarifPrestationNovassVO();
		    // A fresh site list for each tariff keeps the sites of different tariffs apart.
		    List listSitePrestationNovassVO = new ArrayList();
		    
		    tarifPrestationNovassVO.setCodePrestataire(tarifPrestationNovass.getCodePrestataire());
		    tarifPrestationNovassVO.setTypePrestataire(tarifPrestationNovass.getTypePrestataire());
		    tarifPrestationNovassVO.setMontantHonoraire(tarifPrestationNovass.getMontantHonoraire());
		    tarifPrestationNovassVO.setSeuilMax(tarifPrestationNovass.getSeuilMax());
		    tarifPrestationNovassVO.setDateModification(tarifPrestationNovass.getDateModification());
		    
		    // je recupere les sites du prestataire
		    for(SitePrestationNovass site :  tarifPrestationNovass.getListSite()) {
                        
			// Only the site id, forfait and site name reach the value object, and the sites come
			// out in the iteration order of the tariff's Set.
			SitePrestationNovassVO siteprestataireVO = new SitePrestationNovassVO();

	
			siteprestataireVO.setIdSitePrestataire(site.getId());
			siteprestataireVO.setForfait(site.getForfait());
			siteprestataireVO.setSitePrestataire(site.getSitePrestataire());
			
			listSitePrestationNovassVO.add(siteprestataireVO);
			
		    }

		    
		    tarifPrestationNovassVO.setListSite(listSitePrestationNovassVO);
		    listTarifPrestationNovassVO.add(tarifPrestationNovassVO);
		}
	
		if (listTarifPrestationNovassVO == null || listTarifPrestationNovassVO.isEmpty()) return map;
	
		// The key is built from the class of the first value object, which is always
		// TarifPrestationNovassVO here, so callers read the list under
		// "listTarifPrestationNovassVO".
		map.put("list" + listTarifPrestationNovassVO.get(0).getClass().getSimpleName(), listTarifPrestationNovassVO);
	    } catch (Exception e) {
		throw new RuntimeException(e);
	    }
	    return map;
	}

    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
	List listOut = new ArrayList(); // je cree ma liste de sortie de mon Objet
					// BO
	try {
	    Object objectBO = ConverterTools.getInstance().convertToObjectBO((IValueObject) vo);
	    listOut.add(objectBO);
	    return listOut;
	} catch (ValidationUnitaireException e) {
	    // A ValidationUnitaireException is rebuilt with both its message and its values, so
	    // per-field details survive, while any other exception keeps only its message.
	    throw new ValidationUnitaireException(e.getMessage(), e.getValues());
	} catch (Exception e) {
	    throw new ValidationUnitaireException(e.getMessage());
	}
    }

}
