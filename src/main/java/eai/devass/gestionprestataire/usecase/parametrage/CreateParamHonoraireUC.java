package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.ParamHonoraire;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.gestionprestataire.utils.CommonTools;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

/**
 * Classe de méthode de l'UC de création et de modification d'un paramètre honoraire.
 * 
 */
public class CreateParamHonoraireUC extends FacadeUC {

	/** Mode opératoire de création: create. */
	private static final String	MODE_CREATION	= "creation";

	/** Bean utilitaire de calcul de dates. */
	private CommonTools			commonTools		= CommonTools.getInstance();

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void executeUC(IValueObject entite, HashMap params) throws Exception {
		// Les ParamHonoraire seront recuperées à partir du UCConverter
		ParamHonoraire paramHonoraireSelectionne = (ParamHonoraire) getItem(ParamHonoraire.class);

		// L'utilisateur desire créer un paramètre honoraire
		if (MODE_CREATION.equals(paramHonoraireSelectionne.getMode())) {
			// Si le paramètre honoraire existe déjà pour ce type de prestation >>> message d'erreur
			List<ParamHonoraire> list = paramHonoraireManager.rechercheParamHonoraire(paramHonoraireSelectionne.getRefTypePrestation()
					.getId(), paramHonoraireSelectionne.getLibRef());
			// Uniqueness is per type de prestation and libRef. A duplicate stops creation before
			// anything is saved.
			if (list != null && list.size() != 0) {
				addMessageItem(new ErrorMessageItem("EXP_METIER_PARAM_HONORAIRE_EXISTE"));
				return;
			}
			// On definit la date de validité à l'ajd
			Date dateDuJour = new Date();
			// Creation and the start of validity share one timestamp.
			paramHonoraireSelectionne.setDateCreation(dateDuJour);
			paramHonoraireSelectionne.setDatedebutvalidite(dateDuJour);

			// The end of validity is set 30 years after that same date, through ajouterAnnee.
			Date dateFinValidite = commonTools.ajouterAnnee(dateDuJour, 30);
			paramHonoraireSelectionne.setDatefinvalidite(dateFinValidite);

			// on sauvegarde
			getSession().saveOrUpdate(paramHonoraireSelectionne);
			addMessageItem(new InfoMessageItem("INFO_MESSAGE_OPERATION_REUSSIE"));
		}

		else {
			// L'utilisateur veut modifier le paramètre honoraire
			paramHonoraireManager.modifyParamHonoraireManager(paramHonoraireSelectionne);
			// Any mode other than "creation" goes to the manager without the duplicate check and
			// without the dates set above.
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
