/*
 * Submits a fee validation for a mission through the business layer with action "702". Each method
 * assembles the same graph: a mission reply with one attachment, a single service line with
 * granted and computed amounts, and a comment exchange of type "4" with its own attachment. It
 * then adds the mission number, currency "MAD", target state, guarantee code and connected profile
 * label. The annotated test fixes the mission, state "10" and user profile "4". The overload takes
 * the mission, target state and user profile, so a scenario can repeat the validation under
 * several profiles.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.PrestationHonoraireVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeEchangeVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestEnregistrementHonoraireUC extends TestUC {

	@Test
	public void testCreateEntite() {
		try {

			ValidationHonoraireVO validationHonoraireVO = new ValidationHonoraireVO();
			ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
			reponseMissionVO.setReponse("reponse text");
			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("doc");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.REPONSE);
			// The bytes are taken from the reply before its attachment list is set on the
			// following lines, so they carry only the reply text.
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(reponseMissionVO));
			listPieceJointeVO.add(pieceJointeVO1);
			reponseMissionVO.setRefPieceJointe(listPieceJointeVO);
			
			List<PrestationHonoraireVO> listPresationHonoraire = new ArrayList<PrestationHonoraireVO>();
			PrestationHonoraireVO prestationHonoraireVO = new PrestationHonoraireVO();
			prestationHonoraireVO.setCodePrestation("1");
			// Here the granted amount, 200.0, is below the computed 1300.0; the overload uses the
			// reverse, 2500.0 granted against 300.0 computed.
			prestationHonoraireVO.setMontantAccorde(200.0);
			prestationHonoraireVO.setMontantCalcule(1300.0);
			listPresationHonoraire.add(prestationHonoraireVO);
			
			EchangeVO echangeVO = new EchangeVO();
			echangeVO.setTextEchange("text commentaire");
			TypeEchangeVO typeEchange = new TypeEchangeVO();
			typeEchange.setCode("4");
			echangeVO.setRefTypeEchange(typeEchange);
			
			List<PieceJointeVO> listPieceJointeVO2 = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO2 = new PieceJointeVO();
			pieceJointeVO2.setFormat("doc");
			pieceJointeVO2.setType(PieceJointeVO.TypeEchangePieceJointe.REPONSE);
			// Converted before setRefPieceJointe runs, so these bytes hold the exchange text and
			// type but no attachment list.
			pieceJointeVO2.setPieceJointe(convertObjectToByteData(echangeVO));
			listPieceJointeVO2.add(pieceJointeVO2);
			echangeVO.setRefPieceJointe(listPieceJointeVO2);
			
			validationHonoraireVO.setNumeroMission("2010100159");
			validationHonoraireVO.setDevise("MAD");
			validationHonoraireVO.setEtatCible("10");
			// The connected profile label in the payload stays "unes" whatever profile code the
			// user in params carries.
			validationHonoraireVO.setProfilConnecte("unes");
			validationHonoraireVO.setCodeGarantie("11");
			validationHonoraireVO.setReponseMission(reponseMissionVO);
			validationHonoraireVO.setListPrestation(listPresationHonoraire);
			validationHonoraireVO.setEchange(echangeVO);
			
			 HashMap params = new HashMap();
			 Utilisateur utilisateur = new Utilisateur("M0001","test unes");
				utilisateur.addProfil(new Profil("4"));
			 params.put( "user" , utilisateur);
			 

			result = invokeBusiness(validationHonoraireVO,params,new GenericActionImpl("702"));

			InfoMessageItem infoMessageItem = getMessageInfo(result);
			if (infoMessageItem != null){
				// getValues()[0] expects the info message to carry at least one value; an empty
				// array throws, and the catch turns that into a test failure.
				System.out.println(infoMessageItem.getCodeMessage()+ " : "
						+ infoMessageItem.getValues()[0]);
			}

			// Printed even when the result holds error messages, since no error check is made;
			// only an exception fails the test.
			System.out.println("OK");
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
	
	/**
	 * Not annotated, so only callers run it. etatCible goes into the payload, while profil sets
	 * the code of the user's single profile, letting the same validation be replayed under
	 * different user profiles.
	 */
	public void testValidationHonoraire(String idMission, String etatCible, String profil) {
		try {
			 ValidationHonoraireVO validationHonoraireVO = new ValidationHonoraireVO();
			 ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
			 reponseMissionVO.setReponse("reponse text");
			 List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			 PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			 pieceJointeVO1.setFormat("doc");
			 pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.REPONSE);
			 pieceJointeVO1.setPieceJointe(convertObjectToByteData(reponseMissionVO));
			 listPieceJointeVO.add(pieceJointeVO1);
			 reponseMissionVO.setRefPieceJointe(listPieceJointeVO);
			
			 List<PrestationHonoraireVO> listPresationHonoraire = new ArrayList<PrestationHonoraireVO>();
			 PrestationHonoraireVO prestationHonoraireVO = new PrestationHonoraireVO();
			 prestationHonoraireVO.setCodePrestation("1");
			 prestationHonoraireVO.setMontantAccorde(2500.0);
			 prestationHonoraireVO.setMontantCalcule(300.0);
			 listPresationHonoraire.add(prestationHonoraireVO);
			
			 EchangeVO echangeVO = new EchangeVO();
			 echangeVO.setTextEchange("text commentaire");
			 TypeEchangeVO typeEchange = new TypeEchangeVO();
			 typeEchange.setCode("4");
			 echangeVO.setRefTypeEchange(typeEchange);
			
			 List<PieceJointeVO> listPieceJointeVO2 = new ArrayList<PieceJointeVO>();
			 PieceJointeVO pieceJointeVO2 = new PieceJointeVO();
			 pieceJointeVO2.setFormat("doc");
			 pieceJointeVO2.setType(PieceJointeVO.TypeEchangePieceJointe.REPONSE);
			 pieceJointeVO2.setPieceJointe(convertObjectToByteData(echangeVO));
			 listPieceJointeVO2.add(pieceJointeVO2);
			 echangeVO.setRefPieceJointe(listPieceJointeVO2);
			
			 validationHonoraireVO.setNumeroMission(idMission);
			 validationHonoraireVO.setDevise("MAD");
			 validationHonoraireVO.setEtatCible(etatCible);
			 validationHonoraireVO.setProfilConnecte("unes");
			 validationHonoraireVO.setCodeGarantie("11");
			 validationHonoraireVO.setReponseMission(reponseMissionVO);
			 validationHonoraireVO.setListPrestation(listPresationHonoraire);
			 validationHonoraireVO.setEchange(echangeVO);

			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur("M0004","test  Responsable Verification");
			utilisateur.addProfil(new Profil(profil));
			params.put( "user" , utilisateur);


			// The outcome lands in the inherited result field, which the next call overwrites.
			result = invokeBusiness(validationHonoraireVO, params, new GenericActionImpl("702"));

			InfoMessageItem infoMessageItem = getMessageInfo(result);
			if (infoMessageItem != null){
				System.out.println(infoMessageItem.getCodeMessage() + " : "
						+ infoMessageItem.getValues()[0]);
			}

			System.out.println("OK");
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
}
