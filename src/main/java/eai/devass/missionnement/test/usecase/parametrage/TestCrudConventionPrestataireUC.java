/*
 * Creates a link between convention "1" and provider "M001" with a validity period under action
 * code 300. It also searches links under code 500 with an empty ConventionPrestataireVO and prints
 * each returned id and start date. Exceptions become test failures, and the result content is
 * never asserted.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.ConventionPrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.ConventionVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudConventionPrestataireUC extends TestUC{
	public void testCreateEntite() {
		try{
			ConventionPrestataireVO conventionPrestataireVO = new ConventionPrestataireVO();
			conventionPrestataireVO.setRefConvention(new ConventionVO("1"));
			conventionPrestataireVO.setRefPrestataire(new PrestataireVO("M001"));
			conventionPrestataireVO.setDateDebutValidite("01/09/2010");
			conventionPrestataireVO.setDateFinValidite("08/09/2010");
			
			
			result = invokeBusiness(conventionPrestataireVO, 
							new HashMap(),
							new GenericActionImpl("300"));
			
		}catch(Exception e){
			TestCase.fail(e.getMessage());
		}
		
	}
	
	@Test
	public void testSearchEntite() {
		try{
			// No criteria are set on the search object, so the search is sent with every field at
			// its default value.
			ConventionPrestataireVO conventionPrestataireVO = new ConventionPrestataireVO();
			
			result = invokeBusiness(conventionPrestataireVO, 
					new HashMap(),
					new GenericActionImpl("500"));
		
		// A null result or one with error messages skips the printing, and the test still passes.
		if (result != null && result.hasErrorMessages() == false) {
			// The value object is cast to a raw List; a null value would make iterator() throw and
			// fail the test.
			List listResultats = (List) result.getValueObject();
			
			System.out.println("Résltat de la recherche : ");
			System.out.println(" *****************************************    ");
			Iterator iter = listResultats.iterator();
			while(iter.hasNext()){
				// Each element is cast to ConventionPrestataireVO. Only its id and start date are
				// printed, not the end date set at creation.
				conventionPrestataireVO = (ConventionPrestataireVO)iter.next();
						
				System.out.println("Convention prestatiare - id : "+conventionPrestataireVO.getId()+ " , date début : " + 
						conventionPrestataireVO.getDateDebutValidite());
				
				System.out.println(" *****************************************    ");
			}
			
		}	}catch(Exception e){
			TestCase.fail(e.getMessage());
		}
	
}
}
