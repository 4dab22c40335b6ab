/*
 * Maps branch search results to BranchesVO for display. Each branch carries its SOPs twice, as a
 * list of SopVO and as one comma-joined label string. The reverse direction yields an empty list,
 * so ChercherBrancheUC takes its criteria from the VO itself.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SopVO;
import eai.devass.missionnement.utils.ConverterTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ChercherBrancheUCConverter extends ValueObjectConverterAbst {
	ConverterTools converterTools = ConverterTools.getInstance();

	/**
	 * Conversion du ResulsetAObject en liste des BrancheVo.
	 * 
	 * @param listeItems
	 * @return Object
	 */
	@SuppressWarnings("unchecked")
	public Object doConvertItemsToValueObject(List listeItems) {

		// A null or empty item list gives null rather than an empty map.
		if (listeItems != null && !listeItems.isEmpty()) {
			Map map = new HashMap();

			List listBranchesResultatRechercheVO = new ArrayList();

			// Item 0 is the Branches list added by ChercherBrancheUC; any other element type makes
			// this cast fail.
			List listBranches = (List) listeItems.get(0);
			for (Object obj : listBranches) {
				Branches branch = (Branches) obj;
				BranchesVO branchesVO = new BranchesVO();
				// Ids become text through String.valueOf, so a branch with id 5 gets "5".
				branchesVO.setId(String.valueOf(branch.getId()));
				branchesVO.setLibelle(branch.getLibelle());
				List<SopVO> listSopVO = new ArrayList<SopVO>();
				StringBuilder strBuil = new StringBuilder();
				for (Sop sop : branch.getArrayListSop()) {
					SopVO sopVO = new SopVO();
					sopVO.setId(String.valueOf(sop.getId()));
					sopVO.setLibelle(sop.getLibelle());
					listSopVO.add(sopVO);
					// Each label is followed by a comma, so SOPs "Nord" and "Sud" give "Nord,Sud,"
					// and a branch without SOPs gives "".
					strBuil.append(sopVO.getLibelle()).append(",");
				}
				branchesVO.setSopString(strBuil.toString());
				branchesVO.setListSopVO(listSopVO);
				listBranchesResultatRechercheVO.add(branchesVO);

			}
			map.put("listBranchesResultatRechercheVO",
					listBranchesResultatRechercheVO);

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
		// Returns an empty list whatever vo is, so getItem finds nothing for this use case.
		return new ArrayList();
	}

}
