/*
 * Looks up a single quittance with action "327", sending a MissionQuittanceVO that holds only id
 * "1", and prints its fields. The returned value object replaces the request object. An error
 * message fails the test with its code and label, while an empty result is only reported.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionQuittanceVO;

import java.util.HashMap;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestConsulterQuittanceUC extends TestUC {
	@Test
	public void testCreateEntite() {
		try {
			MissionQuittanceVO missionQuittanceVO = new MissionQuittanceVO(); 
			missionQuittanceVO.setId("1");
			result = invokeBusiness(missionQuittanceVO, new HashMap(), new GenericActionImpl("327")); 

			if (result.hasErrorMessages())
				TestCase.fail(getMessageErreur(result).getCodeMessage() + ":" + getMessageErreur(result).getLibelleMessage());
			else {
				missionQuittanceVO = (MissionQuittanceVO)result.getValueObject();
				// A null value object is not treated as an error: the else branch prints a
				// no-result line and the test passes.
				if(missionQuittanceVO != null){
					System.out.println(" *****************************************    ");
					System.out.println("Résltat de la recherche : ");
					System.out.println("Id : "+missionQuittanceVO.getId());
					System.out.println("NumQuittance : "+missionQuittanceVO.getNumQuittance());
					System.out.println("Code bénéfciaire : "+missionQuittanceVO.getCodeBeneficiaire());
					System.out.println("Code mandataire : "+missionQuittanceVO.getCodeMandataire());
					System.out.println("Num mission : "+missionQuittanceVO.getIdMission());
					System.out.println(" *****************************************    ");

				}
				else
					System.out.println("Pas de résultat pour votre recherche");
			}

		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
}
