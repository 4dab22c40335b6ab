/*
 * Converts items to and from value objects for the search of providers under a convention. Going
 * out, only item 0, a list of business objects, is converted by ConverterTools, and any later
 * items are ignored. Going in, ConverterTools first builds a ConventionPrestataire from the
 * ConventionPrestataireVO. Then the provider fields and the convention entity code that serve as
 * search criteria are copied over it by hand. The result is returned as a one-element list.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.Convention;
import eai.devass.missionnement.modele.parametrage.ConventionPrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.EtatCollaboration;
import eai.devass.missionnement.modele.parametrage.Pays;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.ConventionPrestataireVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ChercherPrestataireConventionUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    
	@SuppressWarnings("rawtypes")
	public Object doConvertItemsToValueObject(List listeItems) {

        if (listeItems == null || listeItems.isEmpty()) {
            return null;
        }
        // Au depart on essai de recuperer resultat
        List listPrestataireVO = new ArrayList();

        try {
            
        	List listPrestataireBO = (List)listeItems.get(0);

        	listPrestataireVO = converterTools.convertToListObjectVOWithoutList(listPrestataireBO);


        }
        catch(Exception ex){
            // A conversion failure is printed, then propagated to the caller.
            ex.printStackTrace();
            throw new IllegalStateException(ex);
        }
        return listPrestataireVO;
    }

	@SuppressWarnings("rawtypes")
	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List	listOut= new ArrayList();
		// The cast sits outside the try, so a value object of another type throws
		// ClassCastException to the caller instead of ValidationUnitaireException.
		ConventionPrestataireVO conventionPrestataireVO = (ConventionPrestataireVO)vo;
        try{
        	ConventionPrestataire conventionPrestataire = (ConventionPrestataire) converterTools.convertToObjectBO(conventionPrestataireVO);
        	// New objects are used so that only the ids and codes copied below reach the criteria,
        	// with none of the other nested fields.
        	ActivitePrestataire activite = new ActivitePrestataire();
    		DomaineActivite domaine = new DomaineActivite();
    		Pays pays = new Pays();
    		// PRESTATAIRE
    		//Code : id prestataire
            if(conventionPrestataireVO.getRefPrestataire().getCode() != null && !conventionPrestataireVO.getRefPrestataire().getCode().equals("")) {
            	conventionPrestataire.getRefPrestataire().setCode(conventionPrestataireVO.getRefPrestataire().getCode());
            }
            //La raison sociale
            if(conventionPrestataireVO.getRefPrestataire().getNomRaisonSocial() != null && !conventionPrestataireVO.getRefPrestataire().getNomRaisonSocial().equals("")) {
            	conventionPrestataire.getRefPrestataire().setNomRaisonSocial(conventionPrestataireVO.getRefPrestataire().getNomRaisonSocial());
            }
            // activite prestataire
            if(conventionPrestataireVO.getRefPrestataire().getRefActivite() != null) {
            	if(conventionPrestataireVO.getRefPrestataire().getRefActivite().getId() != null && !conventionPrestataireVO.getRefPrestataire().getRefActivite().getId().equals("")) {
            		// The id must be numeric text. For example "12" becomes 12L, while "ab" throws
            		// NumberFormatException and is reported through the catch.
            		activite.setId(Long.valueOf(conventionPrestataireVO.getRefPrestataire().getRefActivite().getId()));
            	}
            	if (conventionPrestataireVO.getRefPrestataire().getRefActivite().getRefDomaineActivite() != null) {
					String code = conventionPrestataireVO.getRefPrestataire().getRefActivite().getRefDomaineActivite().getCode();
					if (code != null && !code.equals("")) {
						domaine.setCode(code);
						// The domain is attached only when its code is non-empty. Otherwise the
						// activity carries at most its id.
						activite.setRefDomaineActivite(domaine);
					}

				}
            	
            }
            // This is set whatever the input, so the converted activity is always replaced. With
            // no activity in the value object, the provider gets an empty ActivitePrestataire.
            conventionPrestataire.getRefPrestataire().setRefActivite(activite);
            // Etat prestataire
            if(conventionPrestataireVO.getRefPrestataire().getEtatConnexion() != null) {
            	conventionPrestataire.getRefPrestataire().setEtatConnexion(conventionPrestataireVO.getRefPrestataire().getEtatConnexion());
            }
            // code pays
            if(conventionPrestataireVO.getRefPrestataire().getRefPays() != null) {
            	String code = conventionPrestataireVO.getRefPrestataire().getRefPays().getCode();
            	
            	if (code != null && !code.equals("")) {
					pays.setCode(code);
					// The country is replaced only when a non-empty code is given. Otherwise the
					// one set by convertToObjectBO stays.
					conventionPrestataire.getRefPrestataire().setRefPays(pays);
				}
    				
            }
            // code ville
            if(conventionPrestataireVO.getRefPrestataire().getRefVille() != null) {
            	Ville ville = new Ville();
                String code = conventionPrestataireVO.getRefPrestataire().getRefVille().getCode();
				if (code != null && !code.equals("")) {
					ville.setCode(code);
					conventionPrestataire.getRefPrestataire().setRefVille(ville);
				}
            }
            // Etat du collaboration
            if (conventionPrestataireVO.getRefPrestataire().getRefEtatCollaboration() != null) {

				String codeEtatCollaboration = conventionPrestataireVO.getRefPrestataire().getRefEtatCollaboration().getCode();
				
				// Unlike country and city, this is set as soon as the reference exists, even when
				// its code is null or empty.
				conventionPrestataire.getRefPrestataire().setRefEtatCollaboration(new EtatCollaboration(codeEtatCollaboration));
			}
            
            
            // convention prestataire
            if (conventionPrestataireVO.getRefConvention().getCodeEntite() != null
					&& !conventionPrestataireVO.getRefConvention().getCodeEntite().equals("")) {
				String codeEntite = conventionPrestataireVO.getRefConvention().getCodeEntite();
                Convention convention = new Convention();
                convention.setCodeEntite(codeEntite);
                conventionPrestataire.setRefConvention(convention);
			}

        	listOut.add(conventionPrestataire);
            return listOut;
        }
        catch(Exception ex) {
        	 ex.printStackTrace();
        	 // Only the message is kept. The stack trace is printed just before.
        	 throw new ValidationUnitaireException(ex.getMessage());
        }

	}
}
