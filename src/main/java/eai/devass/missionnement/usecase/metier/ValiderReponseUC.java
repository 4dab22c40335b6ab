package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.service.ValiderReponseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Vérification d'une réponse : la mission passe à l'état cible choisi si le workflow le permet,
 * la réponse éventuelle est enregistrée, le commentaire et ses pièces jointes forment un échange,
 * puis journal du choix et affectation.
 */
public class ValiderReponseUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			ValiderReponseVO validerReponseVO = (ValiderReponseVO) entite;
			ReponseMission reponseMission = (ReponseMission) getItem(ReponseMission.class);
			List<PieceJointeEchange> listPieceJointe = (List<PieceJointeEchange>) getItem(ArrayList.class);

			Etat nextEtat = etatManager.getNexEtatMission(missionGlobale, utilisateur.getRefProfils(),
					new Etat(validerReponseVO.getCodeEtatCible()));
			missionGlobale.addEtatMission(getEtatMission(missionGlobale, nextEtat, "Validation réponse"));

			if (reponseMission != null) {
				reponseMission.setDateModification(new Date());
				dao.createObject(reponseMission);
			}
			createJournal(missionGlobale, utilisateur, validerReponseVO.getCodeEtatCible());
			affectationMission(missionGlobale, utilisateur);
			addEchange(missionGlobale, listPieceJointe, "4", validerReponseVO.getCommentaires());
			parametrageManager.getSession().flush();
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
		addMessageItem(new InfoMessageItem("SUCCES_VALIDATION_REPONSE"));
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
		return new Mission(Long.valueOf(((ValiderReponseVO) entite).getNumMission()));
	}
}
