/*
 * Lists the responses for one mission using action "323". The request is a ReponseMissionVO whose
 * only content is a mission built from an id. The returned value object is cast to a List of
 * ReponseMissionVO, and each entry's mission id, response, invoiced amount and attachment count
 * are printed. An error message or any exception fails the test.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestConsulterReponseMissionUC extends TestUC {
	@Test
	public void testCreateEntite() {
		try {
			ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
			// The mission is given through MissionVO's id constructor; the response object itself
			// gets no id.
			reponseMissionVO.setRefMission(new MissionVO("2010100069"));
			result = invokeBusiness(reponseMissionVO, new HashMap(), new GenericActionImpl("323")); 

			if (result.hasErrorMessages())
				TestCase.fail(getMessageErreur(result).getCodeMessage() + ":" + getMessageErreur(result).getLibelleMessage());
			else {
				List listResultats = (List)result.getValueObject();
				System.out.println("Résltat de la recherche : "+listResultats.size()+" réponse(s)");
				System.out.println(" *****************************************    ");
				for (Iterator iter = listResultats.iterator(); iter.hasNext();) {
					ReponseMissionVO vo = (ReponseMissionVO) iter.next();
					System.out.println("Mission : "+vo.getRefMission().getId());
					System.out.println("Id réponse : "+vo.getId());
					System.out.println("Réponse : "+vo.getReponse());
					System.out.println("Montant : "+vo.getMontantFacture());
					// A null attachment list is skipped, so only responses that have a list print
					// a count.
					List listePiece = vo.getRefPieceJointe();

					if(listePiece != null){
						System.out.println(listePiece.size()+" pièce jointe");

					}
					System.out.println(" *****************************************    ");
				}
				
			}

		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
}
