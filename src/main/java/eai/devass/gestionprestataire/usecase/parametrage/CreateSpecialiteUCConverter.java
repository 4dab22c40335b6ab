/*
 * Builds an ActivitePrestataire from an ActivitePrestataireVO, copying mode, libelle, the optional
 * id and the domain code. The reverse direction always returns an empty map.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class CreateSpecialiteUCConverter extends ValueObjectConverterAbst {
	ConverterTools	converterTools	= ConverterTools.getInstance();

	/**
	 * A new empty HashMap is returned whatever the input, so no lists are sent back to the screen.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		Map map = new HashMap();
		return map;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		ActivitePrestataireVO specialiteVO = (ActivitePrestataireVO) vo;

		ActivitePrestataire specialite = new ActivitePrestataire();
		specialite.setMode(specialiteVO.getMode());
		specialite.setLibelle(specialiteVO.getLibelle());
		// A null id leaves the id unset, as in creation; a non-numeric id throws
		// NumberFormatException, and this method has no catch block to wrap it.
		if (specialiteVO.getId() != null)
			specialite.setId(Long.valueOf(specialiteVO.getId()));
		//recuperation du code du domaine
		DomaineActivite activite = new DomaineActivite();
		// getRefDomaineActivite must not be null. The new DomaineActivite carries only the code,
		// and CreateSpecialiteUC loads the full domain by this code.
		activite.setCode(specialiteVO.getRefDomaineActivite().getCode());
		specialite.setRefDomaineActivite(activite);
		listOut.add(specialite);

		return listOut;
	}

}
