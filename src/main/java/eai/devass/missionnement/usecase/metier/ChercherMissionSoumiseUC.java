/*
 * Collects the submitted missions for the user passed in params under "user", running one query
 * per profile. For profiles "3" and "2" the query parameter is the user's code, and for any other
 * profile it is an entity code fetched through SasServicesTools from the user's code. The optional
 * state code comes from the MissionATraiterVO entity. The missions from all profiles are
 * concatenated into one list, which is added as the single result item.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.auth.SasServicesTools;
import eai.devass.missionnement.valueobjects.service.MissionATraiterVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * <b>
 * Classe pour la recherche de la liste des missions soumises
 * 
 * </b>
 *
 */
public class ChercherMissionSoumiseUC extends BaseUC {
	
	static Logger logger = Logger.getLogger(ChercherMissionSoumiseUC.class);
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		Utilisateur utilisateur = (Utilisateur) params.get("user");

		
		List<Mission> listAllMissionATraiter = new ArrayList<>();

		try {
			MissionATraiterVO missionATraiterVO = (MissionATraiterVO) entite;
			// A null entity is allowed, in which case codeEtat stays null.
			String codeEtat = missionATraiterVO == null ? null : missionATraiterVO.getCodeEtat();
			String param = null ;
			// A missing user or a null profile list throws a NullPointerException at this point,
			// which the generic catch turns into a FonctionnelleException.
			List<Profil> listProfil =utilisateur.getRefProfils();
			// Results are appended profile by profile with no deduplication, so a mission returned
			// under two profiles appears twice.
			for(Profil profil : listProfil) {
				
				if("3".equals(profil.getCode())) {
					param=utilisateur.getCodeUser();
				}else
				if("2".equals(profil.getCode())) {
					param=utilisateur.getCodeUser();					
				}else {
					logger.info("satrt calling SAS server");
					// One SAS call is made for each profile that is neither "3" nor "2".
					param=SasServicesTools.getInstance().getCodeEntite(utilisateur.getCodeUser());
					logger.info("End calling SAS server");
				}
				logger.trace(param);
				listAllMissionATraiter.addAll(getListMissionSoumise(missionnementManager.getListMissionSoumise(param,codeEtat,profil)));
			}
		} catch (ConstraintViolationException e) {
			e.printStackTrace();
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new FonctionnelleException(e.getMessage());
		}

		// The list is added even when it is empty, so the result always holds exactly one item.
		this.addResultItem(listAllMissionATraiter);
	}
	
	/**
	 * Copies the given missions into a new ArrayList in the same order. A null list throws a
	 * NullPointerException.
	 */
	private List<Mission> getListMissionSoumise(List<Mission> listObjects) {
		
		List<Mission> listOut = new ArrayList<>();
		
		for(Mission objects:listObjects) {
			Mission mission = (Mission)objects;
			listOut.add(mission);
		}
		
		return listOut;
	}

}
