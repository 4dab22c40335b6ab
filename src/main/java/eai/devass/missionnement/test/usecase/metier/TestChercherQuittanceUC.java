/*
 * Searches quittances by beneficiary code "M0001" through invokeBusiness with action code "326"
 * and an empty parameter map. If the result carries error messages, the test fails with the code
 * and label from getMessageErreur. Otherwise the value object is read directly as a list of
 * MissionQuittanceVO. Each entry's id, number, beneficiary, mandatary and mission id is printed.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionQuittanceVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestChercherQuittanceUC extends TestUC {

 	@Test
    public void testCreateEntite(){
        try {

        	MissionQuittanceVO missionQuittanceVO=new MissionQuittanceVO();
        	missionQuittanceVO.setCodeBeneficiaire("M0001");
        	// No user is placed in the map, unlike the mission-processing tests, so this search
        	// runs with an empty HashMap.
        	result=invokeBusiness(
	                missionQuittanceVO,
	                new HashMap(),
	                new GenericActionImpl("326"));

            if (result.hasErrorMessages())
                TestCase.fail(getMessageErreur(result).getCodeMessage()+":"+
                              getMessageErreur(result).getLibelleMessage());
            else{
            	// Here the value object is the list itself, not a map as in the paged mission
            	// search.
            	List listResultats =(List)result.getValueObject();
            	System.out.println("Résltat de la recherche : "+listResultats.size()+" quittance(s)");
            	System.out.println(" *****************************************    ");
            	Iterator iter = listResultats.iterator();
            	while (iter.hasNext()){
            		MissionQuittanceVO vo = (MissionQuittanceVO)iter.next();
            		System.out.println("Id : "+vo.getId());
            		System.out.println("NumQuittance : "+vo.getNumQuittance());
            		System.out.println("Code bénéfciaire : "+vo.getCodeBeneficiaire());
            		System.out.println("Code mandataire : "+vo.getCodeMandataire());
            		System.out.println("Num mission : "+vo.getIdMission());
            		System.out.println(" *****************************************    ");
            	}
            }
        } catch (Exception e) {
        	TestCase.fail(e.getMessage());
		}
    }
}
