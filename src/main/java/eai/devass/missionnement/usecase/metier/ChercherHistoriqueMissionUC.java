/*
 * Collects missions from historyManager's history queries for the calling user over an optional
 * date range. Dates are parsed from the VO as dd/MM/yyyy. Each of the user's profiles then adds
 * results: code "3" adds nothing, code "2" uses getListMissionHistoriserIntermediaire with the
 * user's code, and every other code uses getListMissionHistoriserSiege with the profile and the
 * user's entity code. All results go into one list, added as the single result item, and the use
 * case reports itself as not transactional.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.auth.OrgServicesTools;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class ChercherHistoriqueMissionUC extends BaseUC {

	 /**
	  * SimpleDateFormat is lenient by default, so an out-of-range day rolls over into a later date
	  * instead of failing. Text that does not match dd/MM/yyyy throws ParseException, which the
	  * catch rewraps as a FonctionnelleException.
	  */
	 DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy"); 
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		
        try {
    		MissionVO missionVO = (MissionVO)entite;       
            if(missionVO == null) {
                throw new FonctionnelleException("EXP_MISSION_REQUIRED");
            }
            Utilisateur utilisateur = (Utilisateur) params.get("user");
            String codeEntite = null;
            // A missing bound stays null and is passed to historyManager as null.
            Date dateDebut = (missionVO.getDateDebut() != null) ? dateFormat.parse(missionVO.getDateDebut()) : null;
            Date dateFin = (missionVO.getDateFin() != null) ? dateFormat.parse(missionVO.getDateFin()) : null;
            List<Mission> listMissionHistorises = new ArrayList<Mission>();
            // The queries run once per profile, so a mission returned for two profiles appears
            // twice in the list.
            for (Profil  profil : utilisateur.getRefProfils()) {
                if ("3".equals(profil.getCode())) {
                   continue;
                }
                if ("2".equals(profil.getCode())) {
                    listMissionHistorises.addAll(historyManager.getListMissionHistoriserIntermediaire(dateDebut, dateFin, utilisateur.getCodeUser()));
                }
                else {
                    // The entity code is fetched again for each profile that takes this branch.
                    codeEntite =  OrgServicesTools.getInstance().getCodeEntite(utilisateur.getCodeUser());
                    listMissionHistorises.addAll(historyManager.getListMissionHistoriserSiege(dateDebut, dateFin, profil, codeEntite));    
                }
            }
            // The result is added even when it is empty, so callers always receive one result
            // item.
            addResultItem(listMissionHistorises);
        }catch (ConstraintViolationException e) {
           throw new FonctionnelleException(e);
       } catch (Exception e) {
           throw new FonctionnelleException(e.getMessage());
       }
    }
    
    public boolean isTransactionnal() {
    	return false;
    }
	
}
