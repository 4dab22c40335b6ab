package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

/**
 * Classe de méthode de l'UC de création de domaine d'activité.
 * 
 */
public class CreateActivitePrestataireUC extends FacadeUC {

	/** Mode opératoire de création: create. */
	private static final String MODE_CREATION = "creation";

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void executeUC(IValueObject entite, HashMap params) throws Exception {
		List<DomaineActivite> listActivite = null;

		// Les ActivitePrestataire seront recuperées à partir du UCconverter
		DomaineActivite activite = (DomaineActivite) getItem(DomaineActivite.class);

		// L'utilisateur desire créer une activité
		if (MODE_CREATION.equals(activite.getMode())) {
			// Si l'activite existe dans la base de données on affiche un message d'erreur
			listActivite = activitePrestataireManager.rechercheActiviteByCode(activite.getCode());
			// The code is checked first, so a duplicate code is reported with the libelle already
			// stored for it, even when the libelle also clashes.
			if (listActivite != null && listActivite.size() != 0) {
				addMessageItem(new ErrorMessageItem("EXP_METIER_ACTIVITE_EXISTE_BY_CODE", new String[] { listActivite.get(0).getLibelle(),
						activite.getCode() }));
				return;
			}

			// This check runs only once the code is known to be free. A clashing libelle still
			// blocks creation.
			listActivite = activitePrestataireManager.rechercheActiviteByLibelle(activite.getLibelle());
			if (listActivite != null && listActivite.size() != 0) {
				addMessageItem(new ErrorMessageItem("EXP_METIER_ACTIVITE_EXISTE", new String[] { activite.getLibelle() }));
				return;
			}

			// On lance la requete de creation
			activitePrestataireManager.createActivite(activite);
			String[] param = { activite.getLibelle() };
			addMessageItem(new InfoMessageItem("INFO_MESSAGE_CREATION_ACTIVITE_REUSSIE", param));
		} else {
			// modification du libellé du domaine d'activité
			activitePrestataireManager.modifyLibelleActivite(activite);
			// Any mode other than "creation", null included, ends up here, with no check on code
			// or libelle.
			addMessageItem(new InfoMessageItem("INFO_MESSAGE_MODIFICATION_REUSSIE"));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isTransactionnal() {
		return true;
	}

}
