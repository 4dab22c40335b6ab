/*
 * Collects every reference list the service-provider creation step needs and returns them as nine
 * positional result items. The lists are cities, activity domains, specialities, branches, service
 * types, company relation types, collaboration states, fee parameters and companies, all read
 * through inherited managers. Nothing is read from the incoming entity or params, so the result
 * depends only on the stored reference data.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.ParamHonoraire;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.EtatCollaboration;
import eai.devass.missionnement.modele.parametrage.TypeRelationCompagnie;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class InitCreationPrestataireUC extends FacadeUC implements
		IMessageException, IConstantes, IUseCase, IMessageInfo {

	@Override
	protected void executeUC(IValueObject entite, HashMap params)
			throws Exception {

		PreparedStatement stmt = null;
		Connection conn = null;
		List<Ville> listVille = prestataireManager.getListVille();
		List<DomaineActivite> listActivities = activitePrestataireManager
				.getAllActivities();
		List<ActivitePrestataire> listSpecialite = activitePrestataireManager
				.rechercheSpecialite();
		List<Branches> listBranches = brancheManager.getAllBranches();
		List<TypePrestation> listTypePrestation = typePrestationManager
				.rechercheTypePrestationAll();
		List<TypeRelationCompagnie> listTypeRelationCompagnie = prestataireManager
				.getListTypeRelation();
		List<EtatCollaboration> listEtatCollaboration = prestataireManager
				.getListEtatCollaboration();
		List<ParamHonoraire> listParamHonoraire = paramHonoraireManager
				.rechercheParamHonoraireAll();
		// Companies come from prestataireManager here, not from societeManager as in
		// InitCreateSocieteUC.
		List<Societe> listSociete =prestataireManager.getListSociete();

		// Positions follow these calls, not the fetch order above: activities 0, specialities 1,
		// cities 2, branches 3, service types 4, relation types 5, collaboration states 6, fee
		// parameters 7, companies 8. Inserting or moving a call shifts every later index a reader
		// relies on.
		addResultItem(listActivities);
		addResultItem(listSpecialite);
		addResultItem(listVille);
		addResultItem(listBranches);
		addResultItem(listTypePrestation);
		addResultItem(listTypeRelationCompagnie);
		addResultItem(listEtatCollaboration);
		addResultItem(listParamHonoraire);
		addResultItem(listSociete);

	}

	/**
	 * Returns true on every call.
	 */
	public boolean isTransactionnal() {

		return true;
	}

}
