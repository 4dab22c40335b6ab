/*
 * Holds the mission, target state and user that a settlement step works on, and declares executeBS
 * for subclasses. changementEtat builds a new EtatMission dated now, with the state that
 * EtatManager chooses from those three values. It returns the object without storing it, and
 * subclasses must fill the three fields before calling it.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.EtatManager;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;

import java.util.Date;
import java.util.Map;

public abstract class ReglementBaseBS{
	
	private EtatManager etatManager = new EtatManager();
	
	/*********Declaration des paramètres******/
	
	protected Mission missionBO;
	
	protected Etat etatCibleMission;
	
	protected Utilisateur utilisateur;
	
	/*****************************************/

	/**
	 * Constructeur
	 */
	public ReglementBaseBS() {
		super();
	}
	
	public abstract void executeBS(Map paramsBS) throws FonctionnelleException;
	
	protected EtatMission changementEtat() throws FonctionnelleException {		
		// This dereferences utilisateur, so it fails unless the subclass has already set the user.
		Etat newEtat = etatManager.getNexEtatMission(missionBO,utilisateur.getRefProfils(),etatCibleMission);
		EtatMission etatMissionBO = new EtatMission();
		etatMissionBO.setRefEtat(newEtat);
		etatMissionBO.setRefMission(missionBO);
		etatMissionBO.setDateEtat(new Date());
		return etatMissionBO;	
	}

}
