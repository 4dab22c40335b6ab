/*
 * Submits an exchange on a mission with action "311", acting as a user with profile "3" who is
 * passed under the "user" key of the parameter map. Both methods build the same EchangeVO, with
 * text, one ECHANGE-type attachment and exchange type "1". The no-argument version is the JUnit
 * test with a fixed mission id and checks only for errors. The other takes the id, fails on an
 * error item and prints any info item. Each call stores its outcome in the inherited result field.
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

public class TestCreateDemandeComplementUC extends TestUC {
	@Test
	public void testCreateDemandeComplement() {
		try {
			
			EchangeVO echangeVO = new EchangeVO();
			echangeVO.setRefMission(new MissionVO("2010110041"));
			echangeVO.setTextEchange("Test complément d'information");	 

			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("doc");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.ECHANGE);
			// The attachment bytes are taken from echangeVO here, before setRefPieceJointe and
			// setRefTypeEchange are called on it.
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(echangeVO));
			listPieceJointeVO.add(pieceJointeVO1);
			echangeVO.setRefPieceJointe(listPieceJointeVO);
			echangeVO.setRefTypeEchange(new TypeEchangeVO("1"));
			 
			Utilisateur utilisateur = new Utilisateur("002", "test");
			utilisateur.addProfil(new Profil("3"));
			HashMap params = new HashMap();
			// The user goes into the params map under the key "user", the same key the mission
			// creation test uses.
			params.put("user", utilisateur);
			result = invokeBusiness(echangeVO, params, new GenericActionImpl("311"));
			// Only errors are checked; info messages from a successful call are ignored.
			if (result.hasErrorMessages())
				TestCase.fail(getMessageErreur(result).getCodeMessage()+":"+getMessageErreur(result).getLibelleMessage());

		} catch (Exception e) { 
			TestCase.fail(e.getMessage());
		}
	}
	public void testCreateDemandeComplement(String idMission) {
		try {
			
			EchangeVO echangeVO = new EchangeVO();
			echangeVO.setRefMission(new MissionVO(idMission));
			echangeVO.setTextEchange("Test complément d'information");	 

			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("doc");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.ECHANGE);
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(echangeVO));
			listPieceJointeVO.add(pieceJointeVO1);
			echangeVO.setRefPieceJointe(listPieceJointeVO);
			echangeVO.setRefTypeEchange(new TypeEchangeVO("1"));
			 
			Utilisateur utilisateur = new Utilisateur("M002", "Prestataire");
			utilisateur.addProfil(new Profil("3"));
			HashMap params = new HashMap();
			params.put("user", utilisateur);
			result = invokeBusiness(echangeVO, params, new GenericActionImpl("311"));
			// Tests the error item directly rather than hasErrorMessages, logging its code and
			// then failing the test with it.
			ErrorMessageItem errorMessageItem = getMessageErreur(result);
			if (errorMessageItem != null){
                System.out.println("Error : " + errorMessageItem.getCodeMessage());
                TestCase.fail("Error : " + errorMessageItem.getCodeMessage());
            }
            // An info item, if present, is only printed and never fails the test.
            InfoMessageItem infoMessageItem = getMessageInfo(result);
            if (infoMessageItem != null) {
                System.out.println("Info : " + infoMessageItem.getCodeMessage());
            }

		} catch (Exception e) { 
			TestCase.fail(e.getMessage());
		}
	}
}
