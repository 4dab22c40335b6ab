/*
 * Saves the fee settlements (Reglement) of a mission, together with an optional mission response
 * and an optional exchange taken from the converted items. It loads the mission from the request's
 * number and requires an assigned provider with an activity. A provider whose connection state is
 * false must also have supplied a response. Each settlement is stamped with the current user's
 * code and created, followed by the response and the exchange when present.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.Reglement;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

public class EnregistrerHonoraireUC extends BaseUC {
	private ReponseMission reponseMissionBO;
	/**
	 * Starts as an empty Mission only so verifierSiReponseObligatoire can set the id on it before
	 * the lookup replaces the reference.
	 */
	private Mission missionBO=new Mission();
	private List<Reglement> listReglementBO=new ArrayList<Reglement>();
	
	@Override
	protected void executerUC(IValueObject entite, HashMap params)throws Exception {
		
		ValidationHonoraireVO vHonoraireVO=(ValidationHonoraireVO) entite;
		reponseMissionBO = (ReponseMission) getItem(ReponseMission.class);
		Echange echangeBO = (Echange) getItem(Echange.class);
		listReglementBO=getItems(Reglement.class);
		verifierSiReponseObligatoire(vHonoraireVO.getNumeroMission());
		
		if(missionBO==null )
			throw new FonctionnelleException("EXP_MISSION_INNEXISTANTE");
		
		if(missionBO.getRefPrestataire()==null )
			throw new FonctionnelleException("EXP_MISSION_PRESTATAIRE_NON_AFFECTE");
		
		// A provider without an activity is reported with the same code as a missing provider.
		if(missionBO.getRefPrestataire().getRefActivite()==null )
			throw new FonctionnelleException("EXP_MISSION_PRESTATAIRE_NON_AFFECTE");
		
		for (Reglement reg: listReglementBO) {
			// Replaces the code set by the converter (the connected profile from the request) with
			// the current user's code before saving.
			reg.setCodeUtilisateur(utilisateur.getCodeUser());
			dao.createObject(reg);
		}
		if(reponseMissionBO!=null)
			dao.createObject(reponseMissionBO);
		if(echangeBO!=null)
			dao.createObject(echangeBO);
		
		this.addMessageItem(new InfoMessageItem("ok", new String[]{"reglement enregistrer"}));
	
	}
	
	public boolean isTransactionnal(){
		return true;
	}
	
	/***
	 * le Prestataire absent doit avoir une réponse
	 * @param numeroMission
	 * @throws FonctionnelleException
	 */
	private void verifierSiReponseObligatoire(String numeroMission) throws Exception{
		// A non-numeric mission number makes parseLong throw NumberFormatException before any
		// lookup.
		missionBO.setId(Long.parseLong(numeroMission));
		missionBO=missionnementManager.getMissionById(missionBO.getId());
		if(missionBO==null )
			throw new FonctionnelleException("EXP_MISSION_INNEXISTANTE");
		
		if(missionBO.getRefPrestataire()==null )
			throw new FonctionnelleException("EXP_MISSION_PRESTATAIRE_NON_AFFECTE");
		
		// Relies on reponseMissionBO having been read in executerUC; a provider whose connection
		// state is false requires a response.
		if(!missionBO.getRefPrestataire().getEtatConnexion() &&   reponseMissionBO==null )
			throw new FonctionnelleException("EXP_REPONSE_MISSION_REQUIRED");
		
		
	}
}
