/*
 * Turns the two result lists of the branch set-up step into a map for the screen, and turns a
 * submitted branch VO back into a Branches entity. Going out, item 0 becomes Sop VOs and item 1
 * becomes branch VOs. Each branch VO carries its own Sop VOs and a comma-joined label string.
 * Going in, string ids are parsed to Long, and any failure is rethrown as
 * ValidationUnitaireException.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SopVO;
import eai.devass.missionnement.utils.ConverterTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitCreateBrancheUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();

	@SuppressWarnings("unchecked")
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		// A null or empty item list yields null instead of a map; otherwise positions 0 and 1 must
		// both be present.
		if (listeItems != null && !listeItems.isEmpty()) {

			List<SopVO> listSopVO = new ArrayList<SopVO>();
			List<Sop> listSop = (List<Sop>) listeItems.get(0);

			for (Object obj : listSop) {
				Sop Sop = (Sop) obj;
				SopVO sopVO = new SopVO();
				sopVO.setId(String.valueOf(Sop.getId()));
				sopVO.setLibelle(Sop.getLibelle());
				listSopVO.add(sopVO);

			}

			Map map = new HashMap<String, List>();
			// The key is built from the class simple name, so it is "listSopVO"; renaming SopVO
			// changes the key the caller looks up.
			map.put("list" + SopVO.class.getSimpleName(),
					listSopVO);
			List<BranchesVO> listBranchesVO = new ArrayList<BranchesVO>();
			List<Branches> listBranches = (List<Branches>) listeItems.get(1);

			for (Object obj : listBranches) {
				Branches branch = (Branches) obj;
				BranchesVO branchesVO = new BranchesVO();

				branchesVO.setId(String.valueOf(branch.getId()));
				branchesVO.setLibelle(branch.getLibelle());

				List<SopVO> listSopVOs = new ArrayList<SopVO>();
				StringBuilder strBuilder = new StringBuilder();
				for (Sop sop : branch.getArrayListSop()) {
					SopVO sopVO = new SopVO();
					sopVO.setId(String.valueOf(sop.getId()));
					sopVO.setLibelle(sop.getLibelle());
					listSopVOs.add(sopVO);
					// Each label is followed by a comma, so Sops labelled A and B give "A,B,", and
					// a branch with no Sop gives an empty string.
					strBuilder.append(sopVO.getLibelle()).append(",");
				}

				branchesVO.setSopString(strBuilder.toString());
				branchesVO.setListSopVO(listSopVOs);
				listBranchesVO.add(branchesVO);
			}

			map.put("list" + BranchesVO.class.getSimpleName(),
					listBranchesVO);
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
		BranchesVO branchesVO = (BranchesVO) vo;
		List<SopVO> listSopVO = branchesVO.getListSopVO();
		Set<Sop> listSop = new HashSet<Sop>();

		try {
			Branches branche = new Branches();
			// A null id leaves the entity id unset; a non-numeric id makes Long.valueOf throw
			// NumberFormatException, which the catch below rewraps.
			if (branchesVO.getId() != null)
				branche.setId(Long.valueOf(branchesVO.getId()));

			branche.setLibelle(branchesVO.getLibelle());

			// If getListSopVO returns null, the loop throws inside the try and also surfaces as
			// ValidationUnitaireException.
			for (SopVO sopVO : listSopVO) {

				Sop sop = new Sop();
				sop.setId(Long.valueOf(sopVO.getId()));
				sop.setLibelle(sopVO.getLibelle());
				listSop.add(sop);
			}
			branche.setListSop(listSop);

			listOut.add(branche);

		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		}

		return listOut;

	}
}
