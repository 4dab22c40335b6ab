// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the action as it is traced.
package ma.co.omnidata.framework.services.trace.impl;

public class GenericActionTraceImpl {

	private String actionId;
	private String actionName;
	private String actionDescription;

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionDescription() {
		return actionDescription;
	}

	public void setActionDescription(String actionDescription) {
		this.actionDescription = actionDescription;
	}
}
