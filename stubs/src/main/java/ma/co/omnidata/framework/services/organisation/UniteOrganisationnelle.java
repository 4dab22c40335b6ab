// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// an organisational unit of the user.
package ma.co.omnidata.framework.services.organisation;

import java.io.Serializable;

public class UniteOrganisationnelle implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nomAbrege;

	public String getNomAbrege() {
		return nomAbrege;
	}
}
