package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.modele.metier.Reglement;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.usecase.metier.reglement.ReglementHonoraireBS;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Règle la mission : les règlements enregistrés sans quittance sont réglés par
 * ReglementHonoraireBS (fiscalité, émission de la quittance), la quittance leur est rattachée, la
 * mission passe à son état suivant, puis journal et affectation. Le message rend le numéro de la
 * quittance.
 */
public class ReglerMissionUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			List<Reglement> listReglement = missionnementManager.getListReglementMissionTemporaire(missionGlobale.getId());

			Map bsParams = new HashMap();
			bsParams.put("mission", missionGlobale);
			bsParams.put("user", utilisateur);
			bsParams.put("etatCibleMission", etatManager.getNextEtatMission(missionGlobale, utilisateur.getRefProfils()));
			bsParams.put("listReglementBO", listReglement);
			new ReglementHonoraireBS().executeBS(bsParams);

			MissionQuittance missionQuittance = (MissionQuittance) bsParams.get(MissionQuittance.class);
			dao.createObject(missionQuittance);
			for (Reglement reglement : listReglement) {
				reglement.setRefMissionQuittance(missionQuittance);
				dao.updateObject(reglement);
			}
			EtatMission etatMission = (EtatMission) bsParams.get(EtatMission.class);
			missionGlobale.addEtatMission(getEtatMission(missionGlobale, etatMission.getRefEtat(), "Règlement mission"));
			createJournal(missionGlobale, utilisateur);
			affectationMission(missionGlobale, utilisateur);
			parametrageManager.getSession().flush();

			addMessageItem(new InfoMessageItem("SUCCES_CREATION_REGLEMENT", new Object[] { missionQuittance.getNumQuittance() }));
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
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
