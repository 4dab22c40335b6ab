/*
 * Creates or modifies a TypePrestation depending on its mode. Creation rejects a libelle that
 * rechercheTypePrestation already returns; otherwise it creates the type and reports success with
 * the libelle as the message parameter. Any other mode calls modifyTypePrestation without a
 * duplicate check.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.usecase.FacadeUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

public class CreateTypePrestationUC extends FacadeUC {
	private static final String MODE_CREATION = "creation";

	protected void executeUC(IValueObject entite, HashMap params) throws Exception {

		TypePrestation typePrestation = (TypePrestation) getItem(TypePrestation.class);

		// Only the exact string "creation" selects creation; a null mode reaches the modification
		// branch.
		if (MODE_CREATION.equals(typePrestation.getMode())) {
			List list = typePrestationManager.rechercheTypePrestation(typePrestation.getLibelle());

			// A non-empty search result stops creation, adds an error message carrying the
			// libelle, and returns without writing.
			if (list != null && list.size() != 0) {
				addMessageItem(new ErrorMessageItem("EXP_METIER_TYPE_PRESTATION_EXISTE", (Object []) new String[] { typePrestation.getLibelle() }));
				return;
			}

			typePrestationManager.createTypePrestation(typePrestation);

			// The libelle is read after createTypePrestation and passed as the single parameter of
			// the success message.
			String[] param = { typePrestation.getLibelle() };
			addMessageItem(new InfoMessageItem("INFO_MESSAGE_CREATION_TYPEPRESTATION_REUSSIE", (Object []) param));
		} else {

			typePrestationManager.modifyTypePrestation(typePrestation);
			addMessageItem(new InfoMessageItem("INFO_MESSAGE_MODIFICATION_REUSSIE"));
		}
	}

	public boolean isTransactionnal() {
		return true;
	}

}
