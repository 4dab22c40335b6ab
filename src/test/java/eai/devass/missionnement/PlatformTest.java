/*
 * Checks that the missionnement facade answers over RMI. A blank VilleVO sent with use-case code
 * 500, an empty parameter map and the GESTIONNAIRE profile must return a non-empty list.
 */
package eai.devass.missionnement;

import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import eai.devass.missionnement.services.pub.IServices;
import eai.devass.missionnement.services.pub.IServicesMissionnementFacade;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;
import ma.co.omnidata.framework.services.businessInterface.IResult;

/** The start exports the services over RMI; any use case runs by code (labels: RulesTest). */
public class PlatformTest extends JobTestBase {

	@Test
	public void facadeOverRmiRunsASearch() throws Exception {
		IServicesMissionnementFacade facade = rmi(IServicesMissionnementFacade.class, IServices.MISSIONNEMENT_SERVICE_FACADE);
		IResult result = ok(facade.invokeService(new VilleVO(), "500", new HashMap(), GESTIONNAIRE));
		// Only the size is asserted, so any city row in the data makes this pass.
		assertTrue(((List) result.getValueObject()).size() > 0);
	}
}
