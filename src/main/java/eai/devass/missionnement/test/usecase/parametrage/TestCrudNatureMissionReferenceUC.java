/*
 * Exercises single-entity create and search for NatureMissionReferenceVO through invokeBusiness,
 * with no list wrapper. The create sends one VO holding nature mission and reference ids and a
 * validity period under operation id 300. The search sends an empty VO under 500 and prints each
 * returned entity. Both store the answer in the inherited result field and turn any exception into
 * a failure.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionReferenceVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;
import eai.devass.missionnement.valueobjects.parametrage.ReferenceVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudNatureMissionReferenceUC extends TestUC {
	
	
	@Test
	public void testCreateEntite () {

		try {
            // The VO goes straight to invokeBusiness, unlike the list tests, which wrap their
            // entities in ListEntiteRelationBridgeVO.
            NatureMissionReferenceVO natureMissionReferenceVO = new NatureMissionReferenceVO();
            
            natureMissionReferenceVO.setRefNatureMission(new NatureMissionVO("5"));
            natureMissionReferenceVO.setRefReference(new ReferenceVO("1"));
            natureMissionReferenceVO.setDateDebutValidite("01/09/2010");
			natureMissionReferenceVO.setDateFinValidite("08/09/2010");
			 
			//   300 : id de l'opération create 
			result = invokeBusiness(natureMissionReferenceVO,
							new HashMap(),new GenericActionImpl("300"));
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}

	@Test
	public void testSearchEntite () {
		
		try {
			// No criteria are set on the VO; what an empty VO matches is left to the business
			// layer.
			NatureMissionReferenceVO natureMissionReferenceVO = new NatureMissionReferenceVO();
			
	        result = invokeBusiness (natureMissionReferenceVO,new HashMap(), new GenericActionImpl("500"));
	        // The guard skips printing on a null result or one with errors; otherwise the value
	        // object is cast to a List and each entry to NatureMissionReferenceVO.
	        if (result != null && !result.hasErrorMessages()) {
				List listResultats = (List) result.getValueObject();
				System.out.println ("Résltat de la recherche : ");
				System.out.println (" *****************************************    ");
				Iterator iter  =listResultats.iterator();
				while ( iter.hasNext()) {
					NatureMissionReferenceVO vo = (NatureMissionReferenceVO)iter.next();
					System.out.println ("nature mission reference - id : "+vo.getId() +" , date début : "+vo.getDateDebutValidite() + " , date fin : "+vo.getDateFinValidite());
					System.out.println (" *****************************************    ");
				}
	        
	        }
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
}
