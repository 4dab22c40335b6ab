/*
 * Creates and searches reference entries through the inherited invokeBusiness, with action code
 * 300 for the create and 500 for the search. The create sends a reference with string validity
 * dates, a label and a type reference built from a single code. The search prints id and validity
 * dates for each returned element. Any exception is turned into a test failure.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.ReferenceVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeReferenceVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudReferenceUC extends TestUC {

	/**
	 * Create
	 */
	@Test
    public void testCreateEntite() {

		try {
			// Both validity dates are passed as day/month/year strings, and how they are parsed is
			// left to the business layer.
			ReferenceVO referenceVO = new ReferenceVO();
			referenceVO.setDateDebutValidite("08/10/2010");
			referenceVO.setDateFinValidite("01/12/2010");
			referenceVO.setLibelle("libelle");
			TypeReferenceVO typeReferenceVO = new TypeReferenceVO("1");
			referenceVO.setRefTypeReference(typeReferenceVO);
			// Only an exception fails this test. The returned result is kept in the inherited
			// field without being checked.
			result = invokeBusiness(referenceVO, new HashMap(), new GenericActionImpl("300"));
			
		} catch (Exception e) {

			TestCase.fail( e.getMessage());
		}
	}

	/**
	 * Search
	 */
	@Test
    public void testSearchEntite() {

		try {

			ReferenceVO referenceVO = new ReferenceVO();

			result = invokeBusiness(referenceVO, new HashMap(), new GenericActionImpl("500"));

			// When the result is null or has error messages, nothing is printed and the test ends
			// normally.
			if(result != null && !result.hasErrorMessages()){

				List listResultats = (List) result.getValueObject();
				System.out.println("Résltat de la recherche : ");
				System.out.println(" *****************************************    ");
				// Each element is cast to ReferenceVO, and a mismatched type raises
				// ClassCastException, which the catch reports through TestCase.fail.
				for( Iterator iter = listResultats.iterator(); iter.hasNext(); ) {
					
					ReferenceVO vo = (ReferenceVO)iter.next();
					System.out.println("Reference - id : " + vo.getId() + " , date début : " + vo.getDateDebutValidite() + " , date fin : " +
							vo.getDateFinValidite());
					System.out.println(" *****************************************    ");
				}
			}

		} catch (Exception e) {
			TestCase.fail( e.getMessage());
		}
	}
}
