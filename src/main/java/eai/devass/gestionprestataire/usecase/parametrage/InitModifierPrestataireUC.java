/*
 * Prepares the edit screen for an existing prestataire. It loads every prestataire with the code
 * of the Prestataire item supplied, plus the full reference lists: cities, activities,
 * specialties, branches, service types, relation types, collaboration states, fee parameters and
 * companies. It pushes them all as ten ordered result items.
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
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.TypeRelationCompagnie;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class InitModifierPrestataireUC extends FacadeUC implements IMessageException, IConstantes, IUseCase, IMessageInfo {

	public InitModifierPrestataireUC() {
	}

	@Override
	protected void executeUC(IValueObject entite, HashMap params) throws Exception {
		
		// A Prestataire item must be present with a code; a null item throws NullPointerException
		// at getCode below.
		Prestataire prestataire = (Prestataire) getItem(Prestataire.class);
		
		// This is a list, so several prestataires sharing the code are all returned.
		List<Prestataire> listPrestataire = prestataireManager.getPrestataireByCode(prestataire.getCode());
		List<Ville> listVille = prestataireManager.getListVille();
		List<DomaineActivite> listActivities = activitePrestataireManager.getAllActivities();
		List<ActivitePrestataire> listSpecialite = activitePrestataireManager.rechercheSpecialite();
		List<Branches> listBranches = brancheManager.getAllBranches();
		List<TypePrestation> listTypePrestation = typePrestationManager.rechercheTypePrestationAll();
		List<TypeRelationCompagnie> listTypeRelationCompagnie = prestataireManager.getListTypeRelation();
		List<EtatCollaboration> listEtatCollaboration = prestataireManager.getListEtatCollaboration();
		List<ParamHonoraire> listParamHonoraire = paramHonoraireManager.rechercheParamHonoraireAll();
		List<Societe> listSociete = prestataireManager.getListSociete();
		
		// Result positions follow these calls, not the fetch order above. Positions are 0
		// activities, 1 specialties, 2 cities, 3 branches, 4 service types, 5 relation types, 6
		// collaboration states, 7 matching prestataires, 8 fee parameters, 9 companies. A
		// converter reading by index depends on this order.
		addResultItem(listActivities);
		addResultItem(listSpecialite);
		addResultItem(listVille);
		addResultItem(listBranches);
		addResultItem(listTypePrestation);
		addResultItem(listTypeRelationCompagnie);
		addResultItem(listEtatCollaboration);
		addResultItem(listPrestataire);
		addResultItem(listParamHonoraire);
		addResultItem(listSociete);
	}

	public boolean isTransactionnal() {
		return true;
	}

}
