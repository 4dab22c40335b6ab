/*
 * Records a response to a complement request on a mission. The exchange is verified, saved with a
 * modification date, and the reloaded mission gets its next workflow state, a journal entry and an
 * assignment before the session is flushed. Unlike the clarification case, it sends no mail, does
 * not check the mission's current state, and requires exchange type code "2".
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.TypeEchange;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Classe CreateReponseComplementUC
 * 
 */
public class CreateReponseComplementUC extends BaseUC {

	/**
	 * Caller read from the "user" parameter; its profiles drive the next state and it is passed to
	 * the journal and assignment.
	 */
	private Utilisateur utilisateur;

	/**
	 * @Description Exécution du UseCase
	 * @param entite
	 *            : paramètre sous forme d'item
	 * @param params
	 *            : contexte du usecase
	 * @throws Exception
	 */
	@Override
	@SuppressWarnings("rawtypes")
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		Echange echange = (Echange) getItem(Echange.class);

		utilisateur = (Utilisateur) params.get("user");
		try {

			// Nothing is written until verification passes.
			verifierEchange(echange);

			echange.setDateModification(new Date());

			dao.createObject(echange);

			Mission mission = missionnementManager.getMissionById(echange.getRefMission().getId());

			Etat nextEtat = etatManager.getNextEtatMission(mission, utilisateur.getRefProfils());

			mission.addEtatMission(getEtatMission(mission, nextEtat, "Réponse sur complément"));

			createJournal(mission, utilisateur);

			affectationMission(mission, utilisateur);

			// Flushing inside the try makes write errors surface here and be wrapped like any
			// other failure.
			parametrageManager.getSession().flush();

		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			// Every non-constraint exception, including a FonctionnelleException raised by
			// verifierEchange, is rebuilt from its message alone, so the original cause is not
			// kept.
			throw new FonctionnelleException(e.getMessage());
		}
		addMessageItem(new InfoMessageItem("SUCCES_CREATION_REPONSE_COMPLEMENT"));
	}

	/**
	 * @return boolean
	 * @Description Détermine si le UseCase est transactionnel
	 */
	public boolean isTransactionnal() {
		return true;
	}

	private void verifierEchange(Echange echange) throws Exception {
		Mission mission = missionnementManager.getMissionById(echange.getRefMission().getId());
		if (mission == null) {
			throw new FonctionnelleException("EXP_REFERENCE_INNEXISTANTE", Mission.class.getSimpleName());
		}

		TypeEchange typeEchange = missionnementManager.getTypeEchangeByCode(echange.getRefTypeEchange());
		if (typeEchange == null) {
			throw new FonctionnelleException("EXP_REFERENCE_INNEXISTANTE", TypeEchange.class.getSimpleName());
		}

		// Only type code "2" is accepted, checked on the exchange's own type reference once it is
		// known to resolve.
		if (!"2".equals(echange.getRefTypeEchange().getCode())) {
			throw new FonctionnelleException("Le type d'échange doit correspondre à un complément fournie ");
		}

	}

}
