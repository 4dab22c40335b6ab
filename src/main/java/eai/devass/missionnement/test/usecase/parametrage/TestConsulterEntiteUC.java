/*
 * Runs as a standalone main. It initializes configuration, looks up a mission nature by id "1"
 * under action code 501, and prints its id, start date and label, plus its activity domain's code
 * and label when one is attached. Errors are printed as a stack trace rather than failing a test.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

public class TestConsulterEntiteUC extends TestUC {
	
	public static void main(String[] args) {
		try{
			// Configuration is initialized before the business call; none of the JUnit methods in
			// these files call initConfig directly.
			TestUC.initConfig();
			NatureMissionVO natureMissionVO = new NatureMissionVO();
			natureMissionVO.setId("1");
			
			// This local result variable shadows the result field inherited from TestUC.
			IResult result = TestUC.invokeBusiness(natureMissionVO, 
							new HashMap(),
							new GenericActionImpl("501"));
			
			// If the result is null or carries error messages, nothing is printed and main ends
			// quietly.
			if (result != null && result.hasErrorMessages() == false) {
				// The value object is cast to NatureMissionVO. A different type raises
				// ClassCastException, which the catch prints.
				natureMissionVO = (NatureMissionVO) result.getValueObject();
				
				System.out.println("Résultat de la recherche : ");
				System.out.println(" *****************************************    ");
				
					DomaineActiviteVO domaine = natureMissionVO.getRefDomaineActivite();
						
					System.out.println( "Nature - id : "+natureMissionVO.getId()+ " , date début : " + 
							natureMissionVO.getDateDebutValidite() + " , libelle : "+natureMissionVO.getLibelle());	
					
					if(domaine!=null){
						
						System.out.println( "Domaine attaché - code : "+domaine.getCode()+ " , libelle : " + 
										domaine.getLibelle());				
					}
					
					System.out.println(" *****************************************    ");
				
			}	
		}catch(Exception e){
			e.printStackTrace();
	    }
	}
}
