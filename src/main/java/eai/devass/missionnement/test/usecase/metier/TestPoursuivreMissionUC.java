/*
 * Drives the "continue mission" business action end to end from a mission id. It fills a
 * PoursuivreMissionVO with a comment and one exchange attachment, then invokes action "332" as a
 * manager user. Any error message item or exception becomes a test failure.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.service.PoursuivreMissionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

/**
 * Continues the mission through action "332", with a comment and one attachment.
 */
public class TestPoursuivreMissionUC extends TestUC {

	public void testPoursuivreMission(String idMission) {
		try {
			PoursuivreMissionVO poursuivreMissionVO = new PoursuivreMissionVO();
			poursuivreMissionVO.setNumMission(idMission);
			poursuivreMissionVO.setCommentaires("Test poursuite mission");

			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("doc");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.ECHANGE);
			// The attachment bytes are the converted poursuivreMissionVO itself, taken before the
			// attachment list is set on it. No file name is set.
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(poursuivreMissionVO));
			listPieceJointeVO.add(pieceJointeVO1);
			poursuivreMissionVO.setListPieceJointeEchange(listPieceJointeVO);

			// Same manager user as the validate and reassign tests: code "001", profile "1",
			// passed under the "user" key.
			Utilisateur utilisateur = new Utilisateur("001", "test Gestionnaire");
			utilisateur.addProfil(new Profil("1"));
			HashMap params = new HashMap();
			params.put("user", utilisateur);
			// Stored in the result field inherited from TestUC, which getMessageErreur then
			// inspects.
			result = invokeBusiness(poursuivreMissionVO, params, new GenericActionImpl("332"));
			ErrorMessageItem errorMessageItem = getMessageErreur(result);
			if (errorMessageItem != null) {
				System.out.println("Error : " + errorMessageItem.getCodeMessage());
				TestCase.fail("Error : " + errorMessageItem.getCodeMessage());
			}
		} catch (Exception e) {
			// Only Exception is caught. The AssertionFailedError thrown in the error branch is an
			// Error, so it passes through with its own message.
			TestCase.fail(e.getMessage());
		}
	}
}
