// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// an action named by its use case code; the code is also its name and description.
package ma.co.omnidata.framework.services.securite.impl;

import ma.co.omnidata.framework.services.securite.IActionSecurise;

public class GenericActionImpl implements IActionSecurise {

	private static final long serialVersionUID = 1L;

	private String actionId;

	public GenericActionImpl(String actionId) {
		this.actionId = actionId;
	}

	public String getActionId() {
		return actionId;
	}

	public String getActionName() {
		return actionId;
	}

	public String getActionDescription() {
		return actionId;
	}
}
