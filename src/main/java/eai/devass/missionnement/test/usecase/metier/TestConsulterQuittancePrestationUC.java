/*
 * Calls the business layer with action "328", sending a MissionQuittanceVO that holds only id "1",
 * and prints each settlement in the returned list. An error message fails the test with the first
 * error's code and label. Otherwise the value object is treated as a List of ReglementVO, and each
 * element is read through its quittance, mission and prestation references.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionQuittanceVO;
import eai.devass.missionnement.valueobjects.metier.ReglementVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestConsulterQuittancePrestationUC extends TestUC {
	@Test
	public void testCreateEntite() {
		try {
			MissionQuittanceVO missionQuittanceVO = new MissionQuittanceVO();  
			missionQuittanceVO.setId("1");
			result = invokeBusiness(missionQuittanceVO, new HashMap(), new GenericActionImpl("328")); 

			if (result.hasErrorMessages())
				TestCase.fail(getMessageErreur(result).getCodeMessage() + ":" + getMessageErreur(result).getLibelleMessage());
			else {
				// The result is cast to a raw List; a null value object would throw on size(), and
				// the catch would turn that into a test failure.
				List listResultats = (List)result.getValueObject();
				System.out.println("Résltat de la recherche : "+listResultats.size()+" prestation(s)");
				System.out.println(" *****************************************    ");
				for (Iterator iter = listResultats.iterator(); iter.hasNext();) {
					// The nested references are dereferenced without null checks, so a settlement
					// missing its quittance, mission or prestation ends the test through the
					// catch.
					ReglementVO vo = (ReglementVO) iter.next();
					System.out.println("Num Quittance : "+vo.getRefMissionQuittance().getNumQuittance());
					System.out.println("Num Mission : "+vo.getRefMission().getId());
					System.out.println("Prestation : "+vo.getRefPrestation().getLibelle());
					System.out.println("Id reglement : "+vo.getId());
					System.out.println("Garantie : "+vo.getCodeGarantie());
					System.out.println("Montant accordé : "+vo.getMontantAccorde());
					System.out.println("Montant calculé : "+vo.getMontantCalcule());
					System.out.println(" *****************************************    ");
				}
				
			}

		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
}
