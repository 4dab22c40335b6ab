/*
 * Turns a MissionVO into the single item needed for a manual reassignment: a Mission with only its
 * id, carrying a Prestataire with only its code. Both values are required. If one is missing, the
 * id is not numeric or anything else fails, the exception is printed and rethrown as a
 * ValidationUnitaireException with the original message. Codes such as NUMERO_MISSION_OBLIGATOIRE
 * therefore pass through as text.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

public class ReaffectationPrestataireUCConverter extends ValueObjectConverterAbst {

	
	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();

	public Object doConvertItemsToValueObject(List arg0) {

		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		// The cast sits outside the try, so a VO of another type is not wrapped by the catch
		// below.
		MissionVO missionVO = (MissionVO) vo;
		try {

			Mission mission = new Mission();
			
			if (!StringUtils.isNotEmpty(missionVO.getId())) {
				throw new ValidationUnitaireException("NUMERO_MISSION_OBLIGATOIRE");
			}
			// Long.valueOf rejects a non-numeric id with NumberFormatException, which is then
			// wrapped below.
			mission.setId(Long.valueOf(missionVO.getId()));
			
			Prestataire prestataire = new Prestataire();
			if (!StringUtils.isNotEmpty(missionVO.getCodePrestataire())) {
				throw new ValidationUnitaireException("PRESTATAIRE_AFFECTE_OBLIGATOIRE");
			}
			prestataire.setCode(missionVO.getCodePrestataire());
			
			// The provider travels on the mission rather than as its own item, and the use case
			// reads its code from there.
			mission.setRefPrestataire(prestataire);
			
			listOut.add(mission);

			return listOut;

		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		}

	}

}
