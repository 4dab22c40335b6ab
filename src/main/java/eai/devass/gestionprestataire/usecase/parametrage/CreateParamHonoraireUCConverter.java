/*
 * Converts fee parameters between ParamHonoraire entities and their view objects for the create
 * and modify use case. On the way out, the use case's three result lists (parameters, activities,
 * prestation types, in that order) become lists of VOs stored in one map. Each list goes under
 * "list" followed by the simple class name of its first element. On the way in, a single
 * ParamHonoraireVO becomes a ParamHonoraire wrapped in a one-element list, and any exception
 * raised during the copy is rethrown as a ValidationUnitaireException.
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

/**
 * Classe de conversion du paramètre honoraire.
 * 
 */
public class CreateParamHonoraireUCConverter extends ValueObjectConverterAbst {

	/**
	 * Shared utility instance obtained once per converter.
	 */
	ConverterTools	converterTools	= ConverterTools.getInstance();

	/**
	 * {@inheritDoc}
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		// A null or empty item list yields no map at all, so the caller receives null rather than
		// an empty map.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		} else {

			// listeItems.get(0) est la liste des paramHonoraire, listeItems.get(1) est toujours la
			// liste des activités
			// listeItems.get(2) est toujours la liste des typesPrestations

			// Ici , on cherche à recupérer tous les parametre honoraire qui seront soumis à l'affichage
			Map map = new HashMap();

			// Each of the three sublists must hold at least one element, because the map key is
			// built from get(0) of the converted list.
			List listParamHonoraireResultatRechercheVO = new ArrayList();
			List listParamHonoraire = (List) listeItems.get(0);
			for (Object obj : listParamHonoraire) {

				ParamHonoraire paramHonoraire = (ParamHonoraire) obj;
				ParamHonoraireVO paramHonoraireVO = new ParamHonoraireVO();
				paramHonoraireVO.setId(String.valueOf(paramHonoraire.getId()));
				paramHonoraireVO.setLibRef(paramHonoraire.getLibRef());
				paramHonoraireVO.setTypeRef(paramHonoraire.getTypeRef());
				// Obligatoire must be set on every entity, since toString is called on it
				// directly.
				paramHonoraireVO.setObligatoire(paramHonoraire.getObligatoire().toString());
				paramHonoraireVO.setDateCreation(paramHonoraire.getDateCreation());
				paramHonoraireVO.setDatemodification(paramHonoraire.getDatemodification());
				paramHonoraireVO.setDatedebutvalidite(paramHonoraire.getDatedebutvalidite());
				paramHonoraireVO.setDatefinvalidite(paramHonoraire.getDatefinvalidite());

				// On definit le type de prestation
				TypePrestationVO typePrestationVO = new TypePrestationVO();
				// The prestation type is flattened to id and libelle only; its domain is not
				// copied into the VO.
				typePrestationVO.setId(String.valueOf(paramHonoraire.getRefTypePrestation().getId()));
				typePrestationVO.setLibelle(paramHonoraire.getRefTypePrestation().getLibelle());

				// On lui affecte le type de prestation avec son libellé
				paramHonoraireVO.setRefTypePrestation(typePrestationVO);

				listParamHonoraireResultatRechercheVO.add(paramHonoraireVO);

			}

			// On ajoute le résultat
			map.put("list" + listParamHonoraireResultatRechercheVO.get(0).getClass().getSimpleName(),
					listParamHonoraireResultatRechercheVO);

			// ================================================fin de recupération de la liste de Param Honoraire================

			// On récupère la liste des activités à soumettre à la page
			List listActivitesResultatRechercheVO = new ArrayList();
			// The second sublist is cast element by element to DomaineActivite, whatever the
			// variable name suggests.
			List listBranches = (List) listeItems.get(1);
			for (Object obj : listBranches) {

				DomaineActivite activite = (DomaineActivite) obj;
				// Only code and libelle are carried over for each activity.
				DomaineActiviteVO ActiviteVO = new DomaineActiviteVO();
				ActiviteVO.setCode(activite.getCode());
				ActiviteVO.setLibelle(activite.getLibelle());

				listActivitesResultatRechercheVO.add(ActiviteVO);

			}
			// On ajoute les activités
			map.put("list" + listActivitesResultatRechercheVO.get(0).getClass().getSimpleName(), listActivitesResultatRechercheVO);

			// ================================================fin de recupération de la liste des activite================

			// On va detecter la liste de TypePrestations
			List<TypePrestation> listTypePrestation = (List) listeItems.get(2);
			List<TypePrestationVO> listTypePrestationVO = new ArrayList();
			// The third sublist is typed as TypePrestation, so a wrong element type fails with a
			// ClassCastException during iteration.
			for (TypePrestation typePrestation : listTypePrestation) {
				TypePrestationVO typePrestationVO = new TypePrestationVO();
				typePrestationVO.setId(String.valueOf(typePrestation.getId()));
				typePrestationVO.setLibelle(typePrestation.getLibelle());
				listTypePrestationVO.add(typePrestationVO);

			}

			// on ajoute la liste au Map
			map.put("list" + listTypePrestationVO.get(0).getClass().getSimpleName(), listTypePrestationVO);
			return map;
		}
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		// The returned list always holds exactly one ParamHonoraire when no exception occurs.
		List listOut = new ArrayList();

		ParamHonoraireVO paramHonoraireVO = (ParamHonoraireVO) vo;
		try {
			ParamHonoraire paramHonoraire = new ParamHonoraire();

			// Hors mode création, l'identifiant doit etre renseigné

			if (!("creation").equals(paramHonoraireVO.getMode())) {
				paramHonoraire.setId(Long.valueOf(paramHonoraireVO.getId()));
			}

			paramHonoraire.setMode(paramHonoraireVO.getMode());
			paramHonoraire.setLibRef(paramHonoraireVO.getLibRef());
			paramHonoraire.setTypeRef(paramHonoraireVO.getTypeRef());

			// A null or empty string leaves obligatoire unset; otherwise Boolean.valueOf gives
			// true only for "true" in any case, so "oui" becomes false.
			if (paramHonoraireVO.getObligatoire() != null && !("").equals(paramHonoraireVO.getObligatoire())) {
				paramHonoraire.setObligatoire(Boolean.valueOf(paramHonoraireVO.getObligatoire()));
			}

			paramHonoraire.setDateCreation(paramHonoraireVO.getDateCreation());
			paramHonoraire.setDatemodification(paramHonoraireVO.getDatemodification());
			paramHonoraire.setDatedebutvalidite(paramHonoraireVO.getDatedebutvalidite());
			paramHonoraire.setDatefinvalidite(paramHonoraireVO.getDatefinvalidite());

			// Le type de prestation

			TypePrestation typePrestation = new TypePrestation();

			// Without an id, the prestation type is attached with its libelle alone.
			if (paramHonoraireVO.getRefTypePrestation().getId() != null) {
				typePrestation.setId(Long.valueOf(paramHonoraireVO.getRefTypePrestation().getId()));
			}
			typePrestation.setLibelle(paramHonoraireVO.getRefTypePrestation().getLibelle());

			DomaineActivite activite = new DomaineActivite();

			activite.setCode(paramHonoraireVO.getRefTypePrestation().getRefDomaineActivite().getCode());
			activite.setLibelle(paramHonoraireVO.getRefTypePrestation().getRefDomaineActivite().getLibelle());

			// Only the id and libelle of the prestation type reach the entity.
			paramHonoraire.setRefTypePrestation(typePrestation);
			listOut.add(paramHonoraire);
			return listOut;
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace is printed before the message is passed on, because the new
			// exception carries only the text.
			throw new ValidationUnitaireException(e.getMessage());
		}
	}
}
