/*
 * Runs the nature-mission–reference bridge use case through invokeBusiness with
 * NatureMissionReferenceVO data. Create and update send two entities in a
 * ListEntiteRelationBridgeVO whose element class is NatureMissionReferenceVO. Delete sends one
 * entity holding just an id, and search sends a bare VO and prints the returned list. Every call
 * passes a fresh empty HashMap and a GenericActionImpl whose id string selects the operation. Each
 * call stores the answer in the inherited result field, and any exception is turned into a test
 * failure.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.ListEntiteRelationBridgeVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionReferenceVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;
import eai.devass.missionnement.valueobjects.parametrage.ReferenceVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudListNatureMissionReferenceUC extends TestUC {
	
	
	public void testCreateEntite () {

		try {
            List listEntiteBridge =  new ArrayList();
            
            // Both create entities point at the same nature mission and reference ids, each
            // through its own new VO instance; only their validity periods tell them apart.
            NatureMissionReferenceVO natureMissionReferenceVO1 = new NatureMissionReferenceVO();
            natureMissionReferenceVO1.setRefNatureMission(new NatureMissionVO("1"));
            natureMissionReferenceVO1.setRefReference(new ReferenceVO("1"));
            natureMissionReferenceVO1.setDateDebutValidite("08/10/2010");
            natureMissionReferenceVO1.setDateFinValidite("01/11/2010");
			 
            // Each entity is added right after it is built, so the list order follows the order of
            // construction.
            listEntiteBridge.add(natureMissionReferenceVO1);
            NatureMissionReferenceVO natureMissionReferenceVO2 = new NatureMissionReferenceVO();
            natureMissionReferenceVO2.setRefNatureMission(new NatureMissionVO("1"));
            natureMissionReferenceVO2.setRefReference(new ReferenceVO("1"));
            natureMissionReferenceVO2.setDateDebutValidite("02/11/2010");
            natureMissionReferenceVO2.setDateFinValidite("01/12/2010");
			
			listEntiteBridge.add(natureMissionReferenceVO2);
			// The class set here must match the entries: both are NatureMissionReferenceVO.
			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = new ListEntiteRelationBridgeVO();
			listEntiteRelationBridgeVO.setClassEntiteRelationBridge(
					NatureMissionReferenceVO.class);
			listEntiteRelationBridgeVO.setEntitesRelationBridge(
					listEntiteBridge);         
			//   301 : id de l'opération addAll
			result = invokeBusiness(listEntiteRelationBridgeVO,
							new HashMap(),new GenericActionImpl("301"));
			
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
	
	public void testDeleteEntite () {

		try {
			NatureMissionReferenceVO natureMissionReferenceVO = new NatureMissionReferenceVO();
			// Only the id is set; the nature mission, the reference and the dates are left as the
			// no-argument constructor gives them.
			natureMissionReferenceVO.setId("1");
			
	       
	        List listEntiteBridge =  new ArrayList();
	        listEntiteBridge.add(natureMissionReferenceVO);

			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = new ListEntiteRelationBridgeVO();
			listEntiteRelationBridgeVO.setClassEntiteRelationBridge(
					NatureMissionReferenceVO.class);
			listEntiteRelationBridgeVO.setEntitesRelationBridge(
					listEntiteBridge);         
			// The wrapper is built like the create's, with a single entry, and only the operation
			// id changes.
			result = invokeBusiness(listEntiteRelationBridgeVO,
							new HashMap(),new GenericActionImpl("302"));
			
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
	
	public void testUpdateEntite () {

		try {
			List listEntiteBridge =  new ArrayList();
			
            // The first update entity repeats the references and period of the first create entity
            // and has no id.
            NatureMissionReferenceVO natureMissionReferenceVO1 = new NatureMissionReferenceVO();
            natureMissionReferenceVO1.setRefNatureMission(new NatureMissionVO("1"));
            natureMissionReferenceVO1.setRefReference(new ReferenceVO("1"));
            natureMissionReferenceVO1.setDateDebutValidite("08/10/2010");
            natureMissionReferenceVO1.setDateFinValidite("01/11/2010");
			 
            listEntiteBridge.add(natureMissionReferenceVO1);
            
            NatureMissionReferenceVO natureMissionReferenceVO2 = new NatureMissionReferenceVO();
            natureMissionReferenceVO2.setRefNatureMission(new NatureMissionVO("1"));
            natureMissionReferenceVO2.setRefReference(new ReferenceVO("1"));
            // Only this second entity has an id, so the update list holds one entity without an id
            // and one with an id, in that order.
            natureMissionReferenceVO2.setId("2");
            natureMissionReferenceVO2.setDateDebutValidite("02/11/2010");
            natureMissionReferenceVO2.setDateFinValidite("01/12/2010");
			
			listEntiteBridge.add(natureMissionReferenceVO2);
			
			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = new ListEntiteRelationBridgeVO();
			listEntiteRelationBridgeVO.setClassEntiteRelationBridge(
					NatureMissionReferenceVO.class);
			listEntiteRelationBridgeVO.setEntitesRelationBridge(
					listEntiteBridge);         
			// This is the same operation id the other list update tests in this package use with
			// their own element classes.
			result = invokeBusiness(listEntiteRelationBridgeVO,
							new HashMap(),new GenericActionImpl("303"));
			
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
	
	
	@Test
	public void testSearchEntite () {
		
		try {
			
			NatureMissionReferenceVO natureMissionReferenceVO = new NatureMissionReferenceVO();
	        result = invokeBusiness (natureMissionReferenceVO,new HashMap(), new GenericActionImpl("500"));
	        // A null result, or one with error messages, skips all printing, and the method passes
	        // without any check.
	        if (result != null && !result.hasErrorMessages()) {
				// The cast assumes the value object is a List of NatureMissionReferenceVO; a
				// mismatch throws ClassCastException, which the catch turns into a failure.
				List listResultats = (List) result.getValueObject();
				System.out.println ("Résltat de la recherche : ");
				System.out.println (" *****************************************    ");
				Iterator iter  =listResultats.iterator();
				while ( iter.hasNext()) {
					NatureMissionReferenceVO vo = (NatureMissionReferenceVO)iter.next();
					// A null id or date is printed as the text null instead of causing an
					// exception.
					System.out.println ("Nature mission reference  - id : "+vo.getId() +" , date début : "+vo.getDateDebutValidite() + " , date fin : "+vo.getDateFinValidite());
					System.out.println (" *****************************************    ");
				}
	        
	        }
		} catch (Exception e) {
			// Any exception from the business call, the casts or the printing ends up here as a
			// failure carrying its message, which may be null.
			TestCase.fail(e.getMessage());
		}
	}
}
