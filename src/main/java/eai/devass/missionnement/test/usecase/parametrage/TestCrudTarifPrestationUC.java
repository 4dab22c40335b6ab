/*
 * Creates and searches prestation tariffs through the inherited invokeBusiness, with action code
 * 300 for the create and 500 for the search. The create sends a tariff with a validity period, an
 * entity code and thresholds, amounts and a rate given as decimal strings. It is linked to a
 * mission nature and a prestation built from single codes. The search prints id and validity dates
 * for each returned tariff.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestationVO;
import eai.devass.missionnement.valueobjects.parametrage.TarifPrestationVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudTarifPrestationUC extends TestUC {

	/**
	 * Create
	 */
	@Test
    public void testCreateEntite() {

		try {
			TarifPrestationVO tarifPrestationVO = new TarifPrestationVO();
			tarifPrestationVO.setDateDebutValidite("01/10/2010");
			tarifPrestationVO.setDateFinValidite("10/10/2010");
			
			tarifPrestationVO.setCodeEntite("003");
			// The minimum threshold is set below the maximum, and the minimum amount below the
			// maximum amount. All numeric values are strings with differing decimal places, such
			// as three digits for the fee and one for the rate.
			tarifPrestationVO.setSeuilMin("12");
			tarifPrestationVO.setSeuilMax("123.98");
			tarifPrestationVO.setMontantHonoraire("1432.098");
			tarifPrestationVO.setTaux("12.8");
			tarifPrestationVO.setMontantMin("134.3");
			tarifPrestationVO.setMontantMax("23334.344");
			tarifPrestationVO.setRefNatureMission(new NatureMissionVO("1"));
			tarifPrestationVO.setRefPrestation(new PrestationVO("1"));
			
			// The create is judged only by whether an exception is thrown, since the result kept
			// in the inherited field is never read.
			result = invokeBusiness(tarifPrestationVO, new HashMap(), new GenericActionImpl("300"));
			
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
			TarifPrestationVO tarifPrestationVO = new TarifPrestationVO();

			result = invokeBusiness(tarifPrestationVO, new HashMap(), new GenericActionImpl("500"));

			// When the result is null or holds error messages, the method returns without printing
			// and without failing.
			if(result != null && !result.hasErrorMessages()){

				List listResultats = (List) result.getValueObject();
				System.out.println("Résltat de la recherche : ");
				System.out.println(" *****************************************    ");
				// Each element is cast to TarifPrestationVO, and a wrong type is caught and
				// reported through TestCase.fail.
				for( Iterator iter = listResultats.iterator(); iter.hasNext(); ) {
					
					TarifPrestationVO vo = (TarifPrestationVO)iter.next();
					System.out.println("Tarif Prestation - id : " + vo.getId() + " , date début : " + vo.getDateDebutValidite() + " , date fin : " +
							vo.getDateFinValidite());
					System.out.println(" *****************************************    ");
				}
			}

		} catch (Exception e) {
			TestCase.fail( e.getMessage());
		}
	}
}
