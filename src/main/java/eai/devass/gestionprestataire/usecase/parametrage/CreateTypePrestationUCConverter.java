/*
 * Maps a TypePrestationVO onto a new TypePrestation for the type-prestation use case. The reverse
 * direction returns null.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.valueobjects.parametrage.TypePrestationVO;
import eai.devass.missionnement.utils.ConverterTools;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class CreateTypePrestationUCConverter extends ValueObjectConverterAbst {
	ConverterTools converterTools = ConverterTools.getInstance();

	/**
	 * Always returns null, so nothing is converted back for display.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		TypePrestationVO typePrestationVO = (TypePrestationVO) vo;

		try {
			TypePrestation typePrestation = new TypePrestation();

			// The id and mode are copied only when non-null, so a VO without an id yields an
			// object with its id unset. A non-numeric id throws NumberFormatException, which is
			// caught below.
			if (typePrestationVO.getId() != null) {
				typePrestation.setId(Long.valueOf(typePrestationVO.getId()));
			}
			if (typePrestationVO.getMode() != null) {
				typePrestation.setMode(typePrestationVO.getMode());
			}

			typePrestation.setLibelle(typePrestationVO.getLibelle());

			listOut.add(typePrestation);

			return listOut;
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}
	}
}
