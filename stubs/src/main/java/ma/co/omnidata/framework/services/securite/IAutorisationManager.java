// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the actions managed by the application.
package ma.co.omnidata.framework.services.securite;

import java.util.List;

public interface IAutorisationManager {

	/** The managed action of this id, or null if there is none. */
	IActionSecurise getAction(IActionSecurise action) throws Exception;

	/** Every action, as objects of the criteria's class. */
	List getActions(Object criteria) throws Exception;
}
