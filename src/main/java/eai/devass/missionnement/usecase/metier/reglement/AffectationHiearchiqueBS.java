/*
 * Moves a mission one step along a fixed path of state codes: from state "3" to "11", or from "11"
 * to "12". Any other current state raises EXP_ETAT_CIBLE_NON_VALIDE. The mission and user are read
 * from params before the check, and the EtatMission returned by the inherited changementEtat is
 * put back into params under the EtatMission class key.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;

import java.util.Map;

public class AffectationHiearchiqueBS extends ReglementBaseBS{

	@Override
	public void executeBS(Map params) throws FonctionnelleException {
		Etat etatActuelMission=(Etat) params.get("etatActuelMission");
		missionBO=(Mission) params.get("mission");
		utilisateur = (Utilisateur) params.get("user");
		
		if(!etatActuelMission.getCode().equals("3")&& !etatActuelMission.getCode().equals("11") )
			throw new FonctionnelleException("EXP_ETAT_CIBLE_NON_VALIDE");
		
		if(etatActuelMission.getCode().equals("3"))
			etatCibleMission = new Etat("11");
		else 
			etatCibleMission = new Etat("12");

		
		params.put(EtatMission.class, changementEtat());
		
		
	}
}
