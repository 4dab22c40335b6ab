/*
 * Drives the convention–prestataire bridge use case through invokeBusiness, with one call per
 * method. Each method builds ConventionPrestataireVO input and sends it with a fresh empty HashMap
 * and a GenericActionImpl whose id string selects the operation, then stores the answer in the
 * inherited result field. Create, delete and update wrap their entities in a
 * ListEntiteRelationBridgeVO that names the element class next to the list. Search sends a bare VO
 * and prints what comes back. The methods share no data except result, which each call overwrites,
 * and none relies on another having run first.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.ConventionPrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.ConventionVO;
import eai.devass.missionnement.valueobjects.parametrage.ListEntiteRelationBridgeVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

/**
 * Gets invokeBusiness and the result field from TestUC; every method assigns result from its own
 * call before reading it, so a value left by an earlier method is never read.
 */
public class TestCrudListConventionPrestataireUC extends TestUC {
	
	
	@Test
	public void testCreateEntite () {

		try {
            // Raw list: the compiler checks no element type, so this code must keep every entry a
            // ConventionPrestataireVO, the class named on the wrapper below.
            List listEntiteBridge =  new ArrayList();
            
            ConventionVO conventionVO = new ConventionVO();
            // The convention is referenced by id only; the pair itself gets no id and no validity
            // dates in this method.
            conventionVO.setId("3");
            
            ConventionPrestataireVO conventionPrestataireVO = new ConventionPrestataireVO();
            conventionPrestataireVO.setRefConvention(conventionVO);
            conventionPrestataireVO.setRefPrestataire(new PrestataireVO("M0028"));
            listEntiteBridge.add(conventionPrestataireVO);
            
			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = new ListEntiteRelationBridgeVO();
			listEntiteRelationBridgeVO.setClassEntiteRelationBridge(
					ConventionPrestataireVO.class);
			listEntiteRelationBridgeVO.setEntitesRelationBridge(
					listEntiteBridge);         
			//   301 : id de l'opération addAll
			result = invokeBusiness(listEntiteRelationBridgeVO,
							new HashMap(),new GenericActionImpl("301"));
			// Prints the whole result through its toString; nothing here checks it for error
			// messages, so only an exception can make this method fail.
			System.out.println(result);
			
		} catch (Exception e) {
			// If getMessage() returns null, fail still throws, and the method is reported as
			// failed without text.
			TestCase.fail(e.getMessage());
		}
	}
	
	public void testDeleteEntite () {

		try {
			ConventionPrestataireVO conventionPrestataireVO1 = new ConventionPrestataireVO();
			// Only the id is set; references and dates stay as the no-argument constructor leaves
			// them.
			conventionPrestataireVO1.setId("1");
			
	       
	        List listEntiteBridge =  new ArrayList();
	        listEntiteBridge.add(conventionPrestataireVO1);

			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = new ListEntiteRelationBridgeVO();
			listEntiteRelationBridgeVO.setClassEntiteRelationBridge(
					ConventionPrestataireVO.class);
			listEntiteRelationBridgeVO.setEntitesRelationBridge(
					listEntiteBridge);         
			// The wrapper has the same shape as in the create; only the operation id passed to
			// GenericActionImpl differs.
			result = invokeBusiness(listEntiteRelationBridgeVO,
							new HashMap(),new GenericActionImpl("302"));
			
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
	
	
	public void testUpdateEntite () {

		try {
			List listEntiteBridge =  new ArrayList();
			
            ConventionVO conventionVO = new ConventionVO();
            conventionVO.setId("3");
            
            ConventionPrestataireVO conventionPrestataireVO = new ConventionPrestataireVO();
            conventionPrestataireVO.setRefConvention(conventionVO);
            conventionPrestataireVO.setRefPrestataire(new PrestataireVO("M0028"));
            // Unlike the create, this entity carries a validity period, but it still has no id of
            // its own; its convention and prestataire references match the create's.
            conventionPrestataireVO.setDateDebutValidite("01/03/2010");
			conventionPrestataireVO.setDateFinValidite("01/12/2010");
            
            listEntiteBridge.add(conventionPrestataireVO);
			
			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = new ListEntiteRelationBridgeVO();
			listEntiteRelationBridgeVO.setClassEntiteRelationBridge(
					ConventionPrestataireVO.class);
			listEntiteRelationBridgeVO.setEntitesRelationBridge(
					listEntiteBridge);         
			result = invokeBusiness(listEntiteRelationBridgeVO,
							new HashMap(),new GenericActionImpl("303"));
			
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
	
	
	
	public void testSearchEntite () {
		
		try {
			ConventionPrestataireVO conventionPrestataireVO = new ConventionPrestataireVO();
	        result = invokeBusiness (conventionPrestataireVO,new HashMap(), new GenericActionImpl("500"));
	        // A null result, or one with error messages, skips the print loop, and the method ends
	        // without failing.
	        if (result != null && !result.hasErrorMessages()) {
				// The value object is cast to a List and each element to ConventionPrestataireVO.
				// Any other type throws ClassCastException, which is caught below as a failure.
				List listResultats = (List) result.getValueObject();
				System.out.println ("Résltat de la recherche : ");
				System.out.println (" *****************************************    ");
				Iterator iter  =listResultats.iterator();
				while ( iter.hasNext()) {
					ConventionPrestataireVO vo = (ConventionPrestataireVO)iter.next();
					// String concatenation prints a null id or date as the text null instead of
					// throwing.
					System.out.println ("Convention prestataire - id : "+vo.getId() +" , date début : "+vo.getDateDebutValidite() + " , date fin : "+vo.getDateFinValidite());
					System.out.println (" *****************************************    ");
				}
	        
	        }
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
}
