/*
 * Exercises create and search for NatureMissionVO through invokeBusiness. The create sends a VO
 * with a label, a validity period and a domaine activité reference given by id, under operation id
 * 300. The search sets a code on the VO's domaine activité reference and sends it under 500,
 * printing each returned entity. Both write the inherited result field and turn any exception into
 * a test failure.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudNatureMissionUC extends TestUC {
	
	
	public void testCreateEntite () {

		try {
			NatureMissionVO natureMissionVO = new NatureMissionVO();
			
			natureMissionVO.setDateDebutValidite("01/03/2010");
			natureMissionVO.setDateFinValidite("01/12/2010");
			 
            natureMissionVO.setLibelle("libelle");
            // The domaine activité is referenced only by the id passed to its constructor.
            natureMissionVO.setRefDomaineActivite( new DomaineActiviteVO("1"));
            
			//   300 : id de l'opération create 
			result = invokeBusiness(natureMissionVO,
							new HashMap(),new GenericActionImpl("300"));
			
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
	
	@Test
	public void testSearchEntite () {
		
		try {
			NatureMissionVO natureMissionVO = new NatureMissionVO();
			// This chain needs getRefDomaineActivite() to return an object on a freshly built VO;
			// if it returns null, the NullPointerException is caught below and fails the test.
			natureMissionVO.getRefDomaineActivite().setCode("V");
	        
	        result = invokeBusiness (natureMissionVO,new HashMap(), new GenericActionImpl("500"));
	        // On a null result or one with errors, nothing is printed or checked; otherwise each
	        // entry is cast to NatureMissionVO and printed.
	        if (result != null && !result.hasErrorMessages()) {
				List listResultats = (List) result.getValueObject();
				System.out.println ("Résltat de la recherche : ");
				System.out.println (" *****************************************    ");
				Iterator iter  =listResultats.iterator();
				while ( iter.hasNext()) {
					NatureMissionVO vo = (NatureMissionVO)iter.next();
					System.out.println ("Nature mission - id : "+vo.getId() +" , date début : "+vo.getDateDebutValidite() + " , date fin : "+vo.getDateFinValidite());
					System.out.println (" *****************************************    ");
				}
	        
	        }
		} catch (Exception e) {
			TestCase.fail(e.getMessage());
		}
	}
}
