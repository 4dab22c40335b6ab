// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the data of a report, as the report manager prepares it.
package ma.co.omnidata.framework.services.edition.impl.result;

import ma.co.omnidata.framework.services.edition.Result;

public class ResultImpl implements Result {

	private static final long serialVersionUID = 1L;

	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
