/*
 * Reassigns a mission to a provider chosen by code and refuses a provider that was already
 * assigned to that mission. The incoming mission item carries the mission id and the provider
 * code. Both are reloaded, then checked for existence and for a previous assignment. Next the
 * provider and its connection state are set, the next state is computed from the user's profiles
 * and appended, the journal is written and the assignment made. The mission is then updated and
 * flushed in one transaction.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.UserAffecte;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

public class ReaffectationPrestataireUC extends BaseUC{

	/**
	 * Hides the inherited field of the same name and holds the user from params.
	 */
	private Utilisateur utilisateur;
	private Mission mission;
	private Prestataire prestataire;
	
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {		
	
		Mission missionIn = (Mission) getItem(Mission.class);
		utilisateur = (Utilisateur)params.get("user");

		try {
			mission = missionnementManager.getMissionById(missionIn.getId());
			// The provider code comes from the Prestataire that the converter attaches to the
			// incoming mission.
			prestataire = missionnementManager.getPrestataireByCode(missionIn.getRefPrestataire().getCode());
			
			// ======================== Etap de vérification de la cohérance des données================================
			verifierEntites();
			// vérifier si le Prestataire a déjà été affecté à cettre mission.
			verifierPrestatairesPrecedent(missionIn);
			// ==========================================================================================================
			
			mission.setRefPrestataire(prestataire);
			// The connection state is copied from the newly chosen provider, so it follows each
			// reassignment.
			mission.setConnecte(prestataire.getEtatConnexion());
			
			// The next state is computed from the reloaded mission and the user's profiles.
			Etat nextEtat = etatManager.getNextEtatMission(mission, utilisateur.getRefProfils() );
			mission.addEtatMission(getEtatMission(mission, nextEtat, "Réaffectation prestataire"));
			
			createJournal(mission, utilisateur);

			dao.createObject(nextEtat);
			
			affectationMission(mission, utilisateur);

			dao.updateObject(mission);
			parametrageManager.getSession().flush();
			
			// Added only after the update and flush succeed.
			addMessageItem(new InfoMessageItem("PRESTATAIRE_AFFECTER_OK"));
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);			
		} catch (Exception e) {
			// All errors, including the FonctionnelleException codes from the checks, are rebuilt
			// from their message only. Constraint violations keep the original exception as cause.
			throw new FonctionnelleException(e.getMessage());
		}
	}
	
	
	private void verifierEntites() throws Exception {
		if (mission == null) {
			throw new FonctionnelleException("EXP_REFERENCE_INNEXISTANTE",	Mission.class.getSimpleName());
		}
		if (prestataire == null) {
			throw new FonctionnelleException("EXP_REFERENCE_INNEXISTANTE",	Prestataire.class.getSimpleName());
		}
	}
	
	/**
	 * The parameter hides the field, and it is called with the incoming mission, so the requested
	 * provider code is checked. Any UserAffecte found for this mission id and code, with null as
	 * third argument, refuses the reassignment.
	 */
	private void verifierPrestatairesPrecedent(Mission mission) throws Exception {
		
		List<UserAffecte> list = missionnementManager.getListeUserAffecte(mission.getId(), mission.getRefPrestataire().getCode(), null);
		
		if( list != null && list.size() > 0){
			throw new FonctionnelleException("PRESTATAIRE_ETAIT_DEJA_AFFECTE");
		}
		
	}

	public boolean isTransactionnal() {
		return true;
	}

}
