/*
 * Searches companies by the label and entity text typed on a SocieteVO and returns the companies
 * found as the single result item. It picks one of four manager queries depending on which of the
 * two fields is filled. It reads the VO directly, because ChercherSocieteUCConverter yields no
 * items.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.gestionprestataire.valueobjects.parametrage.SocieteVO;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class ChercherSocieteUC extends FacadeUC implements IMessageException,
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

		List<Societe> listSociete = new ArrayList<Societe>(0);
		String societeSelectionne = ((SocieteVO) entite).getLibelle();
		String idEntite = ((SocieteVO) entite).getEntiteString();
		// Both fields filled searches by label and entity, only the label searches by label, only
		// the entity searches by entity code, and neither loads every company. Only "" counts as
		// empty, so a null field is handled as filled and passed on.
		if (!"".equals(societeSelectionne) && !"".equals(idEntite)) {
			listSociete
					.addAll(societeManager.rechercheSocieteByLibelleAndEntiteBDC(
							societeSelectionne, idEntite));
		} else {
			if (!"".equals(societeSelectionne)) {
				listSociete.addAll(societeManager
						.rechercheSocieteByLibelle(societeSelectionne));
			} else {
				if (!"".equals(idEntite)) {
					listSociete.addAll(societeManager
							.rechercheSocieteByCodeEntite(Long
									.valueOf(idEntite).longValue()));
				} else {
					listSociete.addAll(societeManager.getAllSociete());
				}

			}
		}
		// This list becomes item 0, the one ChercherSocieteUCConverter reads.
		addResultItem(listSociete);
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
