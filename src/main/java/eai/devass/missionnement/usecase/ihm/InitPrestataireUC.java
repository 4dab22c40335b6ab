package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DocumentTypePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.EtatCollaboration;
import eai.devass.missionnement.modele.parametrage.Pays;
import eai.devass.missionnement.modele.parametrage.PeriodiciteReglement;
import eai.devass.missionnement.modele.parametrage.Quartier;
import eai.devass.missionnement.modele.parametrage.Region;
import eai.devass.missionnement.modele.parametrage.TypeRelationCompagnie;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.ext.MoyPaiServicesTools;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Loads the reference lists needed by the service-provider form and publishes them as result
 * items.
 */
public class InitPrestataireUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject param, HashMap context)
			throws Exception {
		try {
					
			//Initialisation de la liste des domaine d'activités
			DomaineActivite domaineActivite = new DomaineActivite();
			List listDomaineActivite = (List)parametrageManager.getListObject(domaineActivite); 
					
			//Initialisation de la liste des activités prestataires
			ActivitePrestataire activite = new ActivitePrestataire();
			List listActivitePrestataire = (List)parametrageManager.getListObject(activite);
			
			//Initialisation de la liste des pays
			Pays pays = new Pays();
			List listPays = (List)parametrageManager.getListObject(pays);
			
			//Initialisation de la liste des régions
			Region region = new Region();
			List listRegion = (List)parametrageManager.getListObject(region);
			
			//Initialisation de la liste des villes
			Ville ville = new Ville();
			List listVille = (List)parametrageManager.getListObject(ville);
			
			//Initialisation de la liste des quartiers
			Quartier quartier = new Quartier();
			List listQuartier = (List)parametrageManager.getListObject(quartier);
			
			//Initialisation de la liste des états de collaboration
			EtatCollaboration etatCollaboration = new EtatCollaboration();
			List listEtatCollaboration = (List)parametrageManager.getListObject(etatCollaboration);
			
			//Initialisation de la liste des périodicités de réglements
			PeriodiciteReglement periodiciteReglement = new PeriodiciteReglement();
			List listPeriodiciteReglement = (List)parametrageManager.getListObject(periodiciteReglement);
			
			//Initialisation de la liste des types de relations compagnie
			TypeRelationCompagnie typeRelationCompagnie = new TypeRelationCompagnie();
			List listTypeRelationCompagnie = (List)parametrageManager.getListObject(typeRelationCompagnie);
			
			//Initialisation de la liste des moyens de paiements
			List listMoyenPaiement = MoyPaiServicesTools.getInstance().getListMoyenPaiment();
			
			
			//Initialisation de la liste des documents d'identités prestataires par type
			PrestataireVO prestataireVO = (PrestataireVO)param;
			// param must be a PrestataireVO. Any other type, or null, ends in a
			// FonctionnelleException carrying only the underlying message.
			DocumentTypePrestataire documentIdentite = new DocumentTypePrestataire();
			// Document types are filtered by the provider type, defaulting to type M when the VO
			// has none.
			documentIdentite.setTypePrestataire((prestataireVO.getType()!= null) ? prestataireVO.getType().toString() : PrestataireVO.TypePrestataire.M.toString());
			List listDocumentIdentite = (List)parametrageManager.getListObject(documentIdentite);
	
			
			
			// The eleven adds follow the index order InitPrestataireUCConverter reads, 0 to 10.
			// Inserting or reordering one shifts every later list.
			addResultItem(listDomaineActivite);
			addResultItem(listActivitePrestataire);
			addResultItem(listPays);
			addResultItem(listRegion);
			addResultItem(listVille);
			addResultItem(listQuartier);
			addResultItem(listEtatCollaboration);
			addResultItem(listPeriodiciteReglement);
			addResultItem(listTypeRelationCompagnie);
			addResultItem(listMoyenPaiement);
			addResultItem(listDocumentIdentite);
	
			
		} catch (ConstraintViolationException e) {
			// Constraint violations keep the original exception as cause; any other exception is
			// reduced to its message.
			throw new FonctionnelleException(e);
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}

	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}

}
