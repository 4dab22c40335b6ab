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

/**
 * Classe de conversion de la branche.
 * 
 */
public class CreateBrancheUCConverter extends ValueObjectConverterAbst {

	ConverterTools	converterTools	= ConverterTools.getInstance();

	/**
	 * {@inheritDoc}
	 */
	public Object doConvertItemsToValueObject(List listeItems) {

		// Notre liste d'objet comporte les deux listes des sop et de branches
		if (listeItems == null || listeItems.isEmpty()) {
			// Null or empty input gives no map.
			return null;
		} else {

			// listeItems.get(0) est toujours la liste des sop, listeItems.get(1) est toujours la liste
			// des branches
			List listSopVO = new ArrayList();
			// Order matters: the first item must be the SOP list and the second the branche list.
			List listSop = (List) listeItems.get(0);
			for (Object obj : listSop) {

				Sop sop = (Sop) obj;
				SopVO sopVO = new SopVO();
				sopVO.setId(String.valueOf(sop.getId()));
				sopVO.setLibelle(sop.getLibelle());

				listSopVO.add(sopVO);
			}

			// La clé de chaque liste dans la map est "list" suivi du nom simple de la classe de ses éléments

			Map map = new HashMap();
			// Both lists must be non-empty because the key comes from the class of the first
			// element. Here that gives "listSopVO".
			map.put("list" + listSopVO.get(0).getClass().getSimpleName(), listSopVO);

			List listBranchesVO = new ArrayList();
			List listBranches = (List) listeItems.get(1);
			for (Object obj : listBranches) {

				Branches branch = (Branches) obj;
				BranchesVO branchesVO = new BranchesVO();
				branchesVO.setId(String.valueOf(branch.getId()));
				branchesVO.setLibelle(branch.getLibelle());
				branchesVO.setMode(branch.getMode());
				listBranchesVO.add(branchesVO);
			}
			// Here the key is "listBranchesVO".
			map.put("list" + listBranchesVO.get(0).getClass().getSimpleName(), listBranchesVO);
			return map;
		}
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();

		BranchesVO branchesVO = (BranchesVO) vo;
		List<SopVO> listSopVO = branchesVO.getListSopVO();
		Set<Sop> listSop = new HashSet();
		try {
			Branches branche = new Branches();
			// On definit l'id et le libelle de la branche

			if (("creation").equals(branchesVO.getMode()))
				branche.setLibelle(branchesVO.getId());
			else {
				// Outside creation mode the id must parse as a long. A null or non-numeric id ends
				// as a ValidationUnitaireException.
				branche.setId(Long.valueOf(branchesVO.getId()));
				branche.setLibelle(branchesVO.getLibelle());
			}
			branche.setMode(branchesVO.getMode());
			// A null SOP list fails here, inside the try, and is rethrown as a validation error.
			for (SopVO sopVO : listSopVO) {
				Sop sop = new Sop();
				// Every SOP id must also parse as a long. The use case uses only this id and
				// reloads the SOP.
				sop.setId(Long.valueOf(sopVO.getId()));
				sop.setLibelle(sopVO.getLibelle());

				listSop.add(sop);
			}

			branche.setListSop(listSop);
			listOut.add(branche);
			return listOut;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		}
	}

}
