/*
 * Searches cities through the inherited invokeBusiness with action code 500 and an empty VilleVO.
 * It prints each returned city's code and label, followed by its attached country when one is set.
 * A null or error-carrying result skips the listing, and any exception fails the test with its
 * message.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.PaysVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestVilleUC extends TestUC {

	/**
	 * Search
	 */
	@Test 
    public void testSearchEntite() {

		try {

			VilleVO villeVO = new VilleVO();

			// No field is set on the VilleVO, and the result is stored in the field inherited from
			// TestUC.
			result = invokeBusiness(villeVO, new HashMap(), new GenericActionImpl("500"));

			if(result != null && !result.hasErrorMessages()){

				List listResultats = (List) result.getValueObject();
				System.out.println("Résltat de la recherche : ");
				System.out.println(" *****************************************    ");
				// Each element is cast to VilleVO, and a different type raises ClassCastException,
				// which the catch turns into a failure.
				for( Iterator iter = listResultats.iterator(); iter.hasNext(); ) {
					
					VilleVO vo = (VilleVO)iter.next();
					System.out.println("Ville - code : " + vo.getCode() + " , libelle: " + vo.getLibelle());
					
					// The country is read only after a null check, so a city without a country
					// prints just its own line.
					if(vo.getRefPays() != null){
						PaysVO paysAttach = vo.getRefPays();
						System.out.println("Pays d'attch - code : " + paysAttach.getCode() + " , libelle: " + paysAttach.getLibelle());
					}
					
					System.out.println(" *****************************************    ");
				}
			}

		} catch (Exception e) {
			TestCase.fail( e.getMessage());
		}
	}
}
