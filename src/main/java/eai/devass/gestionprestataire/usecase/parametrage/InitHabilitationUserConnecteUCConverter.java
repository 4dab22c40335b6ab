/*
 * Converts the four positional lists produced by InitHabilitationUserConnecteUC into a map of
 * value-object lists for the user-rights screen. Activities keep their code, while branches,
 * directions and profiles get their ids as text. Each branch VO also carries its Sop list and a
 * comma-joined string of Sop labels. The reverse direction produces no items.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.Direction;
import eai.devass.gestionprestataire.modele.parametrage.Profiles;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.ProfilesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SopVO;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.DirectionVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitHabilitationUserConnecteUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();

	public InitHabilitationUserConnecteUCConverter() {
	}

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {

		if (listeItems != null && !listeItems.isEmpty()) {
			Map map = new HashMap();

			List<DomaineActiviteVO> listActiviteVO = new ArrayList<DomaineActiviteVO>();
			List<DomaineActivite> listActivite = (List) listeItems.get(0);
			for (DomaineActivite activite : listActivite) {
				DomaineActiviteVO ActiviteVO = new DomaineActiviteVO();
				ActiviteVO.setCode(activite.getCode());
				ActiviteVO.setLibelle(activite.getLibelle());
				listActiviteVO.add(ActiviteVO);
			}
			map.put("listActiviteVO", listActiviteVO);

			
			List<Branches> listBranches = (List) listeItems.get(1);
			List<BranchesVO> listBranchesVO = new ArrayList<BranchesVO>();
			for (Branches branch : listBranches) {
				BranchesVO branchesVO = new BranchesVO();
				branchesVO.setId(String.valueOf(branch.getId()));
				branchesVO.setLibelle(branch.getLibelle());
				List<SopVO> listSopVOs = new ArrayList<SopVO>();
				// Every Sop label is followed by a comma, the last one included: labels A and B
				// give "A,B,", and no Sop gives "".
				StringBuilder strB = new StringBuilder("");
				for (Sop sop : branch.getArrayListSop()) {
					SopVO sopVO = new SopVO();
					sopVO.setId(String.valueOf(sop.getId()));
					sopVO.setLibelle(sop.getLibelle());
					listSopVOs.add(sopVO);
					strB.append(sopVO.getLibelle()).append(",");
				}
				branchesVO.setSopString(strB.toString());
				branchesVO.setListSopVO(listSopVOs);
				listBranchesVO.add(branchesVO);
			}
			map.put("listBranchesVO", listBranchesVO);
			
			// Directions copy their name (getNom) instead of a label.
			List<Direction> listDirection = (List) listeItems.get(2);
			List<DirectionVO> listDirectionVO = new ArrayList<DirectionVO>();
			for (Direction direction : listDirection) {
				DirectionVO directionVO = new DirectionVO();
				directionVO.setId(String.valueOf(direction.getId()));
				directionVO.setNom(direction.getNom());
				listDirectionVO.add(directionVO);
			}
			// The key is plural, "listDirectionsVO", unlike the VO list variable, so readers of
			// the map must use this exact spelling.
			map.put("listDirectionsVO", listDirectionVO);
			
			
			List<Profiles> listProfiles = (List) listeItems.get(3);
			List<ProfilesVO> listProfilesVO = new ArrayList<ProfilesVO>();
			for (Profiles profiles : listProfiles) {
				ProfilesVO profilesVO = new ProfilesVO();
				profilesVO.setId(String.valueOf(profiles.getId()));
				profilesVO.setLibelle(profiles.getLibelle());
				listProfilesVO.add(profilesVO);
			}
			map.put("listProfilesVO", listProfilesVO);
			
			return map;
		} else {
			return null;
		}
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		return new ArrayList();
	}

}
