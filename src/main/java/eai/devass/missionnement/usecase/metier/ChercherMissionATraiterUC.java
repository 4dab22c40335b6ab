/*
 * Gathers the calling user's missions from missionnementManager's "to process" queries, running
 * one query per profile and merging all rows into a single result item. Profile code "3" uses the
 * Prestataire query with the user's code and flags missions already accepted. Code "2" queries
 * with the user's code, and every other code first fetches the user's entity code from
 * SasServicesTools. Both of those queries are filtered by the request's state code, when one is
 * given. The manager returns Object arrays that pair a Mission with a related record, and the two
 * private helpers unpack them into Mission objects.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.SuiviPrestataire;
import eai.devass.missionnement.modele.metier.UserAffecte;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.auth.SasServicesTools;
import eai.devass.missionnement.valueobjects.service.MissionATraiterVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

public class ChercherMissionATraiterUC extends BaseUC {
	
    static Logger logger = Logger.getLogger(ChercherMissionATraiterUC.class);
    
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
			
		// This value is read outside the try block, but it is first dereferenced inside it, so a
		// missing "user" entry surfaces as a rewrapped exception.
		Utilisateur utilisateur = (Utilisateur)params.get("user");
		List<Mission> listAllMissionATraiter = new ArrayList<Mission>();
		try {
		    MissionATraiterVO missionATraiterVO = (MissionATraiterVO)entite;
		    // A null request VO means no state filter: codeEtat stays null for every query.
		    String codeEtat = (missionATraiterVO == null) ? null : missionATraiterVO.getCodeEtat();
		    // param is not reset between profiles, but each branch that reaches the query assigns
		    // it first, so a value from an earlier profile is never reused.
		    String param = null;
		    List<Profil> listProfil = utilisateur.getRefProfils();
		    for (Profil profil : listProfil) {
                // The Prestataire query ignores codeEtat, and continue skips the generic query for
                // this profile.
                if ("3".equals(profil.getCode())) {
                   listAllMissionATraiter.addAll(getListMissionATraiterPrestataire(missionnementManager.getListMissionATraiterPrestataire(utilisateur.getCodeUser())));
                   continue;
                }
                else if("2".equals(profil.getCode())) {
                    param = utilisateur.getCodeUser();
                }
                else {
			        // Both catches only log and rethrow; the outer catch then wraps the result
			        // into a new FonctionnelleException that keeps only the message.
			        try {
		                logger.info("satrt calling SAS server");
			    	    param = SasServicesTools.getInstance().getCodeEntite(utilisateur.getCodeUser());
				        logger.info("End calling SAS server");
				        logger.trace(param);
            		} catch (FonctionnelleException e) {
            		    logger.error("Erreur lors de la récupération du code entité", e);
            		    throw e;
            		} catch (Exception e) {
            			logger.error("Erreur lors de la récupération du code entité", e);
            			throw e;
            		}
			    }
			    // A mission returned for two profiles is added once for each.
			    listAllMissionATraiter.addAll(getListMissionATraiter(missionnementManager.getListMissionATraiter(param, codeEtat, profil)));
            }
		} catch (ConstraintViolationException e) {
            throw new FonctionnelleException(e);
		} catch (Exception e) {
            throw new FonctionnelleException(e.getMessage());
		}
		// The result is added even when it is empty, so callers always get one result item.
		addResultItem(listAllMissionATraiter);
	}
	
	/**
	 * Each row is read as [Mission, UserAffecte]. When the second element is present, its user
	 * name is copied into the mission's responsable field; a row with a null UserAffecte leaves
	 * responsable as loaded. The loaded Mission is changed in place.
	 */
	private List<Mission> getListMissionATraiter(List<Object[]> listObjects) {

        List<Mission> listOut = new ArrayList<Mission>();

        for (Object[] objects : listObjects) {
            Mission mission = (Mission) objects[0]; 
            UserAffecte userAffecte = (UserAffecte) objects[1];
            if(userAffecte != null) {
                mission.setResponsable(userAffecte.getNomUser());
            }
            listOut.add(mission);
        }
        return listOut;
    }
	
	/**
	 * Each row is read as [Mission, SuiviPrestataire]. A mission is flagged accepted only when its
	 * follow-up exists and has an acceptance date, which is the date AccepterMissionUC sets; other
	 * missions keep their accepter value as loaded.
	 */
	private List<Mission> getListMissionATraiterPrestataire(List<Object[]> listObjects) {

        List<Mission> listOut = new ArrayList<Mission>();

        for (Object[] objects : listObjects) {
            Mission mission = (Mission) objects[0]; 
            SuiviPrestataire suiviPrestataire = (SuiviPrestataire) objects[1];
            if(suiviPrestataire != null 
            		&& suiviPrestataire.getDateAcceptation() != null) {
                mission.setAccepter(Boolean.TRUE);
            }
            listOut.add(mission);
        }
        return listOut;
    }
}
