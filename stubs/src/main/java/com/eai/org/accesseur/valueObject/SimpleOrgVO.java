// Stand-in for the ORG organisation directory (com.eai.org.accesseur, outside system reached over RMI as "consulterOrg"):
// one line of a list answer.
package com.eai.org.accesseur.valueObject;

import java.io.Serializable;

public class SimpleOrgVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idGroupe;
	private String idEtabl;
	private String idEntite;
	private String idPdv;
	private String libelleLong;

	public String getIdGroupe() {
		return idGroupe;
	}

	public void setIdGroupe(String idGroupe) {
		this.idGroupe = idGroupe;
	}

	public String getIdEtabl() {
		return idEtabl;
	}

	public void setIdEtabl(String idEtabl) {
		this.idEtabl = idEtabl;
	}

	public String getIdEntite() {
		return idEntite;
	}

	public void setIdEntite(String idEntite) {
		this.idEntite = idEntite;
	}

	public String getIdPdv() {
		return idPdv;
	}

	public void setIdPdv(String idPdv) {
		this.idPdv = idPdv;
	}

	public String getLibelleLong() {
		return libelleLong;
	}

	public void setLibelleLong(String libelleLong) {
		this.libelleLong = libelleLong;
	}
}
