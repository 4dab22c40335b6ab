/*
 * Turns a RechercheTarifVO request into the model objects that the tariff search reads, and turns
 * its result list back into a value object. The request is validated first, and then three
 * identity-only objects are built: the provider from its code, and the service and mission nature
 * from numeric ids.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.Prestation;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.ValidateTools;
import eai.devass.missionnement.valueobjects.metier.RechercheTarifVO;
import eai.devass.missionnement.valueobjects.parametrage.TarifPrestationVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class RechercheTarifUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();

	/**
	 * Returns the first item cast to TarifPrestationVO. An empty list makes get(0) throw.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {

		return (TarifPrestationVO) listeItems.get(0);
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		RechercheTarifVO rechercheTarifV0 = (RechercheTarifVO) vo;

		List listOut = new ArrayList();

		try {
		
			// Validation runs before any parsing, so its ValidationUnitaireException is thrown on
			// unchanged.
			ValidateTools.getInstance().validateVO(rechercheTarifV0, Validate.Context.ALL);

			Prestataire prestataireBO = new Prestataire(rechercheTarifV0.getCodePrestataire());
			// The service and mission nature codes must parse as long values. A
			// NumberFormatException reaches the generic catch and becomes a ValidationException.
			Prestation prestationBO = new Prestation(Long.valueOf(Long.parseLong(rechercheTarifV0.getCodePrestation())));
			NatureMission matureMissionBO = new NatureMission(Long.valueOf(Long.parseLong(rechercheTarifV0.getCodeNatureMission())));

			listOut.add(prestataireBO);
			listOut.add(prestationBO);
			listOut.add(matureMissionBO);

		} catch (ValidationUnitaireException e) {
			e.printStackTrace();
			throw e;
		} catch (FonctionnelleException fe) {
			throw fe;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationException(e.getMessage());

		}

		return listOut;

	}

}
