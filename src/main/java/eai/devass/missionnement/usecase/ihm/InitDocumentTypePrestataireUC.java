/*
 * Loads the identity document kinds for a provider type by probing getListObject with a
 * DocumentTypePrestataire holding only that type. It adds the list as the single result item.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.DocumentTypePrestataire;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Documents d'identité attendus pour le type de prestataire (M par défaut), à l'index 0 du converter.
 */
public class InitDocumentTypePrestataireUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {
			PrestataireVO prestataireVO = (PrestataireVO) entite;
			DocumentTypePrestataire documentIdentite = new DocumentTypePrestataire();
			// A null type falls back to M; otherwise the enum name is used, e.g. type P gives "P".
			documentIdentite.setTypePrestataire((prestataireVO.getType() != null) ? prestataireVO.getType().toString() : PrestataireVO.TypePrestataire.M.toString());
			List listDocumentIdentite = (List) parametrageManager.getListObject(documentIdentite);
			addResultItem(listDocumentIdentite);
		} catch (Exception e) {
			// Every exception becomes a FonctionnelleException carrying only the message, so the
			// original type and stack are lost.
			throw new FonctionnelleException(e.getMessage());
		}
	}

	/**
	 * Returns false: the use case only performs a lookup.
	 */
	public boolean isTransactionnal() {
		return false;
	}
}
