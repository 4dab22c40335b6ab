package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

/**
 * La mission refusée est désignée par son identifiant ; le motif de refus est obligatoire.
 */
public class RefuserMissionUCConverter extends ValueObjectConverterAbst {

	public Object doConvertItemsToValueObject(List listeItems) {
		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		MissionVO missionVO = (MissionVO) vo;
		if (StringUtils.isEmpty(missionVO.getId()))
			throw new ValidationUnitaireException("EXP_MISSION_REQUIRED");
		if (!StringUtils.isNumeric(missionVO.getId()))
			throw new ValidationUnitaireException("EXP_NUMERO_MISSION_NOT_VALIDE");
		if (StringUtils.isBlank(missionVO.getMotifRefus()))
			throw new ValidationUnitaireException("EXP_MOTIF_REFUS_REQUIRED");
		listOut.add(new Mission(Long.valueOf(missionVO.getId())));
		return listOut;
	}
}
