package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.usecase.FacadeUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Searches types de prestation by libelle: an empty libelle lists them all, any other value runs
 * the partial search.
 */
public class ChercherTypePrestationUC extends FacadeUC {
	
	
	@Override
	protected void executeUC(IValueObject entite, HashMap params) throws Exception {
		
		List<TypePrestation> listTypePrestation = null;
		// On recupere l'objet TypePrestation recherche. Dans notre cas le type precisé ici est le libellé
		
		TypePrestation typePrestation =  (TypePrestation)getItem(TypePrestation.class);
		
		// Si l'utilisateur n'a renseigné aucun type on lui affiche tous les types
		if("".equals(typePrestation.getLibelle())){
			// Only an empty libelle selects the full list. A null libelle takes the else branch
			// and is passed to the partial search.
			listTypePrestation =typePrestationManager.rechercheTypePrestationAll();
		}
		else{ // Si il a renseigné une partie de celui-ci
			
			listTypePrestation = typePrestationManager.rechercheTypePrestation(typePrestation.getLibelle());
			
		}
		
		// The whole list goes in as one result item, which the converter reads back as its first
		// element.
		addResultItem(listTypePrestation);
	}

	public boolean isTransactionnal() {
		return true;
	}
}
