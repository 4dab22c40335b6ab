/*
 * Converter for the provider index use case: outbound it turns the first PrestataireMedecin result
 * into a value object, and inbound it builds a Prestataire search criteria object from a
 * PrestataireVO.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.Pays;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class PrestataireMedecinIndexUCConverter extends ValueObjectConverterAbst{

	/**
	 * Shared converter singletons used by both directions.
	 */
	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();
	
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");


	/**
	 * Only the first item is converted. Null is returned for a null or empty list. A conversion
	 * failure is rethrown as an unchecked exception.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {

		if ((listeItems != null) && (!listeItems.isEmpty())) {
			
			List<PrestataireVO> listPrestataireVO = new ArrayList<PrestataireVO>();
			PrestataireMedecin pM=(PrestataireMedecin) listeItems.get(0);
			try {
				
				// Delegates the mapping of the PrestataireMedecin entirely to the generic
				// converter.
				return converterTools.converteToObjectVO(pM);

			} catch (Exception e) {
				
				throw new RuntimeException(e);
			}
			

		} else {

			return null;
		}
		
	}

	/**
	 * Starts from the generic conversion of the value object, then sets the code, name, activity,
	 * connection state, country, city and service type where the value object provides them,
	 * returning a one-element list.
	 */
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {
		
		List listOut = new ArrayList();
		
		PrestataireVO prestataireVO = (PrestataireVO) vo;
		try {
			Prestataire prestataire = (Prestataire) converterTools.convertToObjectBO(prestataireVO);
			ActivitePrestataire activite = new ActivitePrestataire();
			DomaineActivite domaine = new DomaineActivite();
			Pays pays = new Pays();
			
			// A null or empty string leaves the value produced by the generic conversion in place.
			if(prestataireVO.getCode() != null && !prestataireVO.getCode().equals(""))
			{
				prestataire.setCode(prestataireVO.getCode());
			}
			if(prestataireVO.getNomRaisonSocial() != null && !prestataireVO.getNomRaisonSocial().equals(""))
			{
				prestataire.setNomRaisonSocial(prestataireVO.getNomRaisonSocial());
			}
			if(prestataireVO.getRefActivite()!= null)
			{
				if(prestataireVO.getRefActivite().getId() != null && !prestataireVO.getRefActivite().getId().equals(""))
				{
					// A non-numeric id throws NumberFormatException, which the catch below turns
					// into a ValidationUnitaireException.
					activite.setId(Long.valueOf(prestataireVO.getRefActivite().getId()));
				}
				if(prestataireVO.getRefActivite().getRefDomaineActivite() != null)
				{
					String code = prestataireVO.getRefActivite().getRefDomaineActivite().getCode();
					if(code != null && !code.equals(""))
					{
						domaine.setCode(code);
						// The domain is attached only when its code is non-empty; for an id of
						// "12" with domain code "" the activity gets id 12 and no domain.
						activite.setRefDomaineActivite(domaine);
					}
				}
			}
			
			// Set unconditionally, so even without an activity in the value object the prestataire
			// receives a new empty ActivitePrestataire.
			prestataire.setRefActivite(activite);
			
			if(prestataireVO.getEtatConnexion() != null)
			{
				prestataire.setEtatConnexion(prestataireVO.getEtatConnexion());
			}
			
			if(prestataireVO.getRefPays() != null)
			{
				String code = prestataireVO.getRefPays().getCode();
				if(code != null && !code.equals(""))
				{
					pays.setCode(code);
					// The country is set only for a non-empty code; otherwise the value from the
					// generic conversion is kept.
					prestataire.setRefPays(pays);
				}
			}
			
			if(prestataireVO.getRefVille() != null)
			{
				Ville ville = new Ville();
				String code = prestataireVO.getRefVille().getCode();
				if(code != null && !code.equals(""))
				{
					ville.setCode(code);
					// The city follows the same rule: a new Ville is set only when its code is
					// non-empty.
					prestataire.setRefVille(ville);
				}
			}
			
			if(prestataireVO.getIdTypePrestation() != null && !prestataireVO.getIdTypePrestation().equals(""))
			{
				prestataire.setIdTypePrestation(prestataireVO.getIdTypePrestation());
			}
			
			listOut.add(prestataire);
			return listOut;
		}catch (Exception e) {
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		}
	}

}
