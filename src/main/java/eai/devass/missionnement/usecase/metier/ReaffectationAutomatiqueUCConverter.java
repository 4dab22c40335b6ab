/*
 * Builds, from a PrestataireAutomatiqueVO, the two items needed for automatic reassignment: a
 * Mission holding only its id and a Prestataire used as search criteria. The mission id and
 * activity id are required. Country, region, city and district codes are optional but nested, and
 * each lower level requires the ones above it. Every exception, including the validation ones
 * thrown inside the try, is printed and rethrown as a new ValidationUnitaireException with the
 * same message.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.Pays;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.Quartier;
import eai.devass.missionnement.modele.parametrage.Region;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.PrestataireAutomatiqueVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

public class ReaffectationAutomatiqueUCConverter extends ValueObjectConverterAbst {

	
	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();

	public Object doConvertItemsToValueObject(List arg0) {

		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		// The cast sits outside the try, so a VO of another type throws ClassCastException
		// unwrapped. A null VO instead fails inside the try on the first getter and ends as
		// ValidationUnitaireException.
		PrestataireAutomatiqueVO prestataireAutomatiqueVO = (PrestataireAutomatiqueVO) vo;
		
		try {
			
			Mission mission = new Mission();
			Prestataire prestataire = new Prestataire();

			Pays pays = null;
			Ville ville = null;
			Region region = null;
			Quartier quartier =null;

			// !isNotEmpty is the same as isEmpty, so null and "" both fail.
			if (!StringUtils.isNotEmpty(prestataireAutomatiqueVO.getIdMission())) {

				throw new ValidationUnitaireException("Le numéro de la mission est obligatoire ");
			}
			// Ids must be decimal integers. "abc" throws NumberFormatException, which the catch
			// below wraps.
			mission.setId(Long.valueOf(prestataireAutomatiqueVO.getIdMission()));

			if (!StringUtils.isNotEmpty(prestataireAutomatiqueVO.getIdActivitePrestataire())) {

				throw new ValidationUnitaireException("L'activité du prestataire est obligatoire ");
			}
			prestataire.setRefActivite(new ActivitePrestataire(Long.valueOf(prestataireAutomatiqueVO.getIdActivitePrestataire())));

			if (StringUtils.isNotEmpty(prestataireAutomatiqueVO.getCodePays())) {
				
				pays = new Pays(prestataireAutomatiqueVO.getCodePays());
				
				prestataire.setRefPays(pays);
			}
					
			// A region needs a country and is built with the Pays object created just above.
			if (StringUtils.isNotEmpty(prestataireAutomatiqueVO.getCodeRegion())) {
				
				if (!StringUtils.isNotEmpty(prestataireAutomatiqueVO.getCodePays())) {
					throw new ValidationUnitaireException("Le code du pays est obligatoire");
				}
				
				region = new Region(prestataireAutomatiqueVO.getCodeRegion(),pays);
				
				prestataire.setRefRegion(region);
			}
					
			// A city likewise needs a country and is linked to the same Pays object.
			if (StringUtils.isNotEmpty(prestataireAutomatiqueVO.getCodeVille())) {
				
				if (!StringUtils.isNotEmpty(prestataireAutomatiqueVO.getCodePays())) {
					throw new ValidationUnitaireException("Le code du pays est obligatoire");
				}
				
				ville = new Ville(prestataireAutomatiqueVO.getCodeVille(),pays);
				
				prestataire.setRefVille(ville);
			}
					
			// A district is attached to the city object. A district code with an empty city code
			// throws "Le code de la ville est obligatoire" before any Quartier is built.
			if (StringUtils.isNotEmpty(prestataireAutomatiqueVO.getCodeQuartier())) {
				
				if (!StringUtils.isNotEmpty(prestataireAutomatiqueVO.getCodeVille())) {
					throw new ValidationUnitaireException("Le code de la ville est obligatoire");
				}

				if (!StringUtils.isNotEmpty(prestataireAutomatiqueVO.getCodePays())) {
					throw new ValidationUnitaireException("Le code du pays est obligatoire");
				}
				
				quartier = new Quartier(prestataireAutomatiqueVO.getCodeQuartier(),ville);
				
				prestataire.setRefQuartier(quartier);
			}
			
			// The mission comes first and the criteria Prestataire second, and the use case
			// fetches each one by its class.
			listOut.add(mission);
			listOut.add(prestataire);
			
			return listOut;

		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		}

	}

}
