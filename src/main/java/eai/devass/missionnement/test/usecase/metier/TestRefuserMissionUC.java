/*
 * Refuses a mission from its id through action "317", acting as profile "3" rather than the
 * manager profile "1". Failure comes from an error message item or an exception.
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
 * The provider refuses the mission through action "317" with a motif.
 */
public class TestRefuserMissionUC extends TestUC {

	public void testRefuserMissionUC(String idMission) {
		try {
			// The MissionVO carries only the id and the refusal reason; every other field is left
			// unset.
			MissionVO missionVO = new MissionVO(idMission);
			missionVO.setMotifRefus("Test refus mission");

			// User "M0001" with profile "3", a different identity from the manager tests.
			Utilisateur utilisateur = new Utilisateur("M0001", "Prestataire");
			utilisateur.addProfil(new Profil("3"));
			HashMap params = new HashMap();
			params.put("user", utilisateur);
			result = invokeBusiness(missionVO, params, new GenericActionImpl("317"));
			ErrorMessageItem errorMessageItem = getMessageErreur(result);
			if (errorMessageItem != null) {
				System.out.println("Error : " + errorMessageItem.getCodeMessage());
				TestCase.fail("Error : " + errorMessageItem.getCodeMessage());
			}
		} catch (Exception e) {
			// The assertion failure above is an Error and is not caught here.
			TestCase.fail(e.getMessage());
		}
	}
}
