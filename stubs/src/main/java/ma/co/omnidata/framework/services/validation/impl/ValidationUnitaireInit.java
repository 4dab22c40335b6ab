// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// start of the unit checks; the application checks its value objects itself (ValidateTools).
package ma.co.omnidata.framework.services.validation.impl;

import org.apache.log4j.Logger;

public class ValidationUnitaireInit {

	public void initialiser() throws Exception {
		Logger.getLogger("omnidata").info("ValidationUnitaireInit : controles portes par l'application (ValidateTools)");
	}
}
