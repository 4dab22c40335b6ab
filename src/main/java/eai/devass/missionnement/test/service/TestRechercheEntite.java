/*
 * Calls the missionnement facade remotely to search nature-of-mission records whose activity
 * domain code is "Q", then fails the test on an error message or prints each returned record. The
 * test uses rmiTools, the result field and the getMessageErreur and getMessageInfo helpers
 * inherited from TestService. It gets a facade proxy and invokes it with the criteria VO, the
 * string "500", an empty map and "respauto". It then reads result.getValueObject() as a list. Any
 * exception is printed and turned into a test failure.
 */
package eai.devass.missionnement.test.service;

import eai.devass.missionnement.services.pub.IServicesMissionnementFacade;
import eai.devass.missionnement.test.TestService;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;

import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.junit.Test;

public class TestRechercheEntite extends TestService {

	@Test
	public void testRechercherEntite() {
		try {
			
			NatureMissionVO natureMissionVO = new NatureMissionVO();
			// The constructor must leave a non-null domain reference on the VO, or this line
			// throws and the catch below fails the test.
			natureMissionVO.getRefDomaineActivite().setCode("Q");
			
			IServicesMissionnementFacade bi = (IServicesMissionnementFacade) rmiTools
			.callService(IServicesMissionnementFacade.class,
					"missionnementServices", "203.0.113.10:1133");
			result = bi.invokeService(natureMissionVO,"500", new HashMap(),"respauto");
			/**
			 * Afficher Message d'erereur s'il y en a
			 */

			if (result.hasErrorMessages()) {
				// The message text is built as code, a colon, then the label, with
				// getMessageErreur called once for each part.
				TestCase.fail(getMessageErreur(result).getCodeMessage() + ":"
						+ getMessageErreur(result).getLibelleMessage());
			} else if (result != null ) {
				// This branch is reached only without error messages. The value object is cast
				// unchecked to a list of NatureMissionVO, so a wrong element type only shows up as
				// a ClassCastException in the loop.
				List<NatureMissionVO> listResultats = (List) result
				.getValueObject();
				ErrorMessageItem errorMessageItem = getMessageErreur(result);
				if (errorMessageItem != null) {
					System.out.println("Error : " + errorMessageItem.getCodeMessage());
				}
				InfoMessageItem infoMessageItem = getMessageInfo(result);
				if (infoMessageItem != null) {
					// Only the first element of the info values is printed; an empty values array
					// throws here and ends as a test failure.
					System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
				}
				
				// A null value object makes this loop throw a NullPointerException, which the
				// catch turns into a failure.
				for (NatureMissionVO vo : listResultats) {
					System.out.println("*******************************");
					System.out.println("Id                  :" + vo.getId());
					System.out.println("Libelle             :" + vo.getLibelle());
					System.out.println("Date Debut Validite :" + vo.getDateDebutValidite());
					System.out.println("Date Fin Validite   :" + vo.getDateFinValidite());
					System.out.println("Domaine Activite    :");
					System.out.println("                Code    : " + vo.getRefDomaineActivite().getCode());
					System.out.println("                Libelle : " + vo.getRefDomaineActivite().getLibelle());
					System.out.println("                Mode    : " + vo.getRefDomaineActivite().getMode());
					System.out.println("*******************************");
				}
				System.out.println("*****************FIN**************");
			}	
		}catch (Exception e) {
			e.printStackTrace();
			TestCase.fail(e.getMessage());
		}
	}

}
