/*
 * Turns the result items of EditionLettreInstructionUC back into a new EditionLIVO that carries
 * only the PDF bytes, while the opposite direction returns an empty list.
 */
package eai.devass.missionnement.usecase.edition;

import eai.devass.missionnement.valueobjects.edition.EditionLIVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class EditionLettreInstructionUCConverter extends ValueObjectConverterAbst {

	/*
	 * Pas besoin d'implementer cette methode
	 */
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listRes = new ArrayList();

		return listRes;
	}

	public Object doConvertItemsToValueObject(List listeItems) {

		EditionLIVO impressionVO = new EditionLIVO();

		// Expects the first item to be the byte array the use case adds; an empty list makes
		// get(0) throw IndexOutOfBoundsException.
		byte[] bytePDF = (byte[]) listeItems.get(0);
		
		impressionVO.setPdfBytes(bytePDF);

		return impressionVO;

	}

}
