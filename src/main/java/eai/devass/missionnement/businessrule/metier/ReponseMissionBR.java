/*
 * Checks that a response can be added to a mission. The mission must be given, the response must
 * carry a reply and an invoiced amount, and no attached mission may be in state "13" or "8". Each
 * failure throws FonctionnelleException with its own key. TransientObjectException becomes
 * EXP_CRUD_EXCEPTION_ERROR, and other exceptions are rewrapped from their message; validateUpdate
 * makes no check.
 */
package eai.devass.missionnement.businessrule.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.MissionnementManager;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.utils.exception.IMessageException;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.hibernate.TransientObjectException;

public class ReponseMissionBR implements IMessageException {

	MissionnementManager missionnementManager = (MissionnementManager) ServicesFactory.getService(MissionnementManager.class);

	/** La méthode validateCreate valide la création **/
	public void validateCreate(ReponseMission reponseMission, Mission mission) throws FonctionnelleException {

		try {
			// Impossible d'ajouter une réponse à une mission source si la
			// référence est supprimée

			if (mission == null) {
				throw new FonctionnelleException("IMPOSSIBLE_AJOUTER_REPONSE_REFERENCE_NULL");
			}

			if (reponseMission.getReponse() == null) {
				throw new FonctionnelleException("REPONSE_MISSION_OBLIGATOIRE");
			}

			if (reponseMission.getMontantFacture() == null) {
				throw new FonctionnelleException("MONTANT_FACTURE_OBLIGATOIRE");
			}

			// Missions rattachées dans les états "13" et "8"
			List<Mission> listMissionRattacheByEtat = missionnementManager.getListMissionRattacheByEtat(mission.getId(),
					"13", "8");

			// The manager returns the missions attached to this one whose state is either code,
			// and any such mission blocks the response.
			if (!listMissionRattacheByEtat.isEmpty()) {
				throw new FonctionnelleException("MISSION_A_MISSIONS_RATTCHE_SANS_REPONSE");
			}

		} catch (TransientObjectException e) {
			throw new FonctionnelleException("EXP_CRUD_EXCEPTION_ERROR", e.getMessage());
		} catch (FonctionnelleException e) {
			throw e;
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}

	}

	public void validateUpdate(Mission mission, HashMap params) throws FonctionnelleException {

	}

}
