// Stand-in for the ORG organisation directory (com.eai.org.accesseur, outside system reached over RMI as "consulterOrg"):
// one point of sale of the organisation.
package com.eai.org.accesseur.valueObject;

import java.io.Serializable;

public class PointVenteVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String libelleObjet;

	public void setId(String id) {
		this.id = id;
	}

	public String getLibelleObjet() {
		return libelleObjet;
	}

	public void setLibelleObjet(String libelleObjet) {
		this.libelleObjet = libelleObjet;
	}
}
