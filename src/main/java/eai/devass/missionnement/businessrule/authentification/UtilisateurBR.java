/*
 * Checks a Utilisateur before it is created or updated, throwing FonctionnelleException to stop
 * the operation. A user of type "E" must match an existing Prestataire whose key is the user's
 * login. Creation is refused when an active user already has the code, and an update needs a
 * stored user that matches on login, code and actif. TransientObjectException becomes
 * EXP_CRUD_EXCEPTION_ERROR, other exceptions are rewrapped from their message, and params is never
 * read.
 */
package eai.devass.missionnement.businessrule.authentification;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.ParametrageManager;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.utils.exception.IMessageException;

import java.util.HashMap;

import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.hibernate.TransientObjectException;

public class UtilisateurBR implements IMessageException {

	ParametrageManager parametrageManager = (ParametrageManager) ServicesFactory.getService(ParametrageManager.class);

	public void validateCreate(Utilisateur utilisateur, HashMap params) throws FonctionnelleException {

		try {
			if (utilisateur.getTypeUser().equals("E")) {
				Prestataire prestataire = new Prestataire(utilisateur.getLogin());
				prestataire = (Prestataire) parametrageManager.getEntiteByKey(prestataire);

				if (prestataire == null) {
					throw new FonctionnelleException("Message prestataire null");
				}
			}

			Utilisateur user = new Utilisateur();
			user.setCodeUser(utilisateur.getCodeUser());
			user.setActif("1");

			// Creation goes on only when no active user has this code.
			user = (Utilisateur) parametrageManager.findObject(user);

			if (user != null) {
				throw new FonctionnelleException("FRWK.SECURITY.CREATION.ERROR.LOGIN.EXISTANT");
			}
		} catch (TransientObjectException e) {
			throw new FonctionnelleException("EXP_CRUD_EXCEPTION_ERROR", e.getMessage());
		} catch (FonctionnelleException e) {
			// Rethrown as is, so the rule's own key is not replaced by the generic handler below.
			throw e;
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public void validateUpdate(Utilisateur utilisateur, HashMap params) throws FonctionnelleException {
		try {
			Utilisateur user = new Utilisateur();
			user.setLogin(utilisateur.getLogin());
			user.setCodeUser(utilisateur.getCodeUser());
			user.setActif(utilisateur.getActif());

			// All three fields from the input form the probe, so the user must already exist with
			// exactly those values.
			user = (Utilisateur) parametrageManager.findObject(user);

			if (user == null) {
				throw new FonctionnelleException("Message user null");
			}

			if (utilisateur.getTypeUser().equals("E")) {

				// For type "E", login and code must be identical: login "P01" with code "P01"
				// passes, while code "P02" is refused.
				if (!utilisateur.getLogin().equals(utilisateur.getCodeUser())) {
					throw new FonctionnelleException("Message login et codeuser not equal");
				}

				Prestataire prestataire = new Prestataire(utilisateur.getLogin());
				prestataire = (Prestataire) parametrageManager.getEntiteByKey(prestataire);

				if (prestataire == null) {
					throw new FonctionnelleException("Message prestataire null");
				}
			}

		} catch (TransientObjectException e) {
			throw new FonctionnelleException("EXP_CRUD_EXCEPTION_ERROR", e.getMessage());
		} catch (Exception e) {
			// This method has no separate FonctionnelleException handler, so a rule failure above
			// lands here and is rethrown as a new exception built from its message.
			throw new FonctionnelleException(e.getMessage());
		}

	}

}
