/*
 * Maps provider search results to detail value objects for display, and maps an incoming provider
 * value object to a Prestataire carrying search criteria. When reading, item 0 is the provider
 * list and an optional item 1 is the pager, as added by ChercherPrestataireUC; with a pager the
 * result is a map, without one a plain list. Empty display fields get defaults, and an attestation
 * with no end date or a past one resets the rate and flags. When writing, ConverterTools builds
 * the base object and chosen criteria are then overlaid as reference objects holding only a code
 * or id.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.LiaisonPrestataireBranche;
import eai.devass.missionnement.modele.parametrage.MoyenPaiement;
import eai.devass.missionnement.modele.parametrage.Pays;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.LiaisonPrestataireBrancheVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireDetailVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ChercherPrestataireUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools       = ConverterTools.getInstance();
	ConverterMetier converterMetier     = ConverterMetier.getInstance();
	
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		
		// Null or empty input yields null, not an empty list.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		
		List listPrestataireVO = new ArrayList();
		
		try{
			List listPrestataireBO = (List) listeItems.get(0);
			
			for(int i=0; i<listPrestataireBO.size(); i++){
				Prestataire prestataire = (Prestataire)listPrestataireBO.get(i);
				// Only the first payment means is used; an empty list gives null.
				MoyenPaiement moyenPaiements = prestataire.getRefMoyenPaiements().isEmpty() ? null : (MoyenPaiement) prestataire.getRefMoyenPaiements().get(0);
				
				if(prestataire!=null){
					
					PrestataireDetailVO prestataireVO  = new PrestataireDetailVO();
					prestataireVO.setCode(prestataire.getCode());
					prestataireVO.setType(prestataire.getType());
					
					// The company name is trimmed when present and left unset otherwise.
					if(prestataire.getNomRaisonSocial()!=null)
						prestataireVO.setNomRaisonSocial(prestataire.getNomRaisonSocial().trim());
					
					prestataireVO.setAdresse(prestataire.getAdresse());
					prestataireVO.setTelephone(prestataire.getTelephone());
					// Attestation dates are rendered as eight digits, year then month then day;
					// currentDate is the moment of conversion and drives the expiry check further
					// down.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
					Date currentDate = new Date();
					// Missing or empty RAS, RAS TVA, attestation flag and commerce flag each
					// default to the string "0".
					if(prestataire.getRas()!=null && 	
							!prestataire.getRas().isEmpty())
					prestataireVO.setRas(prestataire.getRas());
					else
						prestataireVO.setRas("0");
					
					
					if(prestataire.getRasTva()!=null && 	
							!prestataire.getRasTva().isEmpty())
					prestataireVO.setRasTva(prestataire.getRasTva());
					else
						prestataireVO.setRasTva("0");
					
                	
					if(prestataire.getIsAttestation()!=null && 	
							!prestataire.getIsAttestation().isEmpty())
					prestataireVO.setIsAttestation(prestataire.getIsAttestation());
					else
						prestataireVO.setIsAttestation("0");
					
					// An empty motif is turned into null.
					if(prestataire.getMotifAttestation()!=null && 	
							!prestataire.getMotifAttestation().isEmpty())
					prestataireVO.setMotifAttestation(prestataire.getMotifAttestation());
					else
						prestataireVO.setMotifAttestation(null);
					
					// The end date is formatted only when a start date exists; a start date with
					// no end date gives a null end.
					if(prestataire.getDateDebAttestation() == null){
						prestataireVO.setDateDebAttestation(null);
						prestataireVO.setDateFinAttestation(null);	
					}
					else{
						
					prestataireVO.setDateDebAttestation(sdf.format(prestataire.getDateDebAttestation()));
					
					prestataireVO.setDateFinAttestation(prestataire.getDateFinAttestation() != null ? sdf.format(prestataire.getDateFinAttestation()) : null);
					}
					// A missing rate is shown as "100", and a missing payment delay below as "0".
					if(prestataire.getTaux()== null)
					prestataireVO.setTaux("100");
					else
						prestataireVO.setTaux(String.valueOf(prestataire.getTaux()));
					if(prestataire.getComerce()!=null && 	
							!prestataire.getComerce().isEmpty())
						prestataireVO.setComerce(prestataire.getComerce());				
					else
						prestataireVO.setComerce("0");
					
					if(prestataire.getDelaiPaiement()==null)
						prestataireVO.setDelaiPaiement("0");
					else
						prestataireVO.setDelaiPaiement(String.valueOf(prestataire.getDelaiPaiement()));
					
					// This check runs after the defaults, so it overrides them. With no end date,
					// or an end date before now, the flag becomes "0", the rate "100" and the
					// motif the expiration text, whatever the record held. An attestation ending
					// tomorrow keeps the record's own rate.
					if(prestataire.getDateFinAttestation()==null ||
							currentDate.after(prestataire.getDateFinAttestation()))
					{
						prestataireVO.setIsAttestation("0");
						prestataireVO.setTaux("100");
						prestataireVO.setMotifAttestation("expiration d'attestation");
						
					}
					
					
					prestataireVO.setFax(prestataire.getFax());
					prestataireVO.setPatente(prestataire.getPatente());
					// The city label is trimmed. City, activity, its domain and the company
					// relation type are read without a null check, so a provider missing one of
					// them fails the whole conversion with a RuntimeException.
					prestataireVO.setLibelleVille(prestataire.getRefVille().getLibelle().trim());
					prestataireVO.setCodeVille(prestataire.getRefVille().getCode());
					// Payment mode, its label and the RIB all come from the first payment means
					// only. No first entry, or a null one, leaves all three null.
					prestataireVO.setModeReglement(moyenPaiements!=null?moyenPaiements.getCode():null);
					prestataireVO.setLibelleModeReglement(moyenPaiements!=null?moyenPaiements.getLibelle():null);
					prestataireVO.setIdActivite(Long.toString(prestataire.getRefActivite().getId()));
					prestataireVO.setLibelleActivite(prestataire.getRefActivite().getLibelle());
					prestataireVO.setCodeDomaineActivite(prestataire.getRefActivite().getRefDomaineActivite().getCode());
					prestataireVO.setLibelleDomaineActivite(prestataire.getRefActivite().getRefDomaineActivite().getLibelle());
					prestataireVO.setNumeroRib(moyenPaiements!=null?moyenPaiements.getRib():null);
					prestataireVO.setGsm(prestataire.getMobile());
					prestataireVO.setMail(prestataire.getMail());
					prestataireVO.setEtatConnexion(prestataire.getEtatConnexion());
					// The flat amount and the type-of-service label stay null when absent instead
					// of taking a default.
					prestataireVO.setMontantForfait(prestataire.getMontantForfait() != null ? String.valueOf(prestataire.getMontantForfait()) : null);
					prestataireVO.setIdTypePrestation(prestataire.getIdTypePrestation());
					prestataireVO.setLibelleTypePrestataire(prestataire.getRefTypePrestation()!=null?prestataire.getRefTypePrestation().getLibelle():null);
					prestataireVO.setNom(prestataire.getNom());
					prestataireVO.setPrenom(prestataire.getPrenom());
					prestataireVO.setTitre(prestataire.getTitre());
					prestataireVO.setIce(prestataire.getIdfisc());
					
					prestataireVO.setTypeRelationCompagnie(prestataire.getRefTypeRelationCompagnie().toString());
					
					listPrestataireVO.add(prestataireVO);
				}
			}
			// Cas où on affiche la liste des praticiens avec sa pagination
			if(listeItems.size()>1){
			
				// Récupérer l'objet PagerVO
			        PagerVO pagerVO = (PagerVO) listeItems.get(1);
			        
			        Map map = new HashMap();

					if (listPrestataireVO != null && !listPrestataireVO.isEmpty()) {
						map.put("list" + listPrestataireVO.get(0).getClass().getSimpleName(), listPrestataireVO);
					}
					map.put("pager", pagerVO);
					
					return map;
			}
		}
		catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		// Without a pager the caller receives the bare list of PrestataireDetailVO.
		return listPrestataireVO;
	}

	@Override
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		
		PrestataireVO prestataireVO = (PrestataireVO) vo;
		
		
			 try {
			// ConverterTools gives the base object; the steps below replace only fields whose
			// value-object counterpart is non-null and non-empty, so blank criteria keep what the
			// base conversion set.
			Prestataire prestataire = (Prestataire)converterTools.convertToObjectBO(prestataireVO);
			ActivitePrestataire activite = new ActivitePrestataire();
			DomaineActivite domaine = new DomaineActivite();
			Pays pays = new Pays();
			TypePrestation typePrestation = new TypePrestation();
			
			 if(prestataireVO.getCode()!=null && 
						!prestataireVO.getCode().equals(""))

					prestataire.setCode(prestataireVO.getCode());
			
			 // Libellé raison sociale
			 if(prestataireVO.getNomRaisonSocial()!=null && 
					!prestataireVO.getNomRaisonSocial().equals(""))

				prestataire.setNomRaisonSocial(prestataireVO.getNomRaisonSocial()); 
			
			 if(prestataireVO.getRefActivite()!=null){
			 if(prestataireVO.getRefActivite().getId()!=null && 
							!prestataireVO.getRefActivite().getId().equals(""))
						activite.setId(Long.valueOf(prestataireVO.getRefActivite().getId()));
			 
			 if(prestataireVO.getRefActivite().getRefDomaineActivite()!=null){
				   String code = prestataireVO.getRefActivite().getRefDomaineActivite().getCode();
					if(code!=null && 
							!code.equals("")){
						domaine.setCode(code);
						activite.setRefDomaineActivite(domaine);
					}
			 }
			 
			 
			 
			 }
			 if(prestataireVO.getIdTypePrestation()!=null && 
						!prestataireVO.getIdTypePrestation().equals("0"))
					typePrestation.setId(prestataireVO.getIdTypePrestation());
			 // Récuperer état de connexion
			 if(prestataireVO.getEtatConnexion()!=null)
 						prestataire.setEtatConnexion(prestataireVO.getEtatConnexion());

			 // Country and city are replaced by new objects carrying only the code.
			 if(prestataireVO.getRefPays()!=null){
				   String code = prestataireVO.getRefPays().getCode();
					if(code!=null && 
							!code.equals("")){
						pays.setCode(code);
						prestataire.setRefPays(pays);
					}
			 }
			
			 // Parcours de la ville non null
				if(prestataireVO.getRefVille()!=null ){
					  Ville ville = new Ville();
					  String code = prestataireVO.getRefVille().getCode();
					  if(code!=null && 
								!code.equals("")){
					  ville.setCode(code);
					  prestataire.setRefVille(ville);
				 }
				}
				// Liaisons du prestataire avec les branches
				if(prestataireVO.getListLiaisonBranches() != null && prestataireVO.getListLiaisonBranches().size() > 0){
					List<LiaisonPrestataireBranche> list = new ArrayList<>(0);
					for (LiaisonPrestataireBrancheVO l : prestataireVO.getListLiaisonBranches()) {
						LiaisonPrestataireBranche lb = new LiaisonPrestataireBranche();
						Branches br = new Branches();
						br.setId(Long.parseLong(l.getBranche().getId()));
						br.setLibelle(l.getBranche().getLibelle());
						lb.setBranche(br);
						list.add(lb);
					}
					prestataire.setListLiaisonBranches(list);
				}
				 // A type-of-service reference is attached only when its id is present, and that
				 // id must parse as a long.
				 if(prestataireVO.getRefTypePrestation()!=null){
					 TypePrestation typeP = new TypePrestation();
					 String id = prestataireVO.getRefTypePrestation().getId();
					  if(id!=null && 
								!id.equals("")){
						  typeP.setId(Long.parseLong(id));
					  prestataire.setRefTypePrestation(typeP);
				 }
				  
				
				}
				
				 // This step reads the built object and writes back into the incoming value
				 // object. Its RAS becomes the object's RAS, or "0" when that is null or empty;
				 // the returned object itself is unchanged.
				 if(prestataire.getRas()!=null && 	
							!prestataire.getRas().isEmpty())
						prestataireVO.setRas(prestataire.getRas());
						else
							prestataireVO.setRas("0");
				 
					listOut.add(prestataire);
					return listOut;
			 }
			 catch(Exception e){
				 e.printStackTrace();
				 // Every failure, including number parsing and casts, is reported as a
				 // ValidationUnitaireException with the original message only.
				 throw new ValidationUnitaireException(e.getMessage());
			 }
			
	}

}
