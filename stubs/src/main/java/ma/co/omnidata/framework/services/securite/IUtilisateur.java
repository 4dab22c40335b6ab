// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the user calling the facade.
package ma.co.omnidata.framework.services.securite;

import java.io.Serializable;

public interface IUtilisateur extends Serializable {

	Long getId();
}
