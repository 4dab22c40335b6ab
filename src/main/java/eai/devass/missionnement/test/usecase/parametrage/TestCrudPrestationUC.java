/*
 * Runs a create and a search on prestations through the inherited invokeBusiness, using action
 * code 300 for the create and 500 for the search. The create sends a prestation with a validity
 * period, a label and one activity domain. The search prints each returned entry's id and validity
 * dates. Any exception fails the test with its message.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestationVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudPrestationUC extends TestUC {

	/**
	 * Create
	 */
	public void testCreateEntite() {

		try {
			// Validity dates are set as plain strings in day/month/year form, and the activity
			// domain is built from a single code string.
			PrestationVO prestationVO = new PrestationVO();
			prestationVO.setDateDebutValidite("01/03/2010");
			prestationVO.setDateFinValidite("01/12/2010");
			prestationVO.setLibelle("libelle");
			DomaineActiviteVO domaineActiviteVO = new DomaineActiviteVO("1");
			prestationVO.setRefDomaineActivite(domaineActiviteVO);
			// The create result is stored in the inherited field and never inspected, so the test
			// fails only when an exception is thrown.
			result = invokeBusiness(prestationVO, new HashMap(), new GenericActionImpl("300"));
			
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

			PrestationVO prestationVO = new PrestationVO();

			result = invokeBusiness(prestationVO, new HashMap(), new GenericActionImpl("500"));

			// A null result or one with error messages skips the printing without failing the
			// test.
			if(result != null && !result.hasErrorMessages()){

				List listResultats = (List) result.getValueObject();
				System.out.println("Résltat de la recherche : ");
				System.out.println(" *****************************************    ");
				// The value object is cast to a List of PrestationVO, so any other element type
				// raises ClassCastException, which the catch reports as a failure.
				for( Iterator iter = listResultats.iterator(); iter.hasNext(); ) {
					
					PrestationVO vo = (PrestationVO)iter.next();
					System.out.println("Prestation - id : " + vo.getId() + " , date début : " + vo.getDateDebutValidite() + " , date fin : " +
							vo.getDateFinValidite());
					System.out.println(" *****************************************    ");
				}
			}

		} catch (Exception e) {
			TestCase.fail( e.getMessage());
		}
	}
}
