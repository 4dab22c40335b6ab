/*
 * Turns the eleven result items of InitPrestataireUC into a map of value-object lists for the
 * provider screen, reading each by its index in the order that use case adds them. Indices 0 to 9
 * go straight through ConverterTools. Index 10 holds document types, and each becomes a new
 * identity document before conversion. The map is filled only after every conversion succeeds, and
 * the reverse direction returns null.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.modele.parametrage.DocumentIdentitePrestataire;
import eai.devass.missionnement.modele.parametrage.DocumentTypePrestataire;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.ValidateTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitPrestataireUCConverter extends ValueObjectConverterAbst {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
	
	//constructeur
	

	public InitPrestataireUCConverter() {
		super();
	}

	/**
	 * Conversion des items en une instance en value object
	 * Les items doivent être dans l'ordre suivant:
	 * 0- listDomaineActivite
	 * 1- listActivitePrestataire
	 * 2- listPays
	 * 3- listRegion
	 * 4- listVille
	 * 5- listQuartier
	 * 6- listEtatCollaboration
	 * 7- listPeriodiciteReglement
	 * 8- listTypeRelationCompagnie
	 * 9- listMoyenPaiement
	 * 10- listDocumentIdentiteByType
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		// Null or empty input yields null rather than an empty map.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		Map map = new HashMap();
		List listDomaineActivite = null;
		List listActivitePrestataire = null;
		List listPays = null;
		List listRegion = null;
		List listVille = null;
		List listQuartier = null;
		List listEtatCollaboration = null;
		List listPeriodiciteReglement = null;
		List listTypeRelationCompagnie = null;
		List listMoyenPaiement = null;
		List listDocumentIdentite = null;
		// Created before the try, so a null document-type list still leads to an empty list being
		// converted and stored.
		List listDocumentIdentiteByType = new ArrayList();
		try {
			List listDomaineActiviteBO = (List)listeItems.get(0);
			List listActivitePrestataireBO = (List) listeItems.get(1);
			List listPaysBO = (List) listeItems.get(2);
			List listRegionBO = (List) listeItems.get(3);
			List listVilleBO = (List) listeItems.get(4);
			List listQuartierBO = (List) listeItems.get(5);
			List listEtatCollaborationBO = (List) listeItems.get(6);
			List listPeriodiciteReglementBO = (List) listeItems.get(7);
			List listTypeRelationCompagnieBO = (List) listeItems.get(8);
			List listMoyenPaiementBO = (List) listeItems.get(9);
			// Index 10 is the document-type list that InitPrestataireUC queried for the provider's
			// type, with M used when that type is null.
			List listDocumentTypePrestataireBO = (List) listeItems.get(10);
			
			listDomaineActivite = ConverterTools.getInstance().convertToListObjectVO(listDomaineActiviteBO);
			listActivitePrestataire = ConverterTools.getInstance().convertToListObjectVO(listActivitePrestataireBO);
			listPays = ConverterTools.getInstance().convertToListObjectVO(listPaysBO);
			listRegion = ConverterTools.getInstance().convertToListObjectVO(listRegionBO);
			listVille = ConverterTools.getInstance().convertToListObjectVO(listVilleBO);
			listQuartier = ConverterTools.getInstance().convertToListObjectVO(listQuartierBO);
			listEtatCollaboration = ConverterTools.getInstance().convertToListObjectVO(listEtatCollaborationBO);
			listPeriodiciteReglement = ConverterTools.getInstance().convertToListObjectVO(listPeriodiciteReglementBO);
			listTypeRelationCompagnie = ConverterTools.getInstance().convertToListObjectVO(listTypeRelationCompagnieBO);
			listMoyenPaiement = ConverterTools.getInstance().convertToListObjectVO(listMoyenPaiementBO);

			// A null index 10 skips the loop. With three document types, the loop yields three
			// identity documents, each carrying only the reference copied from
			// getRefDocumentIdentifiant.
			if (listDocumentTypePrestataireBO != null)
				for(Object object : listDocumentTypePrestataireBO){
					// Any element that is not a DocumentTypePrestataire throws ClassCastException,
					// which is caught below and leaves the map empty.
					DocumentTypePrestataire documentTypePrestataire = (DocumentTypePrestataire)object;
					DocumentIdentitePrestataire documentIdentitePrestataire =  new DocumentIdentitePrestataire();
					documentIdentitePrestataire.setRefDocument(documentTypePrestataire.getRefDocumentIdentifiant());
					listDocumentIdentiteByType.add(documentIdentitePrestataire);					
				}
			
			// Converted after the loop, so listDocumentIdentite holds one value object per
			// document type, or comes from an empty list when there are none.
			listDocumentIdentite = ConverterTools.getInstance().convertToListObjectVO(listDocumentIdentiteByType);

			map.put("listDomaineActivite", listDomaineActivite);
			map.put("listActivitePrestataire", listActivitePrestataire);
			map.put("listPays", listPays);
			map.put("listRegion", listRegion);
			map.put("listVille", listVille);
			map.put("listQuartier", listQuartier);
			map.put("listEtatCollaboration", listEtatCollaboration);
			map.put("listPeriodiciteReglement", listPeriodiciteReglement);
			map.put("listTypeRelationCompagnie", listTypeRelationCompagnie);
			map.put("listMoyenPaiement", listMoyenPaiement);
			map.put("listDocumentIdentite", listDocumentIdentite);			 

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}

	/**
	 * Only the items-to-map direction is implemented; this returns null.
	 */
	public List doConvertValueObjectToItems(Object value)
			throws ValidationUnitaireException, ValidationException {
		return null;
	}

}
