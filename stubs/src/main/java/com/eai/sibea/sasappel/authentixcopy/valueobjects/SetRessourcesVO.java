// Stand-in for the SAS authorisation service (com.eai.sibea.sasappel, outside system reached through the Spring bean "sasServices"):
// the resources asked about for one identifier; the answer puts on each resource a list whose first element is 1 (granted) or 0.
package com.eai.sibea.sasappel.authentixcopy.valueobjects;

import java.io.Serializable;
import java.util.HashMap;

public class SetRessourcesVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap mapRessourcesAutor;
	private String idsIdentifiant;

	public HashMap getMapRessourcesAutor() {
		return mapRessourcesAutor;
	}

	public void setMapRessourcesAutor(HashMap mapRessourcesAutor) {
		this.mapRessourcesAutor = mapRessourcesAutor;
	}

	public String getIdsIdentifiant() {
		return idsIdentifiant;
	}

	public void setIdsIdentifiant(String idsIdentifiant) {
		this.idsIdentifiant = idsIdentifiant;
	}
}
