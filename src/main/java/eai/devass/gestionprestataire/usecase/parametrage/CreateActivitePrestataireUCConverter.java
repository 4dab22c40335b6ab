package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Classe de conversion de domaine d'activité.
 * 
 */
public class CreateActivitePrestataireUCConverter extends ValueObjectConverterAbst {
	ConverterTools	converterTools	= ConverterTools.getInstance();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		// Only code, libelle and mode are copied. The mode decides in the use case between
		// creation and a libelle change.
		DomaineActiviteVO activiteVO = (DomaineActiviteVO) vo;
		try {
			DomaineActivite activite = new DomaineActivite();
			// On definit le code, le libelle et le mode de l'activité

			activite.setCode(activiteVO.getCode());
			activite.setLibelle(activiteVO.getLibelle());
			activite.setMode(activiteVO.getMode());
			if (activiteVO.getCode() != null) {
				activite.setCode(activiteVO.getCode());
			}
			listOut.add(activite);
			return listOut;
		} catch (Exception e) { // Si une exception est lévée alors on la converti en validation exception
			// Failures inside the block become a ValidationUnitaireException. The cast above runs
			// outside it and is not wrapped.
			throw new ValidationUnitaireException(e.getMessage());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Object doConvertItemsToValueObject(List arg0) {

		// This use case returns only message items, so there is nothing to convert back.
		return null;
	}

}
