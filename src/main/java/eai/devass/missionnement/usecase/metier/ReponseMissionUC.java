package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.businessrule.metier.ReponseMissionBR;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Réponse du prestataire à la mission (rapport, montant facturé, pièces jointes) : contrôle,
 * enregistrement, état suivant, journal et affectation.
 */
public class ReponseMissionUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			ReponseMission reponseMission = (ReponseMission) getItem(ReponseMission.class);
			new ReponseMissionBR().validateCreate(reponseMission, missionGlobale);

			reponseMission.setDateModification(new Date());
			dao.createObject(reponseMission);

			Etat nextEtat = etatManager.getNextEtatMission(missionGlobale, utilisateur.getRefProfils());
			missionGlobale.addEtatMission(getEtatMission(missionGlobale, nextEtat, "Réponse mission"));
			createJournal(missionGlobale, utilisateur);
			affectationMission(missionGlobale, utilisateur);
			parametrageManager.getSession().flush();
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
		addMessageItem(new InfoMessageItem("SUCCES_CREATION_REPONSE"));
	}

	public boolean isTransactionnal() {
		return true;
	}

	@Override
	public boolean checkWorkFlow() {
		return true;
	}

	@Override
	public Mission getMission(IValueObject entite) {
		return ((ReponseMission) getItem(ReponseMission.class)).getRefMission();
	}
}
