/*
 * Creates a link between convention "6" and prestation "1" with a validity window under action
 * code 300. It then searches such links, filtered by prestation "1", under code 500 and prints the
 * id, start date and end date of each. As in the other parameter tests, results are printed rather
 * than asserted, and any exception becomes a failure.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.ConventionPrestationVO;
import eai.devass.missionnement.valueobjects.parametrage.ConventionVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestationVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudConventionPrestationUC extends TestUC{
	
	@Test
	public void testCreateEntite() {
		try{
			ConventionPrestationVO conventionPrestationVO = new ConventionPrestationVO();
			conventionPrestationVO.setRefConvention(new ConventionVO("6"));
			conventionPrestationVO.setRefPrestation(new PrestationVO("1"));
			conventionPrestationVO.setDateDebutValidite("01/09/2010");
			conventionPrestationVO.setDateFinValidite("08/09/2010");
			
			
			result = invokeBusiness(conventionPrestationVO, 
						new HashMap(),
						new GenericActionImpl("300"));
			
		}catch(Exception e){
			TestCase.fail(e.getMessage());
		}
		
	}
	
	public void testSearchEntite() {
		try{
			ConventionPrestationVO conventionPrestationVO = new ConventionPrestationVO();
			// The search filters on the same prestation id "1" that testCreateEntite links to.
			conventionPrestationVO.setRefPrestation(new PrestationVO("1"));
			result = invokeBusiness(conventionPrestationVO, 
					new HashMap(),
					new GenericActionImpl("500"));
		
		// When the result is null or carries error messages, the loop is skipped and the test
		// passes without output.
		if (result != null && result.hasErrorMessages() == false) {
			List listResultats = (List) result.getValueObject();
			
			System.out.println("Résltat de la recherche : ");
			System.out.println(" *****************************************    ");
			Iterator iter = listResultats.iterator();
			while(iter.hasNext()){
				// Each element is cast to ConventionPrestationVO; any other element type raises
				// ClassCastException and fails the test.
				conventionPrestationVO = (ConventionPrestationVO)iter.next();
						
				System.out.println("Convention prestation - id : "+conventionPrestationVO.getId()+ " , date début : " + 
						conventionPrestationVO.getDateDebutValidite()+ " , date fin : " + conventionPrestationVO.getDateFinValidite());
				
				System.out.println(" *****************************************    ");
			}
			
		}	}catch(Exception e){
			TestCase.fail(e.getMessage());
		}
		
	}
	
}
