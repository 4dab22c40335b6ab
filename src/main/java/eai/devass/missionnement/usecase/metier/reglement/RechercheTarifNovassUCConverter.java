/*
 * Converts between a TarifPrestationNovassVO search and TarifPrestationNovass business objects. On
 * the way in, doConvertValueObjectToItems validates the VO and builds one TarifPrestationNovass
 * criteria object from its provider code and type. On the way out, doConvertItemsToValueObject
 * maps each TarifPrestationNovass found to a TarifPrestationNovassVO through
 * convertirTarifPrestationNovassBO and returns them in a map.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.TarifPrestationNovass;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.ValidateTools;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * 
 * concrete Converter RechercheTarifNovassUCConverter<br/>
 * 
 */
public class RechercheTarifNovassUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	public Object doConvertItemsToValueObject(List listeItems) {
		// Null or empty input gives null, not an empty map.
		if ((listeItems == null) || (listeItems.isEmpty())) {
			return null;
		} else {
			Map map = new HashMap();
			TarifPrestationNovassVO tarifPrestationNovassVO = null;
			List listTarifNovassVO = new ArrayList();
			try {
				// The first item must be the list of TarifPrestationNovass returned by the search.
				List listTarifPrestationNovass = (List)listeItems.get(0);
				for (Iterator iter = listTarifPrestationNovass.iterator(); iter.hasNext();) {
					TarifPrestationNovass tarifPrestationNovass = (TarifPrestationNovass) iter.next();
					tarifPrestationNovassVO = convertirTarifPrestationNovassBO(tarifPrestationNovass);
					listTarifNovassVO.add(tarifPrestationNovassVO);
				}

				// The key comes from the VO's class name, giving "listTarifPrestationNovassVO". An
				// empty search leaves the map empty.
				if (listTarifNovassVO != null && !listTarifNovassVO.isEmpty()) {
					map.put("list" + ((TarifPrestationNovassVO)listTarifNovassVO.get(0)).getClass().getSimpleName(), listTarifNovassVO);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return map;
		}
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		TarifPrestationNovassVO rechercheTarifV0 = (TarifPrestationNovassVO) vo;
		List listOut = new  ArrayList();


		try {

			// If validation fails, no criteria object is built. ValidationUnitaireException and
			// FonctionnelleException pass through as thrown, and anything else becomes a
			// ValidationException.
			ValidateTools.getInstance().validateVO(rechercheTarifV0, Validate.Context.ALL);
			// Only the provider code and provider type are copied as search criteria.
			TarifPrestationNovass prestataireBO = new TarifPrestationNovass();
			prestataireBO.setCodePrestataire(rechercheTarifV0.getCodePrestataire()) ;
			prestataireBO.setTypePrestataire(rechercheTarifV0.getTypePrestataire());
			listOut.add(prestataireBO);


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

	/**
	 * Copies DateModification, MontantHonoraire, SeuilMax and TypePrestataire, each only when it
	 * is non-null. The provider code is not copied back.
	 */
	public TarifPrestationNovassVO convertirTarifPrestationNovassBO(TarifPrestationNovass tarifPrestationNovass)
	throws Exception
	{
		TarifPrestationNovassVO rechercheTarifNovassVO = new TarifPrestationNovassVO();


		if (tarifPrestationNovass.getDateModification() != null)
			rechercheTarifNovassVO.setDateModification(tarifPrestationNovass.getDateModification());
		if (tarifPrestationNovass.getMontantHonoraire() != null)
			rechercheTarifNovassVO.setMontantHonoraire(tarifPrestationNovass.getMontantHonoraire());
		if (tarifPrestationNovass.getSeuilMax() != null)
			rechercheTarifNovassVO.setSeuilMax(tarifPrestationNovass.getSeuilMax());
		if (tarifPrestationNovass.getTypePrestataire() != null)
			rechercheTarifNovassVO.setTypePrestataire(tarifPrestationNovass.getTypePrestataire());

		return rechercheTarifNovassVO;
	}
}
