package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.valueobjects.parametrage.TypePrestationVO;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.utils.ConverterTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Turns the VO holding the searched libelle into a TypePrestation, and the list found by the use
 * case into TypePrestationVO entries.
 */
public class ChercherTypePrestationUCConverter extends ValueObjectConverterAbst{
	ConverterTools	converterTools	= ConverterTools.getInstance();
	
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		
		
		// On retourne la liste des types de prestation trouvés
		if (listeItems == null || listeItems.isEmpty()) {
			// Null or empty input gives no map at all, not an empty one.
			return null;
		} else {
			Map map = new HashMap();
			
			// Le converter va transformer la liste envoyée par le UC en liste de TypePrestationVO
			
			List listTypePrestationResultatRechercheVO = new ArrayList();
			// The first item is the complete list added by the use case. Each element must be a
			// TypePrestation or the cast fails.
			List  listTypePrestation = (List) listeItems.get(0);
			for (Object obj : listTypePrestation) {
				TypePrestation typePrestation = (TypePrestation) obj;
				TypePrestationVO typePrestationVO = new TypePrestationVO();
				// Ids travel as strings in the VO. For example, id 12 becomes "12".
				typePrestationVO.setId(String.valueOf(typePrestation.getId()));
				typePrestationVO.setLibelle(typePrestation.getLibelle());
				listTypePrestationResultatRechercheVO.add(typePrestationVO);
				
				
			}
			// The key is fixed. A search that found nothing still yields a map holding an empty
			// list.
			map.put("listTypePrestationResultatRechercheVO", listTypePrestationResultatRechercheVO);

			return map;
		}
	}

	@Override
	/**
	 * Pour le Use case "ChercherTypePrestationUC", ce converter ne sera appelé que pour convertir la value object
	 * contenant le libelle du type de prestation recherché en objet "TypePrestation".
	 */
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
	
		TypePrestationVO typePrestationVO = (TypePrestationVO) vo;
		try {
		
			TypePrestation typePrestation = new TypePrestation();
			// Only the libelle is carried over. The use case relies on it alone to choose between
			// the full list and the partial search.
			typePrestation.setLibelle(typePrestationVO.getLibelle());
			
			DomaineActivite activite = new DomaineActivite();
			if (typePrestationVO.getRefDomaineActivite() != null) {
				activite.setCode(typePrestationVO.getRefDomaineActivite().getCode());
			}
			listOut.add(typePrestation);
			return listOut;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure in the block comes out as a
			// ValidationUnitaireException carrying the original message.
			throw new ValidationUnitaireException(e.getMessage());
		}
	}


	
}
