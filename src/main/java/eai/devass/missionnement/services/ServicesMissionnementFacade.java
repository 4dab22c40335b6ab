/*
 * Resolves a provider code to a Utilisateur through the SAS service and puts that user in the
 * parameter map under "user". It then runs the action through the OMNIFacade and replaces the
 * message codes in the result with bundle text. The two invokeService overloads differ in taking
 * the action as a code string or as a ready IActionSecurise, and in how they treat a null user
 * code. Both catch every Exception and report it as an error message on the result, creating a
 * Result when none was returned yet.
 */
package eai.devass.missionnement.services;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.services.pub.IServicesMissionnementFacade;
import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.auth.SasServicesTools;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.log4j.Logger;

/**
 * Le Façade : pour permettre d'appeler les services de l'OMNIFacade.
 *
 */
public class ServicesMissionnementFacade implements IServicesMissionnementFacade {

	/**
	 * Logger
	 */
	static Logger logger = Logger.getLogger(ServicesMissionnementFacade.class);

	/**
	 * Returns null without calling anything when codeUser is null.
	 */
	@Override
	public IResult invokeService(IValueObject vo, String action, HashMap params, String codeUser) throws Exception {
		IResult result = null;
		try {
			OMNIFacade facade = new OMNIFacade();
			if(codeUser != null){
				// Codes shorter than eight characters get the PRT prefix before being upper-cased,
				// e.g. "abc12" becomes "PRTabc12" and then "PRTABC12"; codes of eight or more
				// characters are only upper-cased.
				if(codeUser.length() < 8)
					codeUser = "PRT"+codeUser;
				Utilisateur utilisateur = null;
				logger.info("satrt calling SAS server");
				utilisateur = SasServicesTools.getInstance().getUtilisateurWithResources(codeUser.toUpperCase());
				logger.info("End calling SAS server");
				logger.trace(utilisateur);
				// A null map is replaced so the user can always be added; a map passed in by the
				// caller is changed in place.
				if(params == null)
					params = new HashMap();
				params.put("user", utilisateur);
				result = facade.invokeService(utilisateur, new GenericActionImpl(
						action), vo, params);
				// Messages are translated inside the try, so if this step throws, result is
				// already set and the error message is appended to it.
				traiterMessages(result);
			}
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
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

	/**
	 * Unlike the string overload, a null codeUser does not return early: toUpperCase then throws,
	 * and the caller gets a new Result holding an error message.
	 */
	@Override
	public  IResult invokeService(IValueObject vo, IActionSecurise action, HashMap params, String codeUser) throws Exception {
		IResult result = null;
		try {
			OMNIFacade facade = new OMNIFacade();
			if(codeUser != null){
				if(codeUser.length() < 8)
					codeUser = "PRT"+codeUser;
			}
			Utilisateur utilisateur = SasServicesTools.getInstance().getUtilisateurWithResources(codeUser.toUpperCase());
			if(params == null)
				params = new HashMap();
			params.put("user", utilisateur);
			result = facade.invokeService(utilisateur, action, vo, params);
			traiterMessages(result);
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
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

	/**
	 * Traiter les messages pour permettre l'affichage ou bien le retour htm du
	 * message
	 * 
	 * @param res
	 */
	protected void traiterMessages(IResult res) {

		// Works as in ServiceMissionnement: the shared BundleTools path is switched to msgErrors
		// or msgInfos right before each lookup, and items of other kinds keep their text.
		if (res.hasMessages()) {
			for (int i = 0; i < res.getMessagesItem().size(); i++) {
				IMessageItem message = (IMessageItem) res.getMessagesItem().get(i);
				if (message instanceof ErrorMessageItem) {
					BundleTools.getInstance().setPathProperties("msgErrors");
					((ErrorMessageItem) message).setLibelleMessage(BundleTools
							.getInstance().getMessage(
									message.getCodeMessage(),
									message.getValues()));
				} else if (message instanceof InfoMessageItem) {
					BundleTools.getInstance().setPathProperties("msgInfos");
					((InfoMessageItem) message).setLibelleMessage(BundleTools
							.getInstance().getMessage(
									message.getCodeMessage(),
									message.getValues()));
				}
			}
		}
	}

}
