package eai.devass.missionnement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.SeuilValidationVO;
import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;

/** Rules the jobs rest on: @Validate checks (through CreateEntiteUCConverter), labels with values, VO <-> BO conversion. */
public class RulesTest extends JobTestBase {

	private static SeuilValidationVO seuil(String codeProfil, String valorisationMax, String codeEntite) {
		SeuilValidationVO vo = new SeuilValidationVO();
		vo.setCodeProfil(codeProfil);
		vo.setRefProfil(new Profil("4"));
		vo.setValorisationMax(valorisationMax);
		vo.setRefDomaineActivite(new DomaineActiviteVO("M"));
		vo.setCodeEntite(codeEntite);
		vo.setDateDebutValidite("01/01/2024");
		vo.setDateFinValidite("31/12/2099");
		vo.setRefActivitePrestataire(null);
		vo.setRefNatureMission(null);
		return vo;
	}

	private static IMessageItem firstMessage(IResult result) {
		return (IMessageItem) result.getMessagesItem().get(0);
	}

	@Test
	public void annotatedFieldsAreCheckedAndTheLabelTakesTheirNames() throws Exception {
		IMessageItem manquant = firstMessage(invoke(seuil(null, "1500", "W9560"), "300", GESTIONNAIRE));
		assertEquals("EXP_CHAMP_REQUIRED", manquant.getCodeMessage());
		assertEquals("Le champ codeProfil de SeuilValidation est obligatoire.", manquant.getLibelleMessage());

		IMessageItem mauvaisType = firstMessage(invoke(seuil("4", "mille", "W9560"), "300", GESTIONNAIRE));
		assertEquals("EXP_CHAMP_TYPE_NOTVALIDE", mauvaisType.getCodeMessage());
		assertEquals("La valeur du champ valorisationMax de SeuilValidation n'est pas valide.", mauvaisType.getLibelleMessage());
	}

	@Test
	public void aValueObjectBecomesAnEntityAndComesBack() throws Exception {
		String entite = "T" + (System.nanoTime() % 100000);
		SeuilValidationVO cree = (SeuilValidationVO) ok(invoke(seuil("4", "1500.5", entite), "300", GESTIONNAIRE)).getValueObject();
		assertNotNull(cree.getId());

		SeuilValidationVO parId = new SeuilValidationVO();
		parId.setId(cree.getId());
		SeuilValidationVO lu = (SeuilValidationVO) ok(invoke(parId, "501", GESTIONNAIRE)).getValueObject();
		assertEquals(1500.5, Double.parseDouble(lu.getValorisationMax()), 0.001);
		assertEquals("M", lu.getRefDomaineActivite().getCode());
		assertEquals("4", lu.getRefProfil().getCode());
		assertEquals(entite, lu.getCodeEntite());
	}
}
