/*
 * Moves an existing mission on to its next workflow state inside a transaction and records the
 * exchange that goes with it. It works on the inherited missionGlobale and utilisateur. It
 * computes the next state from the user's profiles, appends a dated state entry, writes the
 * journal and reassigns the mission. It then records an exchange with the attachments given as an
 * ArrayList item and the VO's comments. The success message is added only when every step has run.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointe;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.service.PoursuivreMissionVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

public class PoursuivreMissionUC extends BaseUC{

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			PoursuivreMissionVO poursuivreMissionVO = (PoursuivreMissionVO)entite;
			
			Etat etatNext = etatManager.getNextEtatMission(missionGlobale, utilisateur.getRefProfils());

			missionGlobale.addEtatMission( getEtatMission(etatNext, "Poursuite mission"));
			createJournal(missionGlobale, utilisateur);
			
			affectationMission(missionGlobale, utilisateur);
			
			// The unchecked cast assumes the element type of the ArrayList item given with the
			// request.
			List<PieceJointe> listPieceJointe = (List<PieceJointe>)getItem(ArrayList.class);
			
			addEchange(missionGlobale, listPieceJointe, "4", poursuivreMissionVO.getCommentaires());
		
		} catch (ConstraintViolationException e) {
			// Constraint violations keep the original exception as cause, while other errors are
			// rebuilt from their message only.
			throw new FonctionnelleException(e);			
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
		
		addMessageItem(new InfoMessageItem("SUCCES_CREATION_POURSUITE"));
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
		// Builds a Mission holding only the id read from numMission. A non-numeric value throws
		// NumberFormatException from Long.valueOf.
		return new Mission(Long.valueOf(((PoursuivreMissionVO)entite).getNumMission()));
	}
	
	
	private EtatMission getEtatMission(Etat etat, String motif) {
		EtatMission etatMission = new EtatMission(etat);
		// Each entry is stamped with the current time when it is built.
		etatMission.setDateEtat(new Date());
		etatMission.setMotifEtat(motif);
		
		return etatMission;
	}

}
