package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.businessrule.metier.MissionBR;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.mail.MailTools;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.mail.MessageObjet;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Valide une mission créée : contrôle de création, état suivant, journal, affectation au
 * prestataire et notification de celui-ci.
 */
public class ValidateMissionUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			new MissionBR().validateCreate(missionGlobale, params);

			Etat nextEtat = etatManager.getNextEtatMission(missionGlobale, utilisateur.getRefProfils());
			missionGlobale.addEtatMission(getEtatMission(missionGlobale, nextEtat, "Validation & Affectation Mission"));
			createJournal(missionGlobale, utilisateur);
			Prestataire prestataire = affectationMission(missionGlobale, utilisateur);
			parametrageManager.getSession().flush();
			sendMail(missionGlobale, prestataire);

			addResultItem(missionGlobale);
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
		addMessageItem(new InfoMessageItem("SUCCES_VALIDATION_MISSION", new Object[] { missionGlobale.getId().toString() }));
	}

	private void sendMail(Mission mission, Prestataire prestataire) {
		if (prestataire == null || prestataire.getMail() == null) {
			return;
		}
		MessageObjet msg = new MessageObjet();
		Vector dest = new Vector();
		dest.add(prestataire.getMail());
		msg.setDestinataires(dest);
		msg.setObjet("[Gestion des missions] Notification d'affectation d'une mission");
		Map model = new HashMap();
		model.put("mission", mission);
		model.put("prestataire", prestataire);
		try {
			MailTools.getInstance().sendMail(msg, model, "notificationPrestataire-Affectation.vm");
		} catch (Exception e) {
			e.printStackTrace();
		}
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
		return (Mission) getItem(Mission.class);
	}
}
