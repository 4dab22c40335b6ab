/*
 * JUnit test that builds an empty SopVO and passes it to OMNIFacade.invokeService with an empty
 * parameter map and action code "1000", storing the answer in the inherited result field.
 */
package eai.devass.gestionprestataire.test.usecase.parametrage;

import eai.devass.gestionprestataire.valueobjects.parametrage.SopVO;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.utils.ConverterMetier;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestInitCreateBrancheUC extends TestUC {
	
	ConverterMetier converterMetier = ConverterMetier.getInstance();
	
	@Test
	 public void testInitCreateBrancheUC(){
		try {
		   HashMap   params = new HashMap();
		   OMNIFacade facade = new OMNIFacade();
		   SopVO  sopVO = new SopVO();
		   result = facade.invokeService(null, new GenericActionImpl("1000"), sopVO, params);
		   System.out.println("succes");
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown unchecked so JUnit marks the test as failed instead of only printing the
			// trace.
			throw new RuntimeException(e);
		}
		
		
	}

}
