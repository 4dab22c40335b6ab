/*
 * Sends each edition request to the inherited invokeBusiness under its own action code: 602 for an
 * EditionLIVO and 603 for an EditionLPVO. Both methods build a fresh "user" parameter holding a
 * Utilisateur with profile "1", and turn any Exception into an error item on the returned result.
 */
package eai.devass.missionnement.services;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.services.pub.IServiceEdition;
import eai.devass.missionnement.valueobjects.edition.EditionLIVO;
import eai.devass.missionnement.valueobjects.edition.EditionLPVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceEdition extends ServiceMissionnement implements IServiceEdition {

	public IResult editerLettreInstruction(EditionLIVO editionLIVO, String codeUser)
			throws Exception {
		// Kept outside the try so a failed call still returns a Result, empty apart from the error
		// item added below.
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// Action code 602 selects the business operation; the final "1" argument is passed the
			// same way in every service method here.
			result = invokeBusiness(editionLIVO, params, new GenericActionImpl("602"), "1");
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			// Validation failures and other exceptions are handled alike: the message is attached
			// and nothing is rethrown.
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		return result;
	}

	public IResult editerLettrePrestataire(EditionLPVO editionLPVO, String codeUser)
			throws Exception {
		IResult result = new Result();
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser, "test");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			// Same sequence as editerLettreInstruction, differing only in the value object type
			// and action code 603.
			result = invokeBusiness(editionLPVO, params, new GenericActionImpl("603"), "1");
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
