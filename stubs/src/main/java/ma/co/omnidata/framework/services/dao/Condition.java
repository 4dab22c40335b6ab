// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// a search condition of the persistence service.
package ma.co.omnidata.framework.services.dao;

import java.io.Serializable;

public interface Condition extends Serializable {
}
