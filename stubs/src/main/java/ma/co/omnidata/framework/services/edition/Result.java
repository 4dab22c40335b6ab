// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the data of a report, as the report manager prepares it.
package ma.co.omnidata.framework.services.edition;

import java.io.Serializable;

public interface Result extends Serializable {

	Object getData();

	void setData(Object data);
}
