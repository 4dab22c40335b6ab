// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// an object whose history is kept: getHistory gives the history rows to save.
package ma.co.omnidata.framework.services.historique;

import java.util.List;

public interface IHistorisable {

	List getHistory();
}
