/*
 * Creates or updates a Societe depending on the mode it carries, reporting each outcome as a
 * message item rather than an exception. In creation mode it rejects a libelle that already
 * exists, replaces the submitted entity list with one EntiteBDC loaded by the first submitted id,
 * and saves. In any other mode it refuses the change while prestataires still reference the
 * societe, then copies the libelle and the reloaded entities onto the instance fetched by id.
 * isTransactionnal returns true, so the use case is flagged as transactional.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.EntiteBDC;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.usecase.FacadeUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

public class CreateSocieteUC extends FacadeUC {
	private static final String MODE_CREATION = "creation";



	protected void executeUC(IValueObject entite, HashMap params) throws Exception {

		// The Societe is taken from the item list by its class; its mode decides between creation
		// and modification.
		Societe societeSelectionne = (Societe) getItem(Societe.class);

		// Only the exact string "creation" selects creation; a null or any other mode falls
		// through to modification.
		if (MODE_CREATION.equals(societeSelectionne.getMode())) {


			List<Societe> list = societeManager.rechercheSocieteByLibelle(societeSelectionne.getLibelle());

			// A non-empty result means the libelle is already used, so the libelle is passed as
			// the message parameter and nothing is saved.
			if (list != null && list.size() != 0) {
				addMessageItem(new ErrorMessageItem("EXP_METIER_SOCIETE_EXISTE", new String[] { societeSelectionne.getLibelle() }));
				return;
			}


				// Only the first element's id is kept and later entries are dropped; an empty list
				// makes get(0) throw.
				long entiteBDCSelectionne = ((EntiteBDC) societeSelectionne.getArrayListEntiteBDC().get(0)).getId();
				societeSelectionne.getListEntiteBDC().clear();
				// The entity built from the form is swapped for the one loaded by id, so the saved
				// association refers to the loaded row.
				societeSelectionne.getListEntiteBDC().add(entiteBDCManager.getEntiteBDCById(entiteBDCSelectionne));
				getSession().saveOrUpdate(societeSelectionne);
				addMessageItem(new InfoMessageItem("INFO_MESSAGE_OPERATION_REUSSIE"));


		} else {
			// Any count above zero blocks the modification, including the libelle change.
			Long i = societeManager.getCountPrestataireBySocieteID(societeSelectionne.getId());
			if (i>0){
				addMessageItem(new ErrorMessageItem("EXP_METIER_PRESTATAIRE_SOCIETE_EXISTE"));
				return;
			}

			// No save call follows; the new libelle and entities are set on the instance returned
			// by getSocieteById, not on the submitted one.
			Societe societeDB = societeManager.getSocieteById(societeSelectionne.getId());

				List<EntiteBDC> listEntiteBDC = societeSelectionne.getArrayListEntiteBDC();
				societeDB.getListEntiteBDC().clear();

				for(EntiteBDC entiteBDC:listEntiteBDC)
				{
					societeDB.getListEntiteBDC().add(entiteBDCManager.getEntiteBDCById(entiteBDC.getId()));
				}
				societeDB.setLibelle(societeSelectionne.getLibelle());
				addMessageItem(new InfoMessageItem("INFO_MESSAGE_MODIFICATION_REUSSIE"));
		 }
	}


	public boolean isTransactionnal() {
		return true;
	}


}
