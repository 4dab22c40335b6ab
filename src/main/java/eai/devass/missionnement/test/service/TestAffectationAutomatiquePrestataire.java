/*
 * Integration tests that call the automatic provider-assignment service through the rmiTools
 * broker inherited from TestService, and print what it returns. Each test builds its input value
 * objects by hand and looks up the remote interface with callService. It keeps the answer in the
 * inherited result field and casts result.getValueObject() to the type it expects. Each test
 * catches any exception, including a failed cast or a null dereference, and turns it into a JUnit
 * failure carrying the exception message. Apart from that, the tests print output and assert
 * nothing.
 */
package eai.devass.missionnement.test.service;

import eai.devass.gestionprestataire.valueobjects.parametrage.TypePrestationVO;
import eai.devass.missionnement.services.pub.IServiceAffectationAutomatiquePrestataire;
import eai.devass.missionnement.test.TestService;
import eai.devass.missionnement.valueobjects.metier.ActiviteNovassVO;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.junit.Test;

public class TestAffectationAutomatiquePrestataire extends TestService {

	

	/**
	 * Builds a PrestataireVO with type of service id "3", city code "005" and activity id "45",
	 * then sends it to the affectationAutomatiqueold entry point.
	 */
	public void testValidateMission() {
		try {

			// we prepare the input

			PrestataireVO prestataireVO = new PrestataireVO();
			
			TypePrestationVO typP = new TypePrestationVO();
			typP.setId("3");
			prestataireVO.setRefTypePrestation(typP);

			VilleVO villeVO = new VilleVO();
			villeVO.setCode("005");
			prestataireVO.setRefVille(villeVO);

			ActivitePrestataireVO activitePrestataireVO = new ActivitePrestataireVO();
			activitePrestataireVO.setId("45");
			prestataireVO.setRefActivite(activitePrestataireVO);

			// We get the target service using the rmi broker interface
			IServiceAffectationAutomatiquePrestataire bi = (IServiceAffectationAutomatiquePrestataire) rmiTools.callService(
					IServiceAffectationAutomatiquePrestataire.class, "affectationAutomatique", "172.22.25.82:1133");

			// Every call in this class passes "1" as the second argument.
			result = bi.affectationAutomatiqueold(prestataireVO, "1");

			// A null result skips all output and the test passes silently.
			if (result != null) {
				PrestataireVO prestataireVO2 = (PrestataireVO) result.getValueObject();
				// Error and info lookups use the TestService helpers, and nothing is printed when
				// they return null.
				ErrorMessageItem errorMessageItem = getMessageErreur(result);
				if (errorMessageItem != null) {
					System.out.println("Error : " + errorMessageItem.getCodeMessage());
				}
				InfoMessageItem infoMessageItem = getMessageInfo(result);
				if (infoMessageItem != null) {
					// Assumes the info item carries at least one value; an empty values array
					// throws ArrayIndexOutOfBoundsException, which ends as a test failure.
					System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
				}

				// A null value object makes this print throw, and the catch reports that as a
				// failure.
				System.out.println("Prestataire Code:" + prestataireVO2.getCode());
			
			

			}
		}

		catch (Exception e) {

			// We fail the test if an exception has occurred
			TestCase.fail(e.getMessage());
		}
	}
	
	@Test
	public void testAffectationAutomatique() {
		try {

			// we prepare the input

			TarifPrestationNovassVO prestataireVO = new TarifPrestationNovassVO();

			VilleVO villeVO = new VilleVO();
			villeVO.setCode("005");
			prestataireVO.setRefVille(villeVO);

			ActiviteNovassVO activitePrestataireVO1 = new ActiviteNovassVO();
			activitePrestataireVO1.setIdActivite("46");

			// The list holds the activities to match. Only one is added here.
			List<ActiviteNovassVO> listActivitePrestataireVOs = new ArrayList<ActiviteNovassVO>();

			listActivitePrestataireVOs.add(activitePrestataireVO1);

			prestataireVO.setListActivite(listActivitePrestataireVOs);

			// We get the target service using the rmi broker interface
			IServiceAffectationAutomatiquePrestataire bi = (IServiceAffectationAutomatiquePrestataire) rmiTools.callService(
					IServiceAffectationAutomatiquePrestataire.class, "affectationAutomatique", "172.22.25.82:1133");

			result = bi.affectationAutomatique(prestataireVO, "1");

			if (result != null) {
				// The value object must be a TarifPrestationNovassVO, or the cast throws
				// ClassCastException and the test fails.
				TarifPrestationNovassVO prestataireVO2 = (TarifPrestationNovassVO) result.getValueObject();
				
				System.out.println("Résltat de la recherche : ");
				
				System.out.println("Prestataire Code:" + prestataireVO2.getCodePrestataire());

			}
		}

		catch (Exception e) {

			// We fail the test if an exception has occurred
			TestCase.fail(e.getMessage());
		}
	}
	
	

	
	
	
/**
 * Asks for the activities of domain code "M" and prints each one found.
 */
public void testlistActivitieNovass() {
		
		
	
		try {
			// We prepare our parameter
			ActivitePrestataireVO activitePrestataireVO = new ActivitePrestataireVO();
			
			DomaineActiviteVO  domaineActiviteVO = new DomaineActiviteVO();
			domaineActiviteVO.setCode("M");
			domaineActiviteVO.setLibelle("Médecins");
			activitePrestataireVO.setRefDomaineActivite(domaineActiviteVO);
			
					
		
			// We get the service using the RMi interface
			IServiceAffectationAutomatiquePrestataire bi = (IServiceAffectationAutomatiquePrestataire) rmiTools.callService(IServiceAffectationAutomatiquePrestataire.class,
					"affectationAutomatique", "172.22.25.82:1133");
		
			// Unlike the other tests, result is not checked for null, so a null answer fails the
			// test on the next line.
			result = bi.listActivitieNovass(activitePrestataireVO, "1");
			
			// The value object must be a Map holding the list under the key
			// "listActivitePrestataireVO". A missing key gives a null list and the size() call
			// fails.
			Map mapResultats = (Map)result.getValueObject();
	        
	        List listResultats =(List) mapResultats.get("listActivitePrestataireVO");
			System.out.println("Résltat de la recherche : " + listResultats.size() + " Activite(s)");
			System.out.println(" *****************************************    ");
			
			Iterator iter =listResultats.iterator();
	
			
	
		
			while( iter.hasNext()){
				// Raw types are used, so each element is cast and must be an
				// ActivitePrestataireVO.
				ActivitePrestataireVO vo =  (ActivitePrestataireVO) iter.next();
				System.out.println("Id : " + vo.getId());
			
				System.out.println("Etat : " + vo.getLibelle());	
				System.out.println("Date Debut de  Validation : " + vo.getDateDebutValidite());
				System.out.println("Date Fin de Validation : " + vo.getDateFinValidite());		
		
				DomaineActiviteVO reeferenceVO = vo.getRefDomaineActivite();
				// The domain reference is optional, and the separator line is only printed when it
				// is present.
				if (reeferenceVO!=null){
					System.out.println("Réference  valeur : " + reeferenceVO.getCode());
					System.out.println(" *****************************************    ");
				}
					
					
			
			}
			
			
		} catch ( Exception e) {
			//We fail the test if an exception has occurred
			e.printStackTrace();
			// The stack trace is printed first, because e.getMessage() alone can be null.
			TestCase.fail(e.getMessage());
		} 
		
	
	}
}
