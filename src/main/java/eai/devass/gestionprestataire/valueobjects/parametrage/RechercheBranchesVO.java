/*
 * Carries a single selected identifier as text, with a plain getter and setter and a null default.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class RechercheBranchesVO implements IValueObject{

	private static final long serialVersionUID = 1L;

	private String idSelectionne;

	public String getIdSelectionne() {
		return idSelectionne;
	}

	public void setIdSelectionne(String idSelectionne) {
		this.idSelectionne = idSelectionne;
	}
}
