/*
 * Builds a fee-validation request (a response with one attachment, one fee line, and an exchange
 * with its own attachment) and sends it through invokeBusiness under action code 701, with a user
 * in the params map. It then prints any info message the result carries. testCreateEntite uses a
 * fixed mission number and target state, and a user tied to an entity. testValidationHonoraire
 * repeats the same build but takes the mission number, target state and profile code from its
 * arguments. In both methods any exception becomes a test failure, and the result content is
 * printed but never asserted.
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
import eai.devass.missionnement.valueobjects.parametrage.EntiteOrgVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeEchangeVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestValidationHonoraireUC extends TestUC{

	@Test
	public void testCreateEntite() {
		try{
			ValidationHonoraireVO validationHonoraireVO = new ValidationHonoraireVO();
			// Reponse
			ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
			reponseMissionVO.setReponse("reponse text");
			
			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("doc");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.REPONSE);
			// convertObjectToByteData receives reponseMissionVO before setRefPieceJointe links the
			// attachment list, so the object handed over still holds only its response text and no
			// attachments.
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(reponseMissionVO));
			listPieceJointeVO.add(pieceJointeVO1);
			
			reponseMissionVO.setRefPieceJointe(listPieceJointeVO);
			
			//Prestation
			List<PrestationHonoraireVO> listPresationHonoraire = new ArrayList<PrestationHonoraireVO>();
			PrestationHonoraireVO prestationHonoraireVO = new PrestationHonoraireVO();
			prestationHonoraireVO.setCodePrestation("1");
			// The accorded amount 200 is below the computed 1300 here, while
			// testValidationHonoraire uses the reverse (2500 accorded against 300 computed).
			prestationHonoraireVO.setMontantAccorde(200d);
			prestationHonoraireVO.setMontantCalcule(1300d);
			
			listPresationHonoraire.add(prestationHonoraireVO);
			
			//EchangeVO
			EchangeVO echangeVO = new EchangeVO();
			echangeVO.setTextEchange("text commentaire");
			TypeEchangeVO typeEchange = new TypeEchangeVO();
			// The exchange type is referenced only by its code "4"; no other field of
			// TypeEchangeVO is set.
			typeEchange.setCode("4");
			echangeVO.setRefTypeEchange(typeEchange);
			
			List<PieceJointeVO> listPieceJointeVO2 = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO2 = new PieceJointeVO();
			pieceJointeVO2.setFormat("doc");
			pieceJointeVO2.setType(PieceJointeVO.TypeEchangePieceJointe.REPONSE);
			// As with the response, echangeVO is converted before its attachment list is set. Both
			// attachments are typed REPONSE, including the one carried by the exchange.
			pieceJointeVO2.setPieceJointe(convertObjectToByteData(echangeVO));
			listPieceJointeVO2.add(pieceJointeVO2);
			
			echangeVO.setRefPieceJointe(listPieceJointeVO2);
			
			// The connected-profile string "testeur" set below is independent of the Profil "4"
			// added to the user placed in params.
			validationHonoraireVO.setNumeroMission("2010100159");
			validationHonoraireVO.setDevise("MAD");
			validationHonoraireVO.setEtatCible("10");
			validationHonoraireVO.setProfilConnecte("testeur");
			validationHonoraireVO.setCodeGarantie("11");
			validationHonoraireVO.setReponseMission(reponseMissionVO);
			validationHonoraireVO.setListPrestation(listPresationHonoraire);
			validationHonoraireVO.setEchange(echangeVO);
			
			
			// The raw HashMap carries the caller under the key "user". That user is built from
			// M0001, holds profile 4 and has an entity with code "1".
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur("M0001","test testeur");
			utilisateur.addProfil(new Profil("4"));
			EntiteOrgVO entiteORgVO = new EntiteOrgVO();
			entiteORgVO.setCode("1");
			utilisateur.setRefEntite(entiteORgVO);
			
			params.put("user",utilisateur);		
			
			
			// The returned value goes into the result field inherited from TestUC and is then
			// passed to getMessageInfo. Only when an info message comes back is its code printed
			// with its first value. If getValues() is empty, indexing [0] throws, and the catch
			// turns that into a failure.
			result = invokeBusiness(validationHonoraireVO, params,
					new GenericActionImpl("701"));
			
			InfoMessageItem infoMessageItem = getMessageInfo(result);
			if (null != infoMessageItem) {
				System.out.println(infoMessageItem.getCodeMessage() + " : "
						+ infoMessageItem.getValues()[0]);
			}
			// The test passes whenever no exception escapes, even if the result holds error
			// messages.
			System.out.println("OK");
		}catch(Exception e){
			// If the exception has no message, e.getMessage() is null and the failure is reported
			// without text.
			TestCase.fail(e.getMessage());
		}
		
	}	
	
	/**
	 * Uses the same request shape as testCreateEntite, but the mission number and target state
	 * come from the arguments, and the profile argument becomes the user's Profil code.
	 */
	public void testValidationHonoraire(String idMission,String etatCible,String profil) {
		try{
			ValidationHonoraireVO validationHonoraireVO = new ValidationHonoraireVO();
			// Reponse
			ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
			reponseMissionVO.setReponse("reponse text");
			
			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
			pieceJointeVO1.setFormat("doc");
			pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.REPONSE);
			pieceJointeVO1.setPieceJointe(convertObjectToByteData(reponseMissionVO));
			listPieceJointeVO.add(pieceJointeVO1);
			
			reponseMissionVO.setRefPieceJointe(listPieceJointeVO);
			
			//Prestation
			List<PrestationHonoraireVO> listPresationHonoraire = new ArrayList<PrestationHonoraireVO>();
			PrestationHonoraireVO prestationHonoraireVO = new PrestationHonoraireVO();
			prestationHonoraireVO.setCodePrestation("1");
			prestationHonoraireVO.setMontantAccorde(2500d);
			prestationHonoraireVO.setMontantCalcule(300d);
			
			listPresationHonoraire.add(prestationHonoraireVO);
			
			//EchangeVO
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
			
			// idMission and etatCible are passed straight into the VO, so a null argument reaches
			// the business call unchanged.
			validationHonoraireVO.setNumeroMission(idMission);
			validationHonoraireVO.setDevise("MAD");
			validationHonoraireVO.setEtatCible(etatCible);
			validationHonoraireVO.setProfilConnecte("testeur");
			validationHonoraireVO.setCodeGarantie("11");
			validationHonoraireVO.setReponseMission(reponseMissionVO);
			validationHonoraireVO.setListPrestation(listPresationHonoraire);
			validationHonoraireVO.setEchange(echangeVO);
			
			
			HashMap params = new HashMap();
			// Unlike testCreateEntite, this user is built from M0004 and gets no entity, because
			// setRefEntite is not called.
			Utilisateur utilisateur = new Utilisateur("M0004","test  Responsable Verification");
			utilisateur.addProfil(new Profil(profil));
			
			params.put("user",utilisateur);		
			
			
			// Uses the same action code 701 as testCreateEntite, so the two methods differ only in
			// their data.
			result = invokeBusiness(validationHonoraireVO, params,
					new GenericActionImpl("701"));
			
			InfoMessageItem infoMessageItem = getMessageInfo(result);
			if (null != infoMessageItem) {
				System.out.println(infoMessageItem.getCodeMessage() + " : "
						+ infoMessageItem.getValues()[0]);
			}
			System.out.println("OK");
		}catch(Exception e){
			TestCase.fail(e.getMessage());
		}
		
	}	

}
