/*
 * Searches branches by the label and SOP text typed on a BranchesVO and returns the branches found
 * as the single result item. It picks one of four manager queries depending on which of the two
 * fields is filled. It reads the VO directly instead of calling getItem, because
 * ChercherBrancheUCConverter turns the VO into an empty item list.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class ChercherBrancheUC extends FacadeUC implements IMessageException,
		IConstantes, IUseCase, IMessageInfo {

	/**
	 * execution de uc.
	 * 
	 * @param entite
	 *            : entite
	 * @param params
	 *            : params
	 * @exception Exception
	 *                : exception
	 */
	@SuppressWarnings("unchecked")
	protected void executeUC(IValueObject entite, HashMap params)
			throws Exception {

		List<Branches> listBranches = new ArrayList<Branches>(0);
		String brancheSelectionne = ((BranchesVO) entite).getLibelle();
		String idSop = ((BranchesVO) entite).getSopString();
		// Both fields filled uses the combined query, only the label uses
		// rechercheBrancheByLibelle, only the SOP uses rechercheBrancheByIdSop, and neither loads
		// every branch. For example, label "Auto" with SOP "" calls
		// rechercheBrancheByLibelle("Auto"). Only the empty string counts as not filled: null
		// differs from "", so a null field is handled as filled and passed on.
		if (!"".equals(brancheSelectionne) && !"".equals(idSop)) {
			listBranches.addAll(brancheManager
					.rechercheBrancheByLibelleAndSop(brancheSelectionne, idSop));
		} else {
			if (!"".equals(brancheSelectionne)) {
				listBranches.addAll(brancheManager
						.rechercheBrancheByLibelle(brancheSelectionne));
			} else {
				if (!"".equals(idSop)) {
					listBranches.addAll(brancheManager
							.rechercheBrancheByIdSop(idSop));
				} else {
					listBranches.addAll(brancheManager.getAllBranches());
				}

			}
		}
		// This list becomes item 0, the one ChercherBrancheUCConverter reads.
		addResultItem(listBranches);

	}

	/**
	 * determiner si le usecase est transactional.
	 * 
	 * @return true , false
	 */
	public boolean isTransactionnal() {
		return true;
	}

}
