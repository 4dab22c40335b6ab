/*
 * Lists cities by calling the parametrage manager directly, without invokeBusiness or an action
 * code. The manager is obtained from ServicesFactory, and getListObject is called with an empty
 * Ville. Each returned city's code and label are printed, and an exception fails the test.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.manager.ParametrageManager;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.test.TestUC;

import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.junit.Test;

public class TestVille extends TestUC {

	/**
	 * Search
	 */
	@Test
    public void testSearchEntite() {

		try {
			// The service is looked up by its class and cast to ParametrageManager, so a lookup
			// returning another type raises ClassCastException, which becomes a test failure.
			ParametrageManager parametrageManager = (ParametrageManager)ServicesFactory.getService( ParametrageManager.class);
     
			Ville ville = new Ville();

			List list = (List) parametrageManager.getListObject(ville);
			// Output is printed only when the list is non-null and has at least one element.
			// Otherwise the test ends without printing or failing.
			if(list != null && list.size()>0){
				System.out.println("Résltat de la recherche : ");
				System.out.println(" *****************************************    ");
				for( Iterator iter = list.iterator(); iter.hasNext(); ) {
					
					Ville bo = (Ville)iter.next();
					System.out.println("Ville - code : " + bo.getCode() + " , libelle: " + bo.getLibelle());
				}
			}

		} catch (Exception e) {
			// TestCase.fail throws, so the caught exception's message becomes the failure message.
			TestCase.fail( e.getMessage());
		}
	}
}
