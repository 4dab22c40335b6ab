/*
 * Runs the convention–prestation bridge use case through invokeBusiness with
 * ConventionPrestationVO data. Create, delete and update each place entities in a
 * ListEntiteRelationBridgeVO whose element class is ConventionPrestationVO. They send it with a
 * fresh empty HashMap and a GenericActionImpl carrying the operation id. Search sends one empty VO
 * and walks the returned list. Conventions are referenced either by code plus a validity period
 * or, for the second update entity, by an id passed to the ConventionVO constructor. Each method
 * writes the inherited result field and turns any exception into a test failure.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.ConventionPrestationVO;
import eai.devass.missionnement.valueobjects.parametrage.ConventionVO;
import eai.devass.missionnement.valueobjects.parametrage.ListEntiteRelationBridgeVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestationVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudListConventionPrestationUC extends TestUC {
	
	
	public void testCreateEntite () {

		try {
            List listEntiteBridge =  new ArrayList();
            
			// 1ère prestation conv 3 
	        ConventionVO conventionVO = new ConventionVO();
			// The convention is identified by its code and given its own validity period rather
			// than an id, unlike the convention–prestataire tests, which set an id.
			conventionVO.setCodeEntite("003");
			conventionVO.setDateDebutValidite("01/01/2010");
			conventionVO.setDateFinValidite("01/12/2010");
			 
			ConventionPrestationVO conventionPrestationVO1 = new ConventionPrestationVO();
			conventionPrestationVO1.setRefConvention(conventionVO);
			// The prestation is referenced only through the argument of the PrestationVO
			// constructor.
			conventionPrestationVO1.setRefPrestation(new PrestationVO("1"));
			conventionPrestationVO1.setDateDebutValidite("01/03/2010");
			conventionPrestationVO1.setDateFinValidite("01/12/2010");
			// 2ème convention prestation conv 3	
			ConventionPrestationVO conventionPrestationVO2 = new ConventionPrestationVO();
			conventionPrestationVO2.setRefConvention(conventionVO);
			conventionPrestationVO2.setRefPrestation(new PrestationVO("1"));
			conventionPrestationVO2.setDateDebutValidite("02/05/2010");
			conventionPrestationVO2.setDateFinValidite("01/12/2010");
			
			listEntiteBridge.add(conventionPrestationVO1);
			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = new ListEntiteRelationBridgeVO();
			listEntiteRelationBridgeVO.setClassEntiteRelationBridge(
					ConventionPrestationVO.class);
			listEntiteRelationBridgeVO.setEntitesRelationBridge(
					listEntiteBridge);         
			//   301 : id de l'opération addAll
			result = invokeBusiness(listEntiteRelationBridgeVO,
							new HashMap(),new GenericActionImpl("301"));
			
		} catch (Exception e) {
			// Only Exception and its subclasses are caught here; an Error thrown inside the try
			// still propagates as it is.
			TestCase.fail(e.getMessage());
		}
	}
	
	public void testDeleteEntite () {

		try {
			ConventionPrestationVO conventionPrestationVO1 = new ConventionPrestationVO();
			// The input carries just an id; no convention, prestation or dates are set.
			conventionPrestationVO1.setId("1");
			
	       
	        List listEntiteBridge =  new ArrayList();
	        listEntiteBridge.add(conventionPrestationVO1);

			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = new ListEntiteRelationBridgeVO();
			// The element class and the list content agree: the single entry is a
			// ConventionPrestationVO.
			listEntiteRelationBridgeVO.setClassEntiteRelationBridge(
					ConventionPrestationVO.class);
			listEntiteRelationBridgeVO.setEntitesRelationBridge(
					listEntiteBridge);         
			result = invokeBusiness(listEntiteRelationBridgeVO,
							new HashMap(),new GenericActionImpl("302"));
			
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
	
	@Test
	public void testUpdateEntite () {

		try {
			List listEntiteBridge =  new ArrayList();
			// 1ère prestation conv 3 
	        ConventionPrestationVO conventionPrestationVO1 = new ConventionPrestationVO();
	        
			// This convention has no id; it is named by code and a validity period, and its end is
			// the same value given as the end of the first pair below.
			ConventionVO conventionVO = new ConventionVO();
			conventionVO.setDateDebutValidite("01/01/2010");
			conventionVO.setDateFinValidite("01/05/2010");
			conventionVO.setCodeEntite("003");
			conventionPrestationVO1.setRefConvention(conventionVO);
						
			conventionPrestationVO1.setRefPrestation(new PrestationVO("1"));
			conventionPrestationVO1.setDateDebutValidite("01/03/2010");
			conventionPrestationVO1.setDateFinValidite("01/05/2010");
	        
	        listEntiteBridge.add(conventionPrestationVO1);
	        
			// The second pair differs from the first: it has an id of its own and references its
			// convention by id through the constructor.
			ConventionPrestationVO conventionPrestationVO2 = new ConventionPrestationVO();
			conventionPrestationVO2.setRefConvention(new ConventionVO("6"));
			conventionPrestationVO2.setRefPrestation(new PrestationVO("1"));
			conventionPrestationVO2.setId("2");
			conventionPrestationVO2.setDateDebutValidite("10/03/2010");
			conventionPrestationVO2.setDateFinValidite("01/12/2010");
			
			// The list sent to the update therefore holds an entity without an id followed by one
			// with an id.
			listEntiteBridge.add(conventionPrestationVO2);
			
			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = new ListEntiteRelationBridgeVO();
			listEntiteRelationBridgeVO.setClassEntiteRelationBridge(
					ConventionPrestationVO.class);
			listEntiteRelationBridgeVO.setEntitesRelationBridge(
					listEntiteBridge);         
			// The wrapper and its element class are built exactly as for create and delete; only
			// the operation id passed to GenericActionImpl changes.
			result = invokeBusiness(listEntiteRelationBridgeVO,
							new HashMap(),new GenericActionImpl("303"));
			
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
	
	
	
	public void testSearchEntite () {
		
		try {
			ConventionPrestationVO conventionPrestationVO = new ConventionPrestationVO();
	        result = invokeBusiness (conventionPrestationVO,new HashMap(), new GenericActionImpl("500"));
	        // When the result is null or reports errors, the method prints nothing and returns
	        // without failing.
	        if (result != null && !result.hasErrorMessages()) {
				// The value object must be a List whose entries are all ConventionPrestationVO;
				// any other type throws ClassCastException, which the catch below turns into a
				// failure.
				List listResultats = (List) result.getValueObject();
				System.out.println ("Résltat de la recherche : ");
				System.out.println (" *****************************************    ");
				Iterator iter  =listResultats.iterator();
				while ( iter.hasNext()) {
					ConventionPrestationVO vo = (ConventionPrestationVO)iter.next();
					// A null id or date appears as the text null in the printed line rather than
					// throwing.
					System.out.println ("Convention prestation - id : "+vo.getId() +" , date début : "+vo.getDateDebutValidite() + " , date fin : "+vo.getDateFinValidite());
					System.out.println (" *****************************************    ");
				}
	        
	        }
		} catch (Exception e) {
			// If getMessage() returns null, fail still throws, so the failure is reported without
			// a message.
			TestCase.fail(e.getMessage());
		}
	}
}
