// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the user as he is traced.
package ma.co.omnidata.framework.services.trace.impl;

public class GenericUtilisateurTraceImpl {

	private Long id;
	private String uniteOrgUser;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUniteOrgUser() {
		return uniteOrgUser;
	}

	public void setUniteOrgUser(String uniteOrgUser) {
		this.uniteOrgUser = uniteOrgUser;
	}
}
