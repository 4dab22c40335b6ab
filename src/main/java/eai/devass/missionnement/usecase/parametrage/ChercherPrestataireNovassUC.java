/*
 * Looks up Novass tariffs that match an example TarifPrestationNovass. For each one it adds the
 * tariff and then its sites as a list, so the results alternate between a tariff and a site list.
 * For example, two tariffs give four result items. The use case runs as a transaction.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.modele.metier.SitePrestationNovass;
import eai.devass.missionnement.modele.metier.TarifPrestationNovass;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class ChercherPrestataireNovassUC extends BaseUC {

	
    @Override
    protected void executerUC(IValueObject entite, HashMap params) throws Exception {
        TarifPrestationNovass prestataire = (TarifPrestationNovass) getItem(converterTools.getClassObjectBO(entite));
      
        List<TarifPrestationNovass> listPrestataires = null;
        Set<SitePrestationNovass> listSite = null;
        List<SitePrestationNovass> list = null;
        
      
         
            // There is no try here, so any failure, or a null list that breaks the loop, goes to
            // the caller unchanged.
            listPrestataires = missionnementManager.getPrestataireByTypeAndSeuil(prestataire);
            
            for(TarifPrestationNovass t : listPrestataires){
            	 // A tariff whose site set is null makes convertSetToList throw.
            	 listSite = t.getListSite();
            	 list = convertSetToList(listSite);
            	 addResultItem(t);
            	 addResultItem(list);
           }
           
      

    }

    @Override
    public boolean isTransactionnal() {
        return true;
    }
    /**
     * Copies the elements into a new ArrayList in the set's iteration order. A null set throws
     * NullPointerException from addAll.
     */
    public static <T> List<T> convertSetToList(Set<T> set)
    {
		// create an empty list
   		List<T> list = new ArrayList<>();
   		 
   		// push each element in the set into the list
   		list.addAll(set);
   		 
   		// return the list
   		return list;
    }
}
