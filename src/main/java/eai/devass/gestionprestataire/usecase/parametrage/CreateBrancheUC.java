package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.usecase.FacadeUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

/**
 * Creates a branche linked to one SOP. In other modes it replaces the libelle and the SOP links,
 * but only when no prestataire belongs to the branche.
 */
public class CreateBrancheUC extends FacadeUC {
	/** Mode opératoire de création: create. */
	private static final String MODE_CREATION = "creation";

	@Override
	protected void executeUC(IValueObject entite, HashMap params) throws Exception {

		Branches brancheSelectionne = (Branches) getItem(Branches.class);

		// L'utilisateur selectionne le mode creation
		if (MODE_CREATION.equals(brancheSelectionne.getMode())) {

			List<Branches> list = brancheManager.rechercheBrancheByLibelle(brancheSelectionne.getLibelle());
			// Libelle uniqueness is checked only when creating.
			if (list != null && list.size() != 0) {
				addMessageItem(new ErrorMessageItem("EXP_METIER_BRANCHE_EXISTE", new String[] { brancheSelectionne.getLibelle() }));
				return;
			}
			// Seule la première SOP sélectionnée est retenue
			long sopSelectionne = brancheSelectionne.getArrayListSop().get(0).getId();

			// On vide la liste des SOP de la branche avant d'y ajouter la SOP sélectionnée
			brancheSelectionne.getListSop().clear();

			// Apartir de la valeur de l'ID on recherche le SOP et on l'ajout dans la value Object Branches.
			brancheSelectionne.getListSop().add(sopManager.getSopById(sopSelectionne));
			// On sauvegarde
			getSession().saveOrUpdate(brancheSelectionne);
			addMessageItem(new InfoMessageItem("INFO_MESSAGE_OPERATION_REUSSIE"));
		} else { // L'utilisateur desire en mode modification
			// La modification n'est possible que si aucun prestataire n'est associé à la branche

			// On recherche le nombre de prestatire appartenant à cette branche
			Long i = brancheManager.getCountPrestataireByBrancheID(brancheSelectionne.getId());
			// Even one prestataire attached to the branche blocks any change to its libelle or
			// SOPs.
			if (i > 0) {
				addMessageItem(new ErrorMessageItem("EXP_METIER_PRESTATAIRE_BRANCHE_EXISTE"));
				return;
			}

			// L'utilisateur a choisi comme mode opératoire modification
			/*
			 * On va mette à jour le libelle de la branche ainsi que les Sections
			 * Operationnels qu'il y est associée. (Many To Many)
			 */

			// On va d'abord recuperer la branche
			Branches brancheDB = brancheManager.getBrancheById(brancheSelectionne.getId());

			// On recupere la liste de sop affichée à l'utilsiateur
			List<Sop> listSop = brancheSelectionne.getArrayListSop();

			// On efface tous les liaisons pour ce fais on attaque la table des liaisonsManyToMany
			brancheDB.getListSop().clear();

			// On definit les SOP à associer
			for (Sop sop : listSop) {
				// Each SOP is reloaded by id, so only the ids sent by the converter matter. Their
				// libelles are not used.
				brancheDB.getListSop().add(sopManager.getSopById(sop.getId()));

			}

			// On definit le libelle
			brancheDB.setLibelle(brancheSelectionne.getLibelle());

			// Unlike creation, nothing here calls saveOrUpdate. The changes are made on the
			// instance returned by the manager.
			addMessageItem(new InfoMessageItem("INFO_MESSAGE_MODIFICATION_REUSSIE"));
		}
	}

	public boolean isTransactionnal() {
		return true;
	}
}
