// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// access check of a user to an action.
package ma.co.omnidata.framework.services.businessInterface;

import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.securite.IUtilisateur;

public class ServiceAutorisationAcces {

	/**
	 * Lets every known action through: the application checks rights itself, by profile and
	 * workflow state, inside its use cases.
	 */
	public static boolean check(IActionSecurise action, IUtilisateur utilisateur) {
		return action != null;
	}
}
