/*
 * Turns the Prestataire rows of a provider search into PrestataireDetailVO objects for display,
 * and turns a PrestataireVO into the Prestataire used as the search criteria. Going out, each
 * provider is flattened: city, payment means, activity and activity domain become plain strings,
 * and missing flags, rates and delays get fixed defaults. The converted list is returned alone, or
 * in a map with the PagerVO when ChercherPrestataireMUC adds one as item 1. Going in,
 * ConverterTools converts the value object. Then the code, name, activity, connection state,
 * country, city and service type are copied over it by hand.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.MoyenPaiement;
import eai.devass.missionnement.modele.parametrage.Pays;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireDetailVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ChercherPrestataireMUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    
	@SuppressWarnings("rawtypes")
	public Object doConvertItemsToValueObject(List listeItems) {

        if (listeItems == null || listeItems.isEmpty()) {
            return null;
        }
        // Au depart on essai de recuperer resultat
        List	listPrestataireVO= new ArrayList();

        try {
            
        	// Item 0 must be a list of Prestataire. An element of another type throws
        	// ClassCastException, which the catch rethrows.
        	List listPrestataireBO = (List)listeItems.get(0);

        	for (int i = 0; i < listPrestataireBO.size(); i++) {

        		Prestataire prestataire = (Prestataire) listPrestataireBO.get(i);
				
				
				List<MoyenPaiement> moyenPaiements = prestataire.getRefMoyenPaiements();
				// Each payment means is read and the value discarded. A null payment list throws
				// here and ends the whole conversion.
				for (MoyenPaiement mp : moyenPaiements) {
					mp.getCodePrestataire();
				}
				
	        	if(prestataire!=null){
	        		// The trimmed company name and the trimmed city label are required. A null
	        		// name, city or city label throws, and the catch raises the error.
	        		PrestataireDetailVO  prestataireVO = new PrestataireDetailVO ();

		        	//Id
	        		prestataireVO.setCode(prestataire.getCode());
		        	//le type
	        		prestataireVO.setType(prestataire.getType());
		        	//La raison sociale
	            	prestataireVO.setNomRaisonSocial(prestataire.getNomRaisonSocial().trim());
		        	//adresse
	        		prestataireVO.setAdresse(prestataire.getAdresse());
		        	//telephone
	        		prestataireVO.setTelephone(prestataire.getTelephone());
		        	//fax
	        		prestataireVO.setFax(prestataire.getFax());
		        	//patente
	        		prestataireVO.setPatente(prestataire.getPatente());
	            	//Libelle Ville
	            	prestataireVO.setLibelleVille(prestataire.getRefVille().getLibelle().trim());

	            	//code Ville
	            	prestataireVO.setCodeVille(prestataire.getRefVille().getCode());

	            	//code et  libelle mode reglement
	            	prestataireVO.setModeReglement(prestataire.getRefMoyenPaiement()!=null?prestataire.getRefMoyenPaiement().getCode():null);
	            	// Mode code, mode label and RIB all come from getRefMoyenPaiement(). They are
	            	// null when the provider has none.
	            	prestataireVO.setLibelleModeReglement(prestataire.getRefMoyenPaiement()!=null?prestataire.getRefMoyenPaiement().getLibelle():null);

	            	// id, libelle, code, libelle
	            	prestataireVO.setIdActivite(Long.toString(prestataire.getRefActivite().getId()));
	            	// The activity and its domain must be present. A null here ends the loop, and
	            	// the catch raises the error.
	            	prestataireVO.setLibelleActivite(prestataire.getRefActivite().getLibelle());
	            	prestataireVO.setCodeDomaineActivite(prestataire.getRefActivite().getRefDomaineActivite().getCode());
	            	prestataireVO.setLibelleDomaineActivite(prestataire.getRefActivite().getRefDomaineActivite().getLibelle());
	            	

		            //Numero RIB
	            	prestataireVO.setNumeroRib(prestataire.getRefMoyenPaiement()!=null?prestataire.getRefMoyenPaiement().getRib():null);
		            //telephone
	            	prestataireVO.setGsm(prestataire.getMobile());
		            //mail
	            	prestataireVO.setMail(prestataire.getMail());
	            	prestataireVO.setEtatConnexion(prestataire.getEtatConnexion());
	            	// The flat amount is passed on as its String.valueOf text, or as null when
	            	// absent.
	            	prestataireVO.setMontantForfait(prestataire.getMontantForfait() != null ? String.valueOf(prestataire.getMontantForfait()) : null);
		            //idtypeprestation
	            	prestataireVO.setIdTypePrestation(prestataire.getIdTypePrestation());
		            //les propriétés de l'individu
	            	prestataireVO.setNom(prestataire.getNom());
	            	prestataireVO.setPrenom(prestataire.getPrenom());
	            	prestataireVO.setTitre(prestataire.getTitre());
	            	
		            //les propriétés de l'entreprise	            	
	            	prestataireVO.setIce(prestataire.getIdfisc());
	            	
	            	
		            //type relation Compagnie
	            	prestataireVO.setTypeRelationCompagnie(prestataire.getRefTypeRelationCompagnie().toString());
	            	//Type RAS

	            	
	            	if(prestataire.getRas() != null && !prestataire.getRas().isEmpty())
	            		prestataireVO.setRas(prestataire.getRas());
	            	else
	            		prestataireVO.setRas("0");
	            	// RAS, RAS TVA, the attestation flag and the commercial field each fall back
	            	// to "0" when null or empty. The payment delay falls back to "0" when null,
	            	// and the rate falls back to "100".
	            	if(prestataire.getRas() != null && !prestataire.getRas().isEmpty())
	            		prestataireVO.setRas(prestataire.getRas());
	            	else
	            		prestataireVO.setRas("0");
	            	//Type RAS TVA
	            	if(prestataire.getRasTva() != null && !prestataire.getRasTva().isEmpty())
	            		prestataireVO.setRasTva(prestataire.getRasTva());
	            	else
	            		prestataireVO.setRasTva("0");
	            	//RAS
	            	if(prestataire.getIsAttestation() != null && !prestataire.getIsAttestation().isEmpty())
	            		prestataireVO.setIsAttestation(prestataire.getIsAttestation());
	            	else
	            		prestataireVO.setIsAttestation("0");
	            	// An empty motive is turned into null, the same as a missing one.
	            	if(prestataire.getMotifAttestation() != null && !prestataire.getMotifAttestation().isEmpty())
	            		prestataireVO.setMotifAttestation(prestataire.getMotifAttestation());
	            	else
	            		prestataireVO.setMotifAttestation(null);
	            	// date de debut et de fin d'attestation
	            	if(prestataire.getDateDebAttestation() != null && prestataire.getDateFinAttestation() != null){
	            		// Dates are passed as their toString() text, not through dateFormat. They
	            		// are set only when both start and end dates are present.
	            		prestataireVO.setDateDebAttestation(prestataire.getDateDebAttestation().toString());
	            		prestataireVO.setDateFinAttestation(prestataire.getDateFinAttestation().toString());
	            	}
	            	else{
	            		// Both dates are cleared when either one is missing. For example, a start
	            		// date with no end date gives null for both.
	            		prestataireVO.setDateDebAttestation(null);
	            		prestataireVO.setDateFinAttestation(null);
	            	}
	            	// taux = 100 par defaut
	            	if(prestataire.getTaux() == null)
	            		prestataireVO.setTaux("100");
	            	else
	            		prestataireVO.setTaux(String.valueOf(prestataire.getTaux()));
	            	
	            	//domaine commercial
	            	if(prestataire.getComerce() != null && !prestataire.getComerce().isEmpty())
	            		prestataireVO.setComerce(prestataire.getComerce());
	            	else
	            		prestataireVO.setComerce("0");
	            	//Délai de paiement
	            	if(prestataire.getDelaiPaiement() == null)
	            		prestataireVO.setDelaiPaiement("0");
	            	else
	            		prestataireVO.setDelaiPaiement(String.valueOf(prestataire.getDelaiPaiement()));

	            	// Only providers that are not null are added, so the output list can be
	            	// shorter than the input.
	            	listPrestataireVO.add(prestataireVO);
	        	}

			}


			// One item means no pager, so the caller gets the bare list.
			if (listeItems.size() <= 1) {
				return listPrestataireVO;
			}
			// Item 1 must be a PagerVO. Any other type throws, and the catch raises the error.
			PagerVO pagerVO = (PagerVO)listeItems.get(1);
			Map map = new HashMap();

			// The key is "list" plus the class name of the first element, here
			// "listPrestataireDetailVO". With no providers, the map holds only "pager".
			if(listPrestataireVO !=null && !listPrestataireVO.isEmpty())
				map.put("list" + listPrestataireVO.get(0).getClass().getSimpleName(), listPrestataireVO);
			map.put("pager", pagerVO);
			return map;
        }
        catch(Exception ex){
            ex.printStackTrace();
            // Every failure, including the null and cast cases above, reaches the caller as a
            // RuntimeException that wraps the original.
            throw new RuntimeException(ex);
        }
    }

	@SuppressWarnings("rawtypes")
	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List	listOut= new ArrayList();
		// The cast is outside the try, so another type throws ClassCastException and not
		// ValidationUnitaireException.
		PrestataireVO prestataireVO = (PrestataireVO)vo;
        try{
        	Prestataire prestataire = (Prestataire) converterTools.convertToObjectBO(prestataireVO);
        	
        	// New nested objects keep only the criteria copied below. Other nested fields from the
        	// value object are dropped.
        	ActivitePrestataire activite = new ActivitePrestataire();
    		DomaineActivite domaine = new DomaineActivite();
    		Pays pays = new Pays();
    		// PRESTATAIRE
    		//Code : id prestataire
            if(prestataireVO.getCode() != null && !prestataireVO.getCode().equals("")) {
            	prestataire.setCode(prestataireVO.getCode());
            }
            //La raison sociale
            if(prestataireVO.getNomRaisonSocial() != null && !prestataireVO.getNomRaisonSocial().equals("")) {
            	prestataire.setNomRaisonSocial(prestataireVO.getNomRaisonSocial());
            }
            // activite prestataire
            if(prestataireVO.getRefActivite() != null) {
            	if(prestataireVO.getRefActivite().getId() != null && !prestataireVO.getRefActivite().getId().equals("")) {
            		// The id must be numeric text. For example "7" becomes 7L. Non-numeric text
            		// throws, and the catch reports it as ValidationUnitaireException.
            		activite.setId(Long.valueOf(prestataireVO.getRefActivite().getId()));
            	}
            	if (prestataireVO.getRefActivite().getRefDomaineActivite() != null) {
					String code = prestataireVO.getRefActivite().getRefDomaineActivite().getCode();
					if (code != null && !code.equals("")) {
						domaine.setCode(code);
						activite.setRefDomaineActivite(domaine);
					}

				}
            }
            // This is set whatever the input, so the provider always gets this activity. With no
            // activity in the value object, that activity is empty.
            prestataire.setRefActivite(activite);
            // Etat prestataire
            if(prestataireVO.getEtatConnexion() != null) {
            	prestataire.setEtatConnexion(prestataireVO.getEtatConnexion());
            }
            // code pays
            if(prestataireVO.getRefPays() != null) {
            	String code = prestataireVO.getRefPays().getCode();
            	
            	if (code != null && !code.equals("")) {
					pays.setCode(code);
					// The country and the city below are replaced only when they have a non-empty
					// code.
					prestataire.setRefPays(pays);
				}
    				
            }
            // code ville
            if(prestataireVO.getRefVille() != null) {
            	Ville ville = new Ville();
                String code = prestataireVO.getRefVille().getCode();
				if (code != null && !code.equals("")) {
					ville.setCode(code);
					prestataire.setRefVille(ville);
				}
            }
            // idTypePrestation
            if(prestataireVO.getIdTypePrestation() != null && !prestataireVO.getIdTypePrestation().equals("")) {
            	// The service type is copied only when it is non-null and not equal to "".
            	prestataire.setIdTypePrestation(prestataireVO.getIdTypePrestation());
            }
        	
        	
        	listOut.add(prestataire);
            return listOut;
        }
        catch(Exception ex) {
        	 ex.printStackTrace();
        	 // Only the message reaches the caller. The stack trace is printed first.
        	 throw new ValidationUnitaireException(ex.getMessage());
        }

	}
}
