package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Refus de la mission par le prestataire : l'état suivant porte le motif de refus, puis journal et
 * affectation.
 */
public class RefuserMissionUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			Etat nextEtat = etatManager.getNextEtatMission(missionGlobale, utilisateur.getRefProfils());
			missionGlobale.addEtatMission(getEtatMission(missionGlobale, nextEtat, ((MissionVO) entite).getMotifRefus()));
			createJournal(missionGlobale, utilisateur);
			affectationMission(missionGlobale, utilisateur);
			parametrageManager.getSession().flush();
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
		addMessageItem(new InfoMessageItem("SUCCES_REFUS"));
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
