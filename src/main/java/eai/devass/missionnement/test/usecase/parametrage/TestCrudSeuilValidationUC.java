/*
 * Creates and searches validation thresholds through the inherited invokeBusiness, using action
 * code 300 to create and 500 to search. The create sends a threshold tied to a profile, an entity
 * code, an activity domain and a mission nature, with a maximum valuation given as a string. The
 * search prints id and validity dates for every returned element. Exceptions fail the test with
 * their message.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;
import eai.devass.missionnement.valueobjects.parametrage.SeuilValidationVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudSeuilValidationUC extends TestUC {

	/**
	 * Create
	 */
	public void testCreateEntite() {

		try {
			SeuilValidationVO seuilValidationVO = new SeuilValidationVO();
			seuilValidationVO.setDateDebutValidite("01/10/2010");
			seuilValidationVO.setDateFinValidite("10/10/2011");
			
			// The profile is set twice, once as the code string and once as a Profil object built
			// from the same string, so both fields carry matching values.
			seuilValidationVO.setCodeProfil("1");
			seuilValidationVO.setRefProfil(new Profil("1"));
			seuilValidationVO.setCodeEntite("003");
			seuilValidationVO.setRefDomaineActivite(new DomaineActiviteVO("V"));
			seuilValidationVO.setRefNatureMission(new NatureMissionVO("1"));
			// The maximum valuation is a decimal carried as a string, so converting it to a number
			// is left to the business layer.
			seuilValidationVO.setValorisationMax("1232.9");
			
			// Only a thrown exception fails the create, because the result stored in the inherited
			// field is not examined.
			result = invokeBusiness(seuilValidationVO, new HashMap(), new GenericActionImpl("300"));
			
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
			SeuilValidationVO seuilValidationVO = new SeuilValidationVO();

			result = invokeBusiness(seuilValidationVO, new HashMap(), new GenericActionImpl("500"));

			// A null or error-carrying result skips the listing without any failure.
			if(result != null && !result.hasErrorMessages()){

				List listResultats = (List) result.getValueObject();
				System.out.println("Résltat de la recherche : ");
				System.out.println(" *****************************************    ");
				// Each element is cast to SeuilValidationVO before its id and validity dates are
				// printed.
				for( Iterator iter = listResultats.iterator(); iter.hasNext(); ) {
					
					SeuilValidationVO vo = (SeuilValidationVO)iter.next();
					System.out.println("Seuil Validation - id : " + vo.getId() + " , date début : " + vo.getDateDebutValidite() + " , date fin : " +
							vo.getDateFinValidite());
					System.out.println(" *****************************************    ");
				}
			}

		} catch (Exception e) {
			TestCase.fail( e.getMessage());
		}
	}
}
