package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

/**
 * La mission à valider est désignée par son identifiant ; la mission validée est rendue en
 * MissionVO.
 */
public class ValidateMissionUCConverter extends ValueObjectConverterAbst {

	ConverterMetier converterMetier = ConverterMetier.getInstance();

	public Object doConvertItemsToValueObject(List listeItems) {
		if (listeItems == null || listeItems.isEmpty())
			return null;
		MissionVO missionVO = null;
		try {
			missionVO = converterMetier.convertirMissionBO((Mission) listeItems.get(0));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return missionVO;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		MissionVO missionVO = (MissionVO) vo;
		if (StringUtils.isEmpty(missionVO.getId()))
			throw new ValidationUnitaireException("EXP_MISSION_REQUIRED");
		if (!StringUtils.isNumeric(missionVO.getId()))
			throw new ValidationUnitaireException("EXP_NUMERO_MISSION_NOT_VALIDE");
		listOut.add(new Mission(Long.valueOf(missionVO.getId())));
		return listOut;
	}
}
