// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// an entry of the history of an object.
package ma.co.omnidata.framework.services.historique;

import java.io.Serializable;

public class HistoryItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
