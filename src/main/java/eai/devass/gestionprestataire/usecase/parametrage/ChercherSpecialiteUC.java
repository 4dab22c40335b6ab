/*
 * Searches specialties (ActivitePrestataire) inside one activity domain. It uses the filter that
 * ChercherSpecialiteUCConverter builds from the VO and returns the matches as the single result
 * item.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class ChercherSpecialiteUC extends FacadeUC implements IMessageException,
IConstantes, IUseCase, IMessageInfo {

	/**
	 * execution de uc.
	 * 
	 * @param entite
	 *            : entite
	 * @param params
	 *            : params
	 * @exception Exception
	 *                : exception
	 */
	@SuppressWarnings("unchecked")
	protected void executeUC(IValueObject entite, HashMap params)
			throws Exception {
		
		ActivitePrestataire specialite = (ActivitePrestataire) getItem(ActivitePrestataire.class);
		List<ActivitePrestataire> listSpecialite =null;
		// An empty label searches by domain code alone; any other label, null included since it is
		// not equal to "", searches by label and domain code. The converter always sets a
		// reference domain, so getRefDomaineActivite() is non-null for items it builds.
		if("".equals(specialite.getLibelle())){
			listSpecialite =activitePrestataireManager.rechercheSpecialite(specialite.getRefDomaineActivite().getCode());
		}else{
			listSpecialite =activitePrestataireManager.rechercheSpecialite(specialite.getLibelle(),specialite.getRefDomaineActivite().getCode());
		}
     	// This list becomes item 0, the one ChercherSpecialiteUCConverter reads.
     	addResultItem(listSpecialite);
    }
		
	
	/**
	 * determiner si le usecase est transactional.
	 * 
	 * @return true , false
	 */
	public boolean isTransactionnal() {
		return true;
	}
	
}
