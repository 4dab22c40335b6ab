/*
 * Converts between the fee-parameter set-up data and screen value objects. On the way out it reads
 * three positional items, fee parameters at 0, activity domains at 1 and service types at 2,
 * matching the order InitCreateParamHonoraireUC adds them, and returns them under three map keys.
 * On the way in it builds one ParamHonoraire with its linked TypePrestation from a
 * ParamHonoraireVO. Failures while building the entity are rethrown as
 * ValidationUnitaireException.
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

public class InitCreateParamHonoraireUCConverter extends
		ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();

	@SuppressWarnings("unchecked")
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		// Null or empty input gives null; otherwise all three positions must exist, or get throws
		// IndexOutOfBoundsException.
		if (listeItems != null && !listeItems.isEmpty()) {

			Map map = new HashMap<String, List>();
			List<ParamHonoraireVO> listParamHonoraireResultatRechercheVO = new ArrayList<ParamHonoraireVO>();
			List<ParamHonoraire> listParamHonoraire = (List<ParamHonoraire>) listeItems
					.get(0);
			for (Object obj : listParamHonoraire) {
				ParamHonoraire paramHonoraire = (ParamHonoraire) obj;
				ParamHonoraireVO paramHonoraireVO = new ParamHonoraireVO();
				paramHonoraireVO.setId(String.valueOf(paramHonoraire.getId()));
				paramHonoraireVO.setLibRef(paramHonoraire.getLibRef());
				paramHonoraireVO.setTypeRef(paramHonoraire.getTypeRef());
				// Obligatoire is stored on the VO as the Boolean's string form, "true" or "false",
				// which the reverse conversion parses back with Boolean.valueOf.
				paramHonoraireVO.setObligatoire(paramHonoraire.getObligatoire()
						.toString());

				paramHonoraireVO.setDateCreation(paramHonoraire
						.getDateCreation());
				paramHonoraireVO.setDatemodification(paramHonoraire
						.getDatemodification());
				paramHonoraireVO.setDatedebutvalidite(paramHonoraire
						.getDatedebutvalidite());
				paramHonoraireVO.setDatefinvalidite(paramHonoraire
						.getDatefinvalidite());

				TypePrestationVO typePrestationVO = new TypePrestationVO();
				// Only the id and label of the linked service type are carried over, with the id
				// turned into a string, so 7L becomes "7".
				typePrestationVO.setId(String.valueOf(paramHonoraire
						.getRefTypePrestation().getId()));
				typePrestationVO.setLibelle(paramHonoraire
						.getRefTypePrestation().getLibelle());

				paramHonoraireVO.setRefTypePrestation(typePrestationVO);

				listParamHonoraireResultatRechercheVO.add(paramHonoraireVO);
			}

			// Keys differ in style: this one has no VO suffix while the other two do, so callers
			// must use the exact strings listParamHonoraire, listActiviteVO and
			// listTypePrestationVO.
			map.put("listParamHonoraire", listParamHonoraireResultatRechercheVO);

			List<DomaineActiviteVO> listActivitesResultatRechercheVO = new ArrayList<DomaineActiviteVO>();
			List<DomaineActivite> listBranches = (List<DomaineActivite>) listeItems
					.get(1);

			for (Object obj : listBranches) {
				DomaineActivite activite = (DomaineActivite) obj;
				DomaineActiviteVO ActiviteVO = new DomaineActiviteVO();
				// Activity domains are carried by code and label only; no id is copied.
				ActiviteVO.setCode(activite.getCode());
				ActiviteVO.setLibelle(activite.getLibelle());

				listActivitesResultatRechercheVO.add(ActiviteVO);
			}

			map.put("listActiviteVO", listActivitesResultatRechercheVO);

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

	@SuppressWarnings("unchecked")
	@Override
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();

		ParamHonoraireVO paramHonoraireVO = (ParamHonoraireVO) vo;

		try {
			ParamHonoraire paramHonoraire = new ParamHonoraire();

			paramHonoraire.setLibRef(paramHonoraireVO.getLibRef());

			paramHonoraire.setTypeRef(paramHonoraireVO.getTypeRef());
			// A null or empty string leaves obligatoire unset. Any other text goes through
			// Boolean.valueOf, so "TRUE" gives true and "oui" gives false.
			if (paramHonoraireVO.getObligatoire() != null && !"".equals(paramHonoraireVO.getObligatoire())) {
				paramHonoraire.setObligatoire(Boolean.valueOf(paramHonoraireVO.getObligatoire()));

			}
			paramHonoraire.setDateCreation(paramHonoraireVO.getDateCreation());
			paramHonoraire.setDatemodification(paramHonoraireVO
					.getDatemodification());
			paramHonoraire.setDatedebutvalidite(paramHonoraireVO
					.getDatedebutvalidite());
			paramHonoraire.setDatefinvalidite(paramHonoraireVO
					.getDatefinvalidite());

			TypePrestation typePrestation = new TypePrestation();
			// getRefTypePrestation must be non-null; a null reference throws inside the try and
			// becomes ValidationUnitaireException. A null id only leaves the TypePrestation id
			// unset.
			if (paramHonoraireVO.getRefTypePrestation().getId() != null)
				typePrestation
						.setId(Long.valueOf(paramHonoraireVO
								.getRefTypePrestation().getId()));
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
