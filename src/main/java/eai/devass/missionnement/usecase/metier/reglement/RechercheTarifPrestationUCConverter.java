/*
 * Validates a list of RechercheTarifVO before a tariff search and passes the search results back
 * unchanged. doConvertValueObjectToItems checks each search VO in order with context ALL.
 * doConvertItemsToValueObject returns the first item, the TarifPrestationVO list.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.ValidateTools;
import eai.devass.missionnement.valueobjects.metier.RechercheTarifVO;
import eai.devass.missionnement.valueobjects.parametrage.TarifPrestationVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * 
 * concrete Converter RechercheTarifPrestationUCConverter<br/>
 * 
 */
public class RechercheTarifPrestationUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();

	/**
	 * Returns the first item as is, the list of TarifPrestationVO (one per search). Null or empty
	 * items are not handled.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		List<TarifPrestationVO> tarifPrestationVO = (List<TarifPrestationVO>) listeItems.get(0);
		return tarifPrestationVO;

	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		// The value object is the raw list of searches, not a single VO.
		List<RechercheTarifVO> listPrestations = (List<RechercheTarifVO>)vo;
		List listOut = null;

		try {
			// Validation stops at the first invalid search. ValidationUnitaireException and
			// FonctionnelleException propagate as thrown, and other errors become a
			// ValidationException with their message.
			for ( int i = 0 ; i <listPrestations.size() ;i++ ){
				RechercheTarifVO rechercheTarifVO = listPrestations.get(i);
				ValidateTools.getInstance().validateVO(rechercheTarifVO, Validate.Context.ALL);

			}
		}catch ( ValidationUnitaireException e) {
			e.printStackTrace();
			throw e;
		}catch (FonctionnelleException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationException(e.getMessage());
		}

		return listOut;


	}
}
