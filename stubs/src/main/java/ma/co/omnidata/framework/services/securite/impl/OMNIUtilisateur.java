// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the user calling the facade, known by its id.
package ma.co.omnidata.framework.services.securite.impl;

import ma.co.omnidata.framework.services.securite.IUtilisateur;

public class OMNIUtilisateur implements IUtilisateur {

	private static final long serialVersionUID = 1L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
