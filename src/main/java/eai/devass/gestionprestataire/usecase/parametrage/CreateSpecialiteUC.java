/*
 * Creates or modifies an ActivitePrestataire (specialite) attached to a DomaineActivite, depending
 * on its mode. Creation first looks for a specialite with the same libelle under the same domain
 * code and loads that domain by its code. If a match exists, it reports an error naming both
 * libelles. Otherwise it attaches the loaded domain and creates the specialite. Any other mode
 * passes the object to modifySpecialite with no duplicate check.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

public class CreateSpecialiteUC extends FacadeUC {
	private static final String MODE_CREATION = "creation";

	protected void executeUC(IValueObject entite, HashMap params) throws Exception {

		ActivitePrestataire specialite = (ActivitePrestataire) getItem(ActivitePrestataire.class);
		// Only the exact string "creation" counts as creation; a null mode goes to modification.
		if (MODE_CREATION.equals(specialite.getMode())) {
			List list = activitePrestataireManager.rechercheSpecialite(specialite.getLibelle(), specialite.getRefDomaineActivite().getCode());
			// The domain is loaded before the duplicate check because its libelle is a parameter
			// of the error message.
			DomaineActivite activite = activitePrestataireManager.loadActivite(specialite.getRefDomaineActivite().getCode());
			if (list != null && list.size() != 0) {
				addMessageItem(new ErrorMessageItem("EXP_METIER_SPECIALITE_EXISTE", new String[] { specialite.getLibelle(), activite.getLibelle() }));
				return;
			}
			// The loaded domain replaces the one on the item, which may carry only its code,
			// before creation.
			specialite.setRefDomaineActivite(activite);
			activitePrestataireManager.createSpecialite(specialite);
			addMessageItem(new InfoMessageItem("INFO_MESSAGE_OPERATION_REUSSIE"));
		} else {
			activitePrestataireManager.modifySpecialite(specialite);
			addMessageItem(new InfoMessageItem("INFO_MESSAGE_MODIFICATION_REUSSIE"));
		}
	}

	public boolean isTransactionnal() {
		return true;
	}

}
