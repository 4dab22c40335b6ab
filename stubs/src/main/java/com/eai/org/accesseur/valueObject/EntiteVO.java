// Stand-in for the ORG organisation directory (com.eai.org.accesseur, outside system reached over RMI as "consulterOrg"):
// one entity of the organisation.
package com.eai.org.accesseur.valueObject;

import java.io.Serializable;

public class EntiteVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String idObjetParent;
	private String libelleLong;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIdObjetParent() {
		return idObjetParent;
	}

	public void setIdObjetParent(String idObjetParent) {
		this.idObjetParent = idObjetParent;
	}

	public String getLibelleLong() {
		return libelleLong;
	}

	public void setLibelleLong(String libelleLong) {
		this.libelleLong = libelleLong;
	}
}
