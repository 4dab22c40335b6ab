// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the text traced for an action.
package ma.co.omnidata.framework.services.trace.impl;

import ma.co.omnidata.framework.services.trace.ITracable;

public class GenericTracableImpl implements ITracable {

	private String traceInfo;

	public String getTraceInfo() {
		return traceInfo;
	}

	public void setTraceInfo(String traceInfo) {
		this.traceInfo = traceInfo;
	}
}
