/*
 * Sends a caller-built MissionVO to action "313" as the manager user. On success it returns the id
 * read from the MissionVO in the result. Callers chain this id into later mission tests.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.HashMap;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

/**
 * Validates a created mission through action "313" and returns the id of the validated mission.
 */
public class TestValidateMissionUC extends TestUC {

	public String testValidateMissionUC(MissionVO missionVO) {
		try {
			Utilisateur utilisateur = new Utilisateur("001", "test Gestionnaire");
			utilisateur.addProfil(new Profil("1"));
			HashMap params = new HashMap();
			params.put("user", utilisateur);
			result = invokeBusiness(missionVO, params, new GenericActionImpl("313"));
			ErrorMessageItem errorMessageItem = getMessageErreur(result);
			if (errorMessageItem != null) {
				System.out.println("Error : " + errorMessageItem.getCodeMessage());
				TestCase.fail("Error : " + errorMessageItem.getCodeMessage());
			}
			// The cast expects the result's value object to be a MissionVO. A ClassCastException,
			// or a NullPointerException from a missing value, goes to the catch and fails the
			// test.
			return ((MissionVO) result.getValueObject()).getId();
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
			// Needed only to compile, since TestCase.fail always throws.
			return null;
		}
	}
}
