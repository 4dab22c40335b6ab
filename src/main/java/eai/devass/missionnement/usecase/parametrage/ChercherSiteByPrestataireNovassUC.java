/*
 * Fetches a provider's Novass tariffs and gathers their distinct sites into one list. The tariff
 * list is added as result item 0 and the site list as item 1, the positions
 * ChercherSiteByPrestataireNovassUCConverter reads.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.modele.metier.SitePrestationNovass;
import eai.devass.missionnement.modele.metier.TarifPrestationNovass;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class ChercherSiteByPrestataireNovassUC extends BaseUC {

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		
		final TarifPrestationNovass tarifPrest   = (TarifPrestationNovass) this.getItem(TarifPrestationNovass.class);
		List<TarifPrestationNovass> list = null;
		// A HashSet drops sites shared by several tariffs, judged by the entity's equals and
		// hashCode. Its iteration order, and so the order of the output list, is unspecified.
		Set<SitePrestationNovass> set = new HashSet<SitePrestationNovass>();
				
		
		list = parametrageManager.getSiteByCodePrestataire(tarifPrest);
		
		
		for(TarifPrestationNovass tr : list) {
			
			// Tariffs without a site list add nothing.
			if ( tr.getListSite()!= null ) {
				for (SitePrestationNovass site : tr.getListSite()) {
					set.add(site);
			    }
		    }
			
		}
	
			
		List<SitePrestationNovass> list1=new ArrayList<SitePrestationNovass>();
		
		for(SitePrestationNovass lst : set) {
			list1.add(lst);
		}

		addResultItem(list);
		addResultItem(list1);
	}
	
	@Override
    public boolean isTransactionnal() {
        return false;
    }

}
