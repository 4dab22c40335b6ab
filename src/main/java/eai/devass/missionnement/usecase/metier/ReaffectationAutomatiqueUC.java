/*
 * Reassigns a linked mission to a provider picked at random among those that match the given
 * criteria and are not yet assigned to it. The mission and the criteria Prestataire arrive as
 * items, and the user arrives in params under "user". The mission is reloaded and checked, then
 * given the chosen provider and its connection state. It is logged with a new entry that keeps its
 * current state, reassigned, and finally updated and flushed in one transaction.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class ReaffectationAutomatiqueUC extends BaseUC{

	/**
	 * Hides the inherited field of the same name, so the user passed to the journal and assignment
	 * calls is the one from params.
	 */
	private Utilisateur utilisateur;
	private Mission mission;
	private Prestataire prestataire;
	
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {		
		Mission missionIn = (Mission) getItem(Mission.class);
		Prestataire prestataireIn = (Prestataire) getItem(Prestataire.class);
		utilisateur = (Utilisateur)params.get("user");

		try {
			mission = missionnementManager.getMissionById(missionIn.getId());
			// Must run before the provider search, which reads the source mission's id and would
			// fail on a mission without a source.
			verifierEntites();
			
			List<Prestataire> listePrestataireChoix = missionnementManager.getListePrestataireNonAffecte( prestataireIn, mission.getId(), mission.getRefMissionSource().getId());
	
			if(listePrestataireChoix == null || listePrestataireChoix.size() == 0 )
				throw new Exception("Aucun prestataire ne correspond a vos critère de recherche");
	
			// The result is used as a list index, so it must lie between 0 and size minus 1.
			int index = missionnementManager.getRandomIndexFromInterval(0, listePrestataireChoix.size());
			
			prestataire = listePrestataireChoix.get(index);
		
			mission.setRefPrestataire(prestataire);
			mission.setConnecte(prestataire.getEtatConnexion());
			
			// l'état reste l'état courant de la mission
			mission.addEtatMission(getEtatMission(mission, mission.getRefEtatMission().getRefEtat(), "Réaffectation automatique"));
			
			createJournal(mission, utilisateur);
						
			affectationMission(mission, utilisateur);

			dao.updateObject(mission);
			// Flushing sends pending SQL now, so a constraint violation surfaces inside this try
			// and becomes FonctionnelleException.
			parametrageManager.getSession().flush();

		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);			
		} catch (FonctionnelleException e) {
			throw e;
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}
	
	
	private void verifierEntites() throws Exception {
		if (mission == null) {
			throw new FonctionnelleException("EXP_REFERENCE_INNEXISTANTE",	Mission.class.getSimpleName());
		}
		if(mission.getRefMissionSource() == null)
			throw new Exception("La mission à traiter doit être une mission rattachée");
	}
	
	
	public boolean isTransactionnal() {
		return true;
	}

}
