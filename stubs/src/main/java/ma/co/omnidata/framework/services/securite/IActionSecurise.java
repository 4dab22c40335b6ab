// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// an action a user asks for, named by its use case code.
package ma.co.omnidata.framework.services.securite;

import java.io.Serializable;

public interface IActionSecurise extends Serializable {

	String getActionId();

	String getActionName();

	String getActionDescription();
}
