/*
 * Checks the field validation applied when an entity is created with use case 300. A validity
 * threshold with a missing codeProfil must be refused as a required field, and one with a
 * non-numeric valorisationMax as an invalid type. For each case the first message's code and its
 * label are checked; the label quotes the field name and the entity name without its VO suffix.
 */
package eai.devass.missionnement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.SeuilValidationVO;
import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;

/** Rules the jobs rest on: @Validate checks (through CreateEntiteUCConverter) and their labels with values. */
public class RulesTest extends JobTestBase {

	/**
	 * valorisationMax is a String, so a non-numeric text can reach the type check.
	 */
	private static SeuilValidationVO seuil(String codeProfil, String valorisationMax) {
		SeuilValidationVO vo = new SeuilValidationVO();
		vo.setCodeProfil(codeProfil);
		vo.setRefProfil(new Profil("4"));
		vo.setValorisationMax(valorisationMax);
		vo.setRefDomaineActivite(new DomaineActiviteVO("M"));
		vo.setCodeEntite("W9560");
		vo.setDateDebutValidite("01/01/2024");
		vo.setDateFinValidite("31/12/2099");
		vo.setRefActivitePrestataire(null);
		vo.setRefNatureMission(null);
		return vo;
	}

	/**
	 * Only the first message is checked, so other messages in the result do not affect the
	 * assertions.
	 */
	private static IMessageItem firstMessage(IResult result) {
		return (IMessageItem) result.getMessagesItem().get(0);
	}

	@Test
	public void annotatedFieldsAreCheckedAndTheLabelTakesTheirNames() throws Exception {
		// A null codeProfil, with every other field filled, makes the required-field check the
		// first one to fail.
		IMessageItem manquant = firstMessage(invoke(seuil(null, "1500"), "300", GESTIONNAIRE));
		assertEquals("EXP_CHAMP_REQUIRED", manquant.getCodeMessage());
		assertEquals("Le champ codeProfil de SeuilValidation est obligatoire.", manquant.getLibelleMessage());

		IMessageItem mauvaisType = firstMessage(invoke(seuil("4", "mille"), "300", GESTIONNAIRE));
		assertEquals("EXP_CHAMP_TYPE_NOTVALIDE", mauvaisType.getCodeMessage());
		assertEquals("La valeur du champ valorisationMax de SeuilValidation n'est pas valide.", mauvaisType.getLibelleMessage());
	}
}
