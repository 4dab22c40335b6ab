/*
 * Exposes three service methods that each pass a value object to the inherited invokeBusiness,
 * naming the operation by a numeric action code. Every method builds its own parameter map whose
 * "user" entry is a Utilisateur made from the caller's code with profile "1". Any Exception raised
 * during that call becomes an error message item on the returned result instead of propagating. No
 * state is kept between calls, so the methods can be called in any order.
 */
package eai.devass.missionnement.services;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.services.pub.IServiceAffectationAutomatiquePrestataire;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceAffectationAutomatiquePrestataire extends ServiceMissionnement implements IServiceAffectationAutomatiquePrestataire  {
	
	
	
	
	
	
	/* (non-Javadoc)
	 * @see eai.devass.missionnement.services.pub.IServiceAffectationAutomatiquePrestataire#affectationAutomatiqueold(eai.devass.missionnement.valueobjects.parametrage.PrestataireVO, java.lang.String)
	 */
	public IResult affectationAutomatiqueold(PrestataireVO prestataireVO, String codeUser) throws Exception {
		// Created before the try so the catch blocks have a result to add errors to; if
		// invokeBusiness throws, the assignment below never happens and this empty Result is
		// returned.
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			// The user is rebuilt on every call from codeUser, a fixed second argument and one
			// profile, so no profile of the real caller reaches the business layer.
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// Action code 912 is also used by affectationAutomatique below; only the value object
			// type passed with it differs.
			result = invokeBusiness(prestataireVO, params, new GenericActionImpl("912"), "1");
		} catch (ValidationUnitaireException e) {
			// The exception's message becomes an error item on the still-empty result, so callers
			// must check the result's message items.
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			// Handled exactly like the validation case; only Exceptions are caught, so an Error
			// thrown by the call still propagates.
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see eai.devass.missionnement.services.pub.IServiceAffectationAutomatiquePrestataire#listActivitieNovass(eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO, java.lang.String)
	 */
	public IResult listActivitieNovass(ActivitePrestataireVO activitePrestataireVO, String codeUser) throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// Same steps as the other methods, with action code 708 and the activity value object
			// as input.
			result = invokeBusiness(activitePrestataireVO, params, new GenericActionImpl("708"), "1");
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
	 * @see eai.devass.missionnement.services.pub.IServiceAffectationAutomatiquePrestataire#affectationAutomatique(eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO, java.lang.String)
	 */
	public IResult affectationAutomatique(TarifPrestationNovassVO prestataireVO, String codeUser) throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// The TarifPrestationNovassVO is sent under action code 912, the code
			// affectationAutomatiqueold uses for a PrestataireVO.
			result = invokeBusiness(prestataireVO, params, new GenericActionImpl("912"), "1");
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
