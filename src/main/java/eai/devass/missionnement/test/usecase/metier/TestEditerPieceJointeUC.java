/*
 * Calls the business layer with action "338" on the attachment whose identifier is "10", as a user
 * holding profile "1", and prints whatever result comes back.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;

import java.util.HashMap;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestEditerPieceJointeUC extends TestUC {

	@Test
	public void testChercherMissionATraiter() {
		try {
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur("001", "test nadir");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);

			PieceJointeVO pieceJointeVO = new PieceJointeVO("10");

			result = invokeBusiness(pieceJointeVO, params, new GenericActionImpl("338"));

			// Nothing in the result is checked; only an exception thrown by the call fails the
			// test.
			System.out.println(result);
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
}
