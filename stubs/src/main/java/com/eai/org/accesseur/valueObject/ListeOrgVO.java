// Stand-in for the ORG organisation directory (com.eai.org.accesseur, outside system reached over RMI as "consulterOrg"):
// a list answer.
package com.eai.org.accesseur.valueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListeOrgVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SimpleOrgVO> listeSimpleOrg = new ArrayList<SimpleOrgVO>();

	public List<SimpleOrgVO> getListeSimpleOrg() {
		return listeSimpleOrg;
	}
}
