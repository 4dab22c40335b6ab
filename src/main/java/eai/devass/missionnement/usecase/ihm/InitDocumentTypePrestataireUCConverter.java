/*
 * Builds a map with the single key listDomaineActivite... correction: the single key is
 * listDocumentIdentite, built from the first result item, which is expected to be a list of
 * DocumentTypePrestataire. Each entry becomes a new DocumentIdentitePrestataire carrying only its
 * refDocumentIdentifiant. The resulting list is converted to VOs through ConverterTools. Null or
 * empty input gives null.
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

public class InitDocumentTypePrestataireUCConverter extends ValueObjectConverterAbst {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	public Object doConvertItemsToValueObject(List listeItems) {
		if (listeItems != null && !listeItems.isEmpty()) {
			Map map = new HashMap();
			List listDocumentIdentiteByType = new ArrayList();

			try {
				/* Recupération du 1er objet, la liste des DocumentTypePrestataire, depuis le UC */
				List listResultBO = (List) listeItems.get(0);
				// A null first item skips the loop, so an empty list is converted and stored
				// instead.
				if (listResultBO != null) {
					for (Object object : listResultBO) {
						// An element of any other type throws ClassCastException here. The catch
						// below prints it, and the map is returned without the key.
						DocumentTypePrestataire documentTypePrestataire = (DocumentTypePrestataire) object;
						DocumentIdentitePrestataire documentIdentitePrestataire = new DocumentIdentitePrestataire();
						// Only the document reference is copied; no other field of the new object
						// is set here.
						documentIdentitePrestataire.setRefDocument(documentTypePrestataire.getRefDocumentIdentifiant());
						listDocumentIdentiteByType.add(documentIdentitePrestataire);
					}
				}

				List listDocumentIdentite = (List) ConverterTools.getInstance().convertToListObjectVO(listDocumentIdentiteByType);
				map.put("listDocumentIdentite", listDocumentIdentite);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return map;
		}
		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		return null;
	}

}
