package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Use case that searches activity domains by code or label and returns the matching list as its
 * only result item.
 */
public class ChercherActivitePrestataireUC extends FacadeUC {
	
	/**
     * execution de uc.
     * @param entite  : entite
     * @param params  : params
     * @exception Exception : exception
     */
    @SuppressWarnings("unchecked")
    protected void executeUC(IValueObject entite, HashMap params) throws Exception {
    	List<DomaineActivite> listActivites=null;
    	DomaineActivite activite = (DomaineActivite) getItem(DomaineActivite.class);
    	// Code and label come from the criteria item built by the converter's
    	// doConvertValueObjectToItems.
    	listActivites = activitePrestataireManager.rechercheActiviteByLibelleOrCode(activite.getCode(),activite.getLibelle());
     	addResultItem(listActivites);
    }

    /**
     * determiner si le usecase est transactional.
     * @return  true , false
     */
    public boolean isTransactionnal() {
        return true;
    }

}
