/*
 * Routes each mission operation (create, validate, cancel, close, respond, consult, settle,
 * modify, consult history) to the inherited invokeBusiness with its own numeric action code. Each
 * method builds a new parameter map whose "user" entry is a Utilisateur made from codeUser; the
 * profile is "1" except in cloturerMission, which uses "4", and only ReglerMission also sets an
 * entity on that user. The methods share no state. Each returns the business result on success, or
 * a new Result carrying one error message item when any Exception is raised.
 */
package eai.devass.missionnement.services;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.services.pub.IServiceGestionMission;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.service.MissionHistoryVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceGestionMission extends ServiceMissionnement implements IServiceGestionMission {

	/* (non-Javadoc)
	 * @see eai.devass.missionnement.services.pub.IServiceGestionMission#createMission(eai.devass.missionnement.valueobjects.metier.MissionVO, java.lang.String)
	 */
	public IResult createMission(MissionVO missionVO, String codeUser) throws Exception {
		// Starts as an empty Result; if invokeBusiness throws, this object, not a partial business
		// result, receives the error item and is returned.
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// Action code 310 identifies the creation operation for this MissionVO.
			result = invokeBusiness(missionVO, params, new GenericActionImpl("310"), "1");
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			// Neither catch rethrows, so although the method declares throws Exception, a failing
			// business call reaches the caller only as an error item in the result.
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see eai.devass.missionnement.services.pub.IServiceGestionMission#validateMission(eai.devass.missionnement.valueobjects.metier.MissionVO, java.lang.String)
	 */
	public IResult validateMission(MissionVO missionVO, String codeUser) throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// Same MissionVO and profile as createMission; only action code 313 differs.
			result = invokeBusiness(missionVO, params, new GenericActionImpl("313"), "1");
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see eai.devass.missionnement.services.pub.IServiceGestionMission#annulerMission(eai.devass.missionnement.valueobjects.metier.MissionVO, java.lang.String)
	 */
	public IResult annulerMission(MissionVO missionVO, String codeUser) throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// Cancellation follows the same steps with action code 315.
			result = invokeBusiness(missionVO, params, new GenericActionImpl("315"), "1");
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;
	}
	/* (non-Javadoc)
	 * @see eai.devass.missionnement.services.pub.IServiceGestionMission#cloturerMission(eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO, java.lang.String)
	 */
	public IResult cloturerMission(ValidationHonoraireVO validationhonoraireVO, String codeUser) throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			// The only method that gives the user profile "4" instead of "1"; changing it changes
			// which profile the business layer sees for closing.
			utilisateur.addProfil(new Profil("4"));
			params.put("user", utilisateur);
			// Takes a ValidationHonoraireVO rather than a MissionVO and sends it under action code
			// 341.
			result = invokeBusiness(validationhonoraireVO, params, new GenericActionImpl("341"), "1");
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;
	}
	
	
	/* (non-Javadoc)
	 * @see eai.devass.missionnement.services.pub.IServiceGestionMission#reponseMission(eai.devass.missionnement.valueobjects.metier.ReponseMissionVO, java.lang.String)
	 */
	public IResult reponseMission(ReponseMissionVO validationhonoraireVO, String codeUser) throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// The parameter is a ReponseMissionVO despite its name, and it is sent under action
			// code 331.
			result = invokeBusiness(validationhonoraireVO, params, new GenericActionImpl("331"), "1");
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;
	}

	public IResult consulterMission(MissionVO missionVO, String codeUser) throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// Consultation uses action code 321; any data found comes back only through the
			// returned result.
			result = invokeBusiness(missionVO, params, new GenericActionImpl("321"), "1");
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;

	}
	
	
	
	
	
	
	
	
	
	
	
	
	public IResult ReglerMission(MissionVO missionVO, String codeUser) throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			// Only here is an entity set on the user, built from the code "1" with a null second
			// argument, before the user goes into the parameter map.
			utilisateur.setRefEntite(new eai.devass.missionnement.valueobjects.parametrage.EntiteOrgVO("1", null));
			params.put("user", utilisateur);
			// Action code 999 is sent with the MissionVO and the user that now carries that
			// entity.
			result = invokeBusiness(missionVO, params, new GenericActionImpl("999"), "1");
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;
	}

	public IResult ModifierMission(MissionVO missionVO, String codeUser) throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// Modification reuses the MissionVO input and profile "1" with action code 314.
			result = invokeBusiness(missionVO, params, new GenericActionImpl("314"), "1");
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;
	}
	
	public IResult consulterHistoriqueMission(MissionHistoryVO missionHistoryVO, String codeUser) throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// History lookup takes a MissionHistoryVO and action code 336; errors are reported on
			// the result in the same way as in the other methods.
			result = invokeBusiness(missionHistoryVO, params, new GenericActionImpl("336"), "1");
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;

	}
	
	
}
