/*
 * Sends a response-validation request under action code 330. The request carries a user with
 * profile 3 in the params map, a target state, a mission number, a response with an invoiced
 * amount, one comment attachment and comment text. The outcome is stored but not inspected, so the
 * test fails only when an exception escapes.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.service.ValiderReponseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestValiderReponseUC extends TestUC{
	
	@Test
	public void testChercherMissionATraiter() {
		try{
			HashMap params = new HashMap();
			
			Utilisateur utilisateur = new Utilisateur("001","test operateur");
			utilisateur.addProfil(new Profil("3"));
			
			ValiderReponseVO validerReponseVO = new ValiderReponseVO();
			validerReponseVO.setCodeEtatCible("8");
			validerReponseVO.setNumMission("2010110191");
			ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
			// The invoiced amount is set as the text "3233.90" rather than as a numeric value.
			reponseMissionVO.setMontantFacture("3233.90");
			reponseMissionVO.setReponse("test ma reponse");
			
			validerReponseVO.setRefReponseMissionVO(reponseMissionVO);
			
			List<PieceJointeVO> list= new ArrayList<PieceJointeVO>();
			PieceJointeVO pieceJointeVO = new PieceJointeVO();
			pieceJointeVO.setFormat("pdf");
			// The attachment bytes come from converting a fresh, empty PieceJointeVO. The
			// attachment is typed ECHANGE, unlike the REPONSE attachments in the fee-validation
			// test.
			pieceJointeVO.setPieceJointe(convertObjectToByteData(new PieceJointeVO()));
			pieceJointeVO.setType(PieceJointeVO.TypeEchangePieceJointe.ECHANGE);
			list.add(pieceJointeVO);
			
			validerReponseVO.setListPieceJointeCommentaire(list);
			validerReponseVO.setCommentaires("commentaires");
			
			
			params.put("user",utilisateur);
			result = invokeBusiness(validerReponseVO, params,
				new GenericActionImpl("330"));

			}catch(Exception e){
			TestCase.fail(e.getMessage());
		}
		
	}

}
