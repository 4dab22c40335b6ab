package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

/**
 * La mission refusée est désignée par son identifiant, comme pour la validation ; le motif de refus
 * est obligatoire.
 */
public class RefuserMissionUCConverter extends ValidateMissionUCConverter {

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = super.doConvertValueObjectToItems(vo);
		if (StringUtils.isBlank(((MissionVO) vo).getMotifRefus()))
			throw new ValidationUnitaireException("EXP_MOTIF_REFUS_REQUIRED");
		return listOut;
	}
}
