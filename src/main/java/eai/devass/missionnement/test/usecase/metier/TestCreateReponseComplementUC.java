/*
 * Sends a reply to a request for further information on a mission through the business layer. Each
 * method builds an exchange with a text, one PDF attachment and exchange type "2". It puts a user
 * holding profile "1" under the "user" key and calls invokeBusiness with action "312", keeping the
 * outcome in the inherited result field. The annotated test uses a fixed mission number, while the
 * overload takes the mission number so that a scenario can run it against a mission it has just
 * created.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeEchangeVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCreateReponseComplementUC extends TestUC {
	@Test
	public void testCreateReponseComplement() {
		try {
			
			EchangeVO echangeVO = new EchangeVO();
			echangeVO.setRefMission(new MissionVO("2010100127"));
			echangeVO.setTextEchange("Test réponse complément d'information");
			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("pdf");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.ECHANGE);
			// The attachment bytes come from the exchange as it stands here, holding only the
			// mission and the text; the attachment list and the type are set on the next lines, so
			// they are not part of those bytes.
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(echangeVO));
			listPieceJointeVO.add(pieceJointeVO1);
			echangeVO.setRefPieceJointe(listPieceJointeVO);
			echangeVO.setRefTypeEchange(new TypeEchangeVO("2"));

			Utilisateur utilisateur = new Utilisateur("002", "test");
			utilisateur.addProfil(new Profil("1"));
			HashMap params = new HashMap();
			params.put("user", utilisateur);

			result = invokeBusiness(echangeVO, params, new GenericActionImpl("312"));
			// TestCase.fail throws an Error, not an Exception, so the catch below does not swallow
			// it, and the failure reaches the runner with the error's code and label joined by a
			// colon.
			if (result.hasErrorMessages())
				TestCase.fail(getMessageErreur(result).getCodeMessage() + ":"
						+ getMessageErreur(result).getLibelleMessage());
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}

	/**
	 * Not annotated, so the JUnit runner never calls it directly; the scenario test passes the
	 * mission number in. It fails on the first error message it finds and otherwise prints any
	 * info code.
	 */
	public void testCreateReponseComplement(String idMission) {
		try {
			EchangeVO echangeVO = new EchangeVO();
			echangeVO.setRefMission(new MissionVO(idMission));
			echangeVO.setTextEchange("Test réponse complément d'information");
			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("pdf");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.ECHANGE);
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(echangeVO));
			listPieceJointeVO.add(pieceJointeVO1);
			echangeVO.setRefPieceJointe(listPieceJointeVO);
			echangeVO.setRefTypeEchange(new TypeEchangeVO("2"));

			Utilisateur utilisateur = new Utilisateur("002", "test");
			utilisateur.addProfil(new Profil("1"));
			HashMap params = new HashMap();
			params.put("user", utilisateur);

			result = invokeBusiness(echangeVO, params, new GenericActionImpl("312"));
			ErrorMessageItem errorMessageItem = getMessageErreur(result);
			if (errorMessageItem != null) {
				System.out.println("Error : " + errorMessageItem.getCodeMessage());
				TestCase.fail("Error : " + errorMessageItem.getCodeMessage());
			}
			InfoMessageItem infoMessageItem = getMessageInfo(result);
			if (infoMessageItem != null)
				System.out.println("Info : " + infoMessageItem.getCodeMessage());

		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}

}
