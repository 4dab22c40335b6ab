/*
 * Runs a standalone search for provider conventions from a main method, outside any test runner.
 * It initialises the environment, sets an entity code on the convention nested in a new
 * ConventionPrestataireVO and calls invokeBusiness with action code 500. Every returned
 * convention's id and validity dates are printed, and any exception is printed rather than
 * rethrown.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.ConventionPrestataireVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

public class TestSearchEntiteUC extends TestUC {

	public static void main(String[] args) {

		try {


			// Initialisation de l'environnement
			TestSearchEntiteUC.initConfig();

			ConventionPrestataireVO conventionPrestataireVO = new ConventionPrestataireVO();
			// The entity code is written into the object returned by getRefConvention, so the new
			// VO must supply a non-null nested convention, or a NullPointerException is caught
			// below.
			conventionPrestataireVO.getRefConvention().setCodeEntite("W9560");
			HashMap params = new HashMap();
			IResult result = TestSearchEntiteUC.invokeBusiness(conventionPrestataireVO , params , new GenericActionImpl("500"));

			// A null or error-carrying result leaves the output empty apart from nothing being
			// printed at all.
			if(result != null && !result.hasErrorMessages()){

				List listResultats = (List) result.getValueObject();
				System.out.println("Résltat de la recherche : ");
				System.out.println(" *****************************************    ");
				for( Iterator iter = listResultats.iterator(); iter.hasNext(); ) {
					
					ConventionPrestataireVO conventionVO = (ConventionPrestataireVO)iter.next();
					System.out.println("Convention prestataire - id : " + conventionVO.getId() + " , date début : " + conventionVO.getDateDebutValidite() + " , date fin : " + conventionVO.getDateFinValidite());
					
					System.out.println(" *****************************************    ");
				}
			}			
		} catch (Exception e) {
			// Exceptions are printed and main returns normally, so the process does not signal
			// failure.
			e.printStackTrace();
		}

	}
}
