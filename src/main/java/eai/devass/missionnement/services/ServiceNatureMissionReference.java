/*
 * Fetches the references of a mission nature by running action "500" through invokeBusiness. A
 * Utilisateur built from the caller's code, with profile "1", is placed in the parameters under
 * "user". Exceptions are turned into an error message on the result rather than thrown.
 */
package eai.devass.missionnement.services;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.services.pub.IServiceNatureMissionReference;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionReferenceVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Ce service permet de récuperer les références d'une mission.
 *
 */
public class ServiceNatureMissionReference extends ServiceMissionnement implements IServiceNatureMissionReference {

	@Override
	public IResult getReference(NatureMissionReferenceVO natureMisionReferenceVO, String codeUser) throws Exception {
		IResult result = null;
		try {

			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);

			// invokeBusiness gets "1" as its code, so the facade is called as user id 1; the
			// caller's code travels only inside the Utilisateur in params.
			result = invokeBusiness(natureMisionReferenceVO, params,
					new GenericActionImpl("500"), "1");

		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			// result is still null when invokeBusiness threw, so a new Result is created to carry
			// the message.
			if(result == null){
				result = new Result();
			}
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			if(result == null){
				result = new Result();
			}
			result.addMessageItem(erreurMessage);
		}
		return result;
	}

}
