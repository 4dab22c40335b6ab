/*
 * Creates a mission through the business layer with action "310", acting as user "001" with
 * profile "1", who is placed in the params map under "user". Both methods fill a MissionVO with
 * guarantee, branch, creating entity, two references and one MISSION-type attachment.
 * testCreateMission also sets a provider, a destination entity and a dossier number. It returns
 * the first value of the info message, or an empty string when there is none. testCreateEntite is
 * the JUnit test and only prints the info code.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCreateMissionUC extends TestUC {

	@Test
	public void testCreateEntite() {
		try {

			MissionVO missionVO = new MissionVO();
			missionVO.setCodeGarantie("1");
			missionVO.setCodeBranche("9");
			missionVO.setCodeEntiteCreatrice("002");
			// Both references carry the same value "123" and differ only in their nature-reference
			// id.
			List<ReferenceMissionVO> listRefMission = new ArrayList<ReferenceMissionVO>();
			ReferenceMissionVO referenceMissionVO1 = new ReferenceMissionVO();
			referenceMissionVO1.setIdNatureMissionReference("3");
			referenceMissionVO1.setValeur("123");
			ReferenceMissionVO referenceMissionVO2 = new ReferenceMissionVO();
			referenceMissionVO2.setIdNatureMissionReference("2");
			referenceMissionVO2.setValeur("123");
			listRefMission.add(referenceMissionVO1);
			listRefMission.add(referenceMissionVO2);
			missionVO.setRefReference(listRefMission);

			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("doc");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.MISSION);
			// The attachment bytes are produced from missionVO before setRefPieceJointe,
			// setIdNatureMission and setCodeTypeDossier are called on it.
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(missionVO));
			listPieceJointeVO.add(pieceJointeVO1);
			missionVO.setRefPieceJointe(listPieceJointeVO);

			missionVO.setIdNatureMission("1");
			missionVO.setCodeTypeDossier("1");
			HashMap params = new HashMap();

			Utilisateur utilisateur = new Utilisateur("001", "test utilisateur");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			result = invokeBusiness(missionVO, params, new GenericActionImpl("310"));
			// No error check is made, so this test passes unless an exception is thrown.
			InfoMessageItem infoMessageItem = getMessageInfo(result);
			if(infoMessageItem != null)
				System.out.println(infoMessageItem.getCodeMessage());


		} catch (Exception e) { 
			TestCase.fail(e.getMessage());
		}
	}

	public String testCreateMission() {
		try {

			MissionVO missionVO = new MissionVO();
			missionVO.setCodeGarantie("1");
			missionVO.setCodePrestataire("M0001");
			missionVO.setCodeBranche("9");
			missionVO.setCodeEntiteCreatrice("002");
			missionVO.setCodeEntiteDestinatrice("003");
			List<ReferenceMissionVO> listRefMission = new ArrayList<ReferenceMissionVO>();
			ReferenceMissionVO referenceMissionVO1 = new ReferenceMissionVO();
			referenceMissionVO1.setIdNatureMissionReference("3");
			referenceMissionVO1.setValeur("123");
			ReferenceMissionVO referenceMissionVO2 = new ReferenceMissionVO();
			referenceMissionVO2.setIdNatureMissionReference("2");
			referenceMissionVO2.setValeur("123");
			listRefMission.add(referenceMissionVO1);
			listRefMission.add(referenceMissionVO2);
			missionVO.setRefReference(listRefMission);

			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("doc");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.MISSION);
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(missionVO));
			listPieceJointeVO.add(pieceJointeVO1);
			missionVO.setRefPieceJointe(listPieceJointeVO);

			missionVO.setIdNatureMission("1");
			missionVO.setCodeTypeDossier("1");
			missionVO.setNumDossier("585258");
			HashMap params = new HashMap();

			Utilisateur utilisateur = new Utilisateur("001", "test Gestionnaire");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);
			result = invokeBusiness(missionVO, params, new GenericActionImpl("310"));
			// An error is only logged and does not fail the test; the method goes on to read the
			// info message.
			ErrorMessageItem errorMessageItem = getMessageErreur(result);
			if (errorMessageItem != null)
                System.out.println("Error : " + errorMessageItem.getCodeMessage());
			InfoMessageItem infoMessageItem = getMessageInfo(result);
			// With no info item there is no value to return, so the empty string stands for none.
			if(infoMessageItem == null) return "";
			// the message may carry no values
			System.out.println(infoMessageItem.getCodeMessage() + " : "
					+ (infoMessageItem.getValues() != null && infoMessageItem.getValues().length > 0 ? infoMessageItem.getValues()[0] : ""));
			// Uses the same length guard as the print above; a null first element also falls
			// through to the empty string.
			if(infoMessageItem.getValues() != null && infoMessageItem.getValues().length > 0)
				if(infoMessageItem.getValues()[0] != null)
					return infoMessageItem.getValues()[0].toString();
			return "";

		} catch (Exception e) {
			// fail throws, so null is returned only in form; every outcome without an exception
			// gives a string.
			TestCase.fail(e.getMessage());
			return null;
		}
	}
}
