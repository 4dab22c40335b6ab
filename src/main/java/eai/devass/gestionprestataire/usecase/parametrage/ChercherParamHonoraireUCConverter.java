/*
 * Converts the fee settings search in both directions. The VO becomes a single ParamHonoraire
 * filter for ChercherParamHonoraireUC. The use case's three result lists (fees, activity domains,
 * service types), read by position, become three VO lists in one map under fixed keys. Failures
 * while building the filter come back as ValidationUnitaireException. Failures while building the
 * results are not caught in this class.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.ParamHonoraire;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.valueobjects.parametrage.ParamHonoraireVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.TypePrestationVO;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ChercherParamHonoraireUCConverter extends ValueObjectConverterAbst {
	ConverterTools converterTools = ConverterTools.getInstance();

	/**
	 * Conversion du ResulsetAObject en listes des ParamHonoraireVO,
	 * DomaineActiviteVO et TypePrestationVO.
	 * 
	 * @param listeItems
	 * @return Object
	 */
	@SuppressWarnings("unchecked")
	public Object doConvertItemsToValueObject(List listeItems) {

		// A null or empty item list gives null; otherwise all three indexes must be present, or
		// get(1) or get(2) throws.
		if (listeItems != null && !listeItems.isEmpty()) {
			Map map = new HashMap();

			List listParamHonoraireResultatRechercheVO = new ArrayList();

			// Index 0 holds the ParamHonoraire list that the use case added first.
			List listParamHonoraire = (List) listeItems.get(0);
			for (Object obj : listParamHonoraire) {
				ParamHonoraire paramHonoraire = (ParamHonoraire) obj;
				ParamHonoraireVO paramHonoraireVO = new ParamHonoraireVO();
				// The numeric id becomes text, so 12 becomes "12".
				paramHonoraireVO.setId(String.valueOf(paramHonoraire.getId()));
				paramHonoraireVO.setLibRef(paramHonoraire.getLibRef());
				paramHonoraireVO.setTypeRef(paramHonoraire.getTypeRef());
				// A set flag becomes its text form, for example TRUE becomes "true"; a null flag
				// stays null on the VO.
				if (paramHonoraire.getObligatoire() != null
						&& !"".equals(paramHonoraire.getObligatoire())) {
					paramHonoraireVO.setObligatoire(paramHonoraire
							.getObligatoire().toString());
				} else {
					paramHonoraireVO.setObligatoire(null);
				}
				// The four dates are copied unchanged in both directions.
				paramHonoraireVO.setDateCreation(paramHonoraire
						.getDateCreation());
				paramHonoraireVO.setDatemodification(paramHonoraire
						.getDatemodification());
				paramHonoraireVO
						.setDatedebutvalidite(paramHonoraire
								.getDatedebutvalidite());
				paramHonoraireVO.setDatefinvalidite(paramHonoraire
						.getDatefinvalidite());
				TypePrestationVO typePrestationVO = new TypePrestationVO();
				// Every fee row needs a reference service type; a null one raises
				// NullPointerException, which nothing in this method catches.
				typePrestationVO.setId(String.valueOf(paramHonoraire
						.getRefTypePrestation().getId()));
				typePrestationVO.setLibelle(paramHonoraire
						.getRefTypePrestation().getLibelle());
				paramHonoraireVO.setRefTypePrestation(typePrestationVO);
				listParamHonoraireResultatRechercheVO.add(paramHonoraireVO);

			}
			map.put("listParamHonoraireResultatRechercheVO",
					listParamHonoraireResultatRechercheVO);

			List listActivitesResultatRechercheVO = new ArrayList();

			// Index 1 holds DomaineActivite objects despite the variable name, and only their code
			// and libelle are carried over.
			List listBranches = (List) listeItems.get(1);
			for (Object obj : listBranches) {

				DomaineActivite activite = (DomaineActivite) obj;
				DomaineActiviteVO ActiviteVO = new DomaineActiviteVO();
				ActiviteVO.setCode(activite.getCode());
				ActiviteVO.setLibelle(activite.getLibelle());
				listActivitesResultatRechercheVO.add(ActiviteVO);

			}
			// The three map keys are listParamHonoraireResultatRechercheVO, listActiviteVO and
			// listTypePrestationVO, and callers look the lists up by these names.
			map.put("listActiviteVO", listActivitesResultatRechercheVO);
			// Index 2 holds the TypePrestation list; the generic cast is unchecked, so a wrong
			// element type fails only inside the loop.
			List<TypePrestation> listTypePrestation = (List<TypePrestation>) listeItems
					.get(2);
			List<TypePrestationVO> listTypePrestationVO = new ArrayList<TypePrestationVO>();
			for (TypePrestation typePrestation : listTypePrestation) {
				TypePrestationVO typePrestationVO = new TypePrestationVO();
				typePrestationVO.setId(String.valueOf(typePrestation.getId()));
				typePrestationVO.setLibelle(typePrestation.getLibelle());
				listTypePrestationVO.add(typePrestationVO);
			}
			map.put("listTypePrestationVO", listTypePrestationVO);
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
		// Builds the single filter item that the use case fetches with getItem. No id is set on
		// the ParamHonoraire itself, so the fee id plays no part in the search.
		List listOut = new ArrayList();
		ParamHonoraireVO paramHonoraireVO = (ParamHonoraireVO) vo;
		try {

			ParamHonoraire paramHonoraire = new ParamHonoraire();
			paramHonoraire.setLibRef(paramHonoraireVO.getLibRef());
			paramHonoraire.setTypeRef(paramHonoraireVO.getTypeRef());
			// Boolean.valueOf gives TRUE only for "true" in any letter case, so "TRUE" gives TRUE
			// while "oui" or "1" gives FALSE. A null or empty value leaves the flag null.
			if (paramHonoraireVO.getObligatoire() != null
					&& !"".equals(paramHonoraireVO.getObligatoire())) {
				paramHonoraire.setObligatoire(Boolean.valueOf(paramHonoraireVO
						.getObligatoire()));
			} else {
				paramHonoraire.setObligatoire(null);
			}
			paramHonoraire.setDateCreation(paramHonoraireVO.getDateCreation());
			paramHonoraire.setDatemodification(paramHonoraireVO
					.getDatemodification());
			paramHonoraire.setDatedebutvalidite(paramHonoraireVO
					.getDatedebutvalidite());
			paramHonoraire.setDatefinvalidite(paramHonoraireVO
					.getDatefinvalidite());
			TypePrestation typePrestation = new TypePrestation();
			// The type id is parsed only when it is non-empty: "7" gives 7L, while "abc" throws
			// NumberFormatException, which is caught below. An empty id stays null, and the use
			// case then loads all fees unless libRef is filled.
			if (paramHonoraireVO.getRefTypePrestation().getId() != null
					&& !"".equals(paramHonoraireVO.getRefTypePrestation()
							.getId())) {
				typePrestation.setId(Long.valueOf(paramHonoraireVO
						.getRefTypePrestation().getId()));
			}
			typePrestation.setLibelle(paramHonoraireVO.getRefTypePrestation()
					.getLibelle());
			paramHonoraire.setRefTypePrestation(typePrestation);
			listOut.add(paramHonoraire);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		}
		return listOut;

	}

}
