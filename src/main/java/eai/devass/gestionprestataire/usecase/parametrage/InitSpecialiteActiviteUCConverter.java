/*
 * Converts the activity and specialty lists loaded for the specialty editing page into value
 * objects kept in a map. doConvertItemsToValueObject reads activities at index 0 and specialties
 * at index 1, casts each element and copies it field by field. Each specialty also carries a VO of
 * its domain. The reverse conversion returns an empty list.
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

/**
 * ValueObject Converter pour le Use Case InitSpecialiteActiviteUC.
 */
public class InitSpecialiteActiviteUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();
	

/************************************************MÉTHODES***********************************************************/
	public Object doConvertItemsToValueObject (List listeItems) {
		// Null or empty input returns null; otherwise indexes 0 and 1 must both exist.
		if (listeItems == null || listeItems.isEmpty()){
			return null;
		} else {
			Map map = new HashMap();
			
			// ************ Conversion des activités *************** //
			List listActivitesResultatRechercheVO = new ArrayList();
			DomaineActivite activite = null;
			DomaineActiviteVO ActiviteVO = null;
			// Index 0 is read into listBranches but is cast element by element to DomaineActivite,
			// and any other element type fails the cast.
			List listBranches = (List) listeItems.get(0);
			for (Object obj : listBranches) {
				activite = (DomaineActivite) obj;
				ActiviteVO = new DomaineActiviteVO();
				ActiviteVO.setCode(activite.getCode());
				ActiviteVO.setLibelle(activite.getLibelle());
				listActivitesResultatRechercheVO.add(ActiviteVO);
			}

			
			map.put( "listActiviteVO", listActivitesResultatRechercheVO );

			// ************ Conversion des listSpecialiteResultatRechercheVO *************** //

			List listSpecialite = (List) listeItems.get(1);
			List<ActivitePrestataireVO> listSpecialiteResultatRechercheVO = new ArrayList<ActivitePrestataireVO>();
			for (Object obj : listSpecialite) {
				ActivitePrestataire specialite = (ActivitePrestataire) obj;
				ActivitePrestataireVO specialiteVO = new ActivitePrestataireVO();
				// The id becomes a string through String.valueOf, so id 5 is stored as "5".
				specialiteVO.setId(String.valueOf(specialite.getId()));
				specialiteVO.setLibelle(specialite.getLibelle());
				
				
				DomaineActiviteVO actiVO = new DomaineActiviteVO();
				// getRefDomaineActivite() is dereferenced without a null check, so every specialty
				// must reference a domain or the conversion stops with a NullPointerException.
				actiVO.setCode(specialite.getRefDomaineActivite().getCode());
				actiVO.setLibelle(specialite.getRefDomaineActivite().getLibelle());
				specialiteVO.setRefDomaineActivite(actiVO);
				
				listSpecialiteResultatRechercheVO.add(specialiteVO);
			}
			map.put( "listSpecialiteResultatRechercheVO", listSpecialiteResultatRechercheVO );
			
			return map;
		}
	}//end doConvertItemsToValueObject()

	
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		// Returns a new empty list and ignores the incoming VO.
		return new ArrayList();
	}

}// InitSpecialiteActiviteUCConverter
