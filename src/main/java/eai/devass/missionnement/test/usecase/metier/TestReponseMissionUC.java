/*
 * Sends a ReponseMissionVO to action "331" for one mission id, acting as user "M0002" with profile
 * "3". The VO holds a reference to the mission, a reply text, an amount of "1500" as text and one
 * REPONSE attachment. Any error message item or exception fails the test.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

/**
 * The provider answers the mission through action "331", with a text, an amount and one
 * attachment.
 */
public class TestReponseMissionUC extends TestUC {

	public void testReponseMission(String idMission) {
		try {
			ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
			// The mission reference is a new MissionVO holding only the id.
			reponseMissionVO.setRefMission(new MissionVO(idMission));
			reponseMissionVO.setReponse("Test réponse mission");
			// The amount is passed as the string "1500", not a number.
			reponseMissionVO.setMontantFacture("1500");

			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("pdf");
			pieceJointeVO1.setNomFichier("rapport.pdf");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.REPONSE);
			// The content is the converted reponseMissionVO, taken before its attachment list is
			// set. It does not come from a real PDF, despite the name "rapport.pdf".
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(reponseMissionVO));
			listPieceJointeVO.add(pieceJointeVO1);
			reponseMissionVO.setRefPieceJointe(listPieceJointeVO);

			// Profile "3" like the refusal test, but with user code "M0002".
			Utilisateur utilisateur = new Utilisateur("M0002", "Prestataire");
			utilisateur.addProfil(new Profil("3"));
			HashMap params = new HashMap();
			params.put("user", utilisateur);
			result = invokeBusiness(reponseMissionVO, params, new GenericActionImpl("331"));
			ErrorMessageItem errorMessageItem = getMessageErreur(result);
			if (errorMessageItem != null) {
				System.out.println("Error : " + errorMessageItem.getCodeMessage());
				TestCase.fail("Error : " + errorMessageItem.getCodeMessage());
			}
		} catch (Exception e) {
			// Only Exception lands here; the Error thrown by fail above passes through.
			TestCase.fail(e.getMessage());
		}
	}
}
