/*
 * Gathers the calling user's missions from missionnementManager's getListMissionCloturer query,
 * running one query per profile and merging the results into a single result item. Profile codes
 * "3" and "2" both query with the user's own code, while every other profile first fetches the
 * user's entity code from SasServicesTools. Unlike ChercherMissionATraiterUC, there is no state
 * filter and no per-row data to unpack, because the manager already returns Mission objects.
 * Exceptions are printed and rethrown as FonctionnelleException, so one failing profile aborts the
 * whole result.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.auth.SasServicesTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

public class ChercherMissionCloturerUC extends BaseUC {
	
    static Logger logger = Logger.getLogger(ChercherMissionCloturerUC.class);
    
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
			
		Utilisateur utilisateur = (Utilisateur)params.get("user");
		List<Mission> listAllMissionCloturer = new ArrayList<Mission>();
		try {
		    String param = null;
		    List<Profil> listProfil = utilisateur.getRefProfils();
		    for (Profil profil : listProfil) {
                // Codes "3" and "2" share the same parameter here, whereas
                // ChercherMissionATraiterUC sends code "3" to a separate Prestataire query.
                if ("3".equals(profil.getCode())) {
                   param = utilisateur.getCodeUser();
                }
                else if("2".equals(profil.getCode())) {
                    param = utilisateur.getCodeUser();
                }else {
                    logger.info("satrt calling SAS server");
                    // The entity code is fetched once for each profile that takes this branch, and
                    // errors are not logged before the outer catch prints them.
                    param = SasServicesTools.getInstance().getCodeEntite(utilisateur.getCodeUser());
		       
			        logger.info("End calling SAS server");
		            logger.trace(param);
                }

                // Missions returned for several profiles are added once for each profile.
                listAllMissionCloturer.addAll(getListMissionCloturer(
                        missionnementManager.getListMissionCloturer(param, profil)));
            }
		} catch (ConstraintViolationException e) {
		    e.printStackTrace();
            throw new FonctionnelleException(e);
		} catch (Exception e) {
		    e.printStackTrace();
            // Non-constraint failures keep only their message, so the original exception type and
            // stack are lost after this print.
            throw new FonctionnelleException(e.getMessage());
		}
		// The result is added even when it is empty, so callers always receive one result item.
		addResultItem(listAllMissionCloturer);
	}
	
	/**
	 * Copies the manager's list into a new ArrayList in the same order without filtering; an empty
	 * input gives an empty list.
	 */
	private List<Mission> getListMissionCloturer(List<Mission> listObjects) {

        List<Mission> listOut = new ArrayList<Mission>();

        for (Mission objects : listObjects) {
            Mission mission = objects; 
            listOut.add(mission);
        }
        return listOut;
    }
}
