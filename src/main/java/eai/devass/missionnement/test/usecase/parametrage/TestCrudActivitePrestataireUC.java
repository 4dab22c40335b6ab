/*
 * Exercises activity-provider parameters. testCreateEntite sends a fully populated
 * ActivitePrestataireVO (dates, label, domain "V") under action code 300. testSearchEntite sends
 * one filtered only by domain "V" under code 500 and prints each returned entry with its domain.
 * Both tests fail only when an exception is thrown.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudActivitePrestataireUC extends TestUC{
	

	@Test
	public void testCreateEntite() {
		try{
			ActivitePrestataireVO activitePrestataireVO = new ActivitePrestataireVO();
			// Validity dates are passed as strings, not as Date objects.
			activitePrestataireVO.setDateDebutValidite("01/10/2010");
			activitePrestataireVO.setDateFinValidite("01/11/2010");
			activitePrestataireVO.setLibelle("Medecine");
			activitePrestataireVO.setRefDomaineActivite(new DomaineActiviteVO("V"));
			
			
			result = invokeBusiness(activitePrestataireVO, new HashMap(),
				new GenericActionImpl("300"));
			
		}catch(Exception e){
			TestCase.fail(e.getMessage());
		}
		
	}
	
	@Test
	public void testSearchEntite() {
		try{
			ActivitePrestataireVO activitePrestataireVO = new ActivitePrestataireVO();
			activitePrestataireVO.setRefDomaineActivite(new DomaineActiviteVO("V"));
			result = invokeBusiness(activitePrestataireVO, 
					new HashMap(),
					new GenericActionImpl("500"));
			
		// Only a non-null result without error messages is read; otherwise nothing is printed and
		// the test still passes.
		if (result != null && result.hasErrorMessages() == false) {
			// getValueObject is cast to a raw List, and a null value would make iterator() throw.
			// Each element is then cast to ActivitePrestataireVO.
			List listResultats = (List) result.getValueObject();
			
			System.out.println("Résltat de la recherche : ");
			System.out.println(" *****************************************    ");
			Iterator iter = listResultats.iterator();
			while(iter.hasNext()){
				// The request variable is reused for each returned entry, so after the loop it
				// refers to the last result rather than the search criteria.
				activitePrestataireVO = (ActivitePrestataireVO)iter.next();
				DomaineActiviteVO domaineActivite = activitePrestataireVO.getRefDomaineActivite();
					
				System.out.println("Activité prestatiare - id : "+activitePrestataireVO.getId()+ " , date début : " + 
						activitePrestataireVO.getDateDebutValidite() + " , libelle : "+activitePrestataireVO.getLibelle());	
				
				// Entries without a domain print only their own line.
				if(domaineActivite!=null){
					
					System.out.println( "Domaine activite attaché - code : "+domaineActivite.getCode()+ " , libelle : " + 
							domaineActivite.getLibelle());				
				}
				
				System.out.println(" *****************************************    ");
			}
			
		}	
		}catch(Exception e){
			TestCase.fail(e.getMessage());
		}
		
	}
	
}
