/*
 * Picks a provider tariff automatically from the candidates that match the criteria item. The
 * first candidate is added as the result and saved with an index one above the last candidate's.
 * For candidates with indexes 3, 5 and 9, the first is returned and saved with 10. An empty or
 * null list raises AUCUN_PRESTATAIRE_NE_REPOND_AU_CRITERE, and every error is rethrown as
 * FonctionnelleException.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.TarifPrestationNovass;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

/**
 * RechercheAutomatiquePrestataireUC
 * recherche automatique des prestataire
 */
public class RechercheAutomatiquePrestataireUC extends BaseUC{

	private TarifPrestationNovass prestataire;
	
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {		
		
		TarifPrestationNovass prestataireIn = (TarifPrestationNovass) getItem(TarifPrestationNovass.class);

		try {
			
			List<TarifPrestationNovass> listePrestataireChoix = missionnementManager.getListePrestataireAutomatique(prestataireIn);
	
			if(listePrestataireChoix == null || listePrestataireChoix.size() == 0 )
				throw new FonctionnelleException("AUCUN_PRESTATAIRE_NE_REPOND_AU_CRITERE");
	
			// Read from the last element before choosing, so the order returned by
			// getListePrestataireAutomatique decides both which candidate is picked and the new
			// index.
			long indexMax = listePrestataireChoix.get(listePrestataireChoix.size()-1).getIndex();
			
			prestataire = listePrestataireChoix.get(0);
	
			addResultItem(prestataire);
			
			missionnementManager.savePrestataire(prestataire, indexMax+1);

		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);			
		} catch (Exception e) {
			// Functional errors, including the no-candidate code, are rebuilt from their message
			// only, while constraint violations keep the original as cause.
			throw new FonctionnelleException(e.getMessage());
		}
	}
	
	
	public boolean isTransactionnal() {
		return true;
	}

}
