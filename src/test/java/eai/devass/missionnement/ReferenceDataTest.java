/*
 * Covers the generic reference-data use cases on mission natures and their links to references:
 * create, update, search, consult, and bulk create, update and delete of bridge relations. Each
 * test first creates its own nature with a distinct label and then reads it back, so the counts
 * refer only to rows that test made. The date filter of 346 is checked by one link whose end date
 * is already past. The last tests check refusals by business rules and that every reference screen
 * returns at least one non-empty list.
 */
package eai.devass.missionnement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import eai.devass.missionnement.services.pub.IServiceNatureMissionReference;
import eai.devass.missionnement.services.pub.IServices;
import eai.devass.missionnement.valueobjects.parametrage.ConventionPrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.ConventionVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.ListEntiteRelationBridgeVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionReferenceVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.ReferenceVO;

/**
 * Generic reference data (300, 400, 500, 501, bridges 301/302/303), the reference screens and
 * the references of a mission nature (346, RMI natureMissionReference); the business rule of an entity
 * rejecting a bad one.
 */
public class ReferenceDataTest extends JobTestBase {

	/**
	 * Valid from 2020 to 2099 in dd/MM/yyyy, so a new nature is current. Domain M is checked again
	 * after consultation.
	 */
	private static NatureMissionVO nature(String libelle) {
		NatureMissionVO vo = new NatureMissionVO();
		vo.setLibelle(libelle);
		vo.setRefDomaineActivite(new DomaineActiviteVO("M"));
		vo.setDateDebutValidite("01/01/2020");
		vo.setDateFinValidite("31/12/2099");
		return vo;
	}

	private static NatureMissionReferenceVO lien(String idNature, String idReference, String debut, String fin) {
		NatureMissionReferenceVO vo = new NatureMissionReferenceVO();
		vo.setRefNatureMission(new NatureMissionVO(idNature));
		ReferenceVO reference = new ReferenceVO();
		reference.setId(idReference);
		vo.setRefReference(reference);
		vo.setDateDebutValidite(debut);
		vo.setDateFinValidite(fin);
		return vo;
	}

	/**
	 * The bridge class tells the bulk use cases which relation entity the untyped list holds.
	 */
	private static ListEntiteRelationBridgeVO liens(NatureMissionReferenceVO... vos) {
		ListEntiteRelationBridgeVO list = new ListEntiteRelationBridgeVO();
		list.setClassEntiteRelationBridge(NatureMissionReferenceVO.class);
		List entites = new ArrayList();
		for (NatureMissionReferenceVO vo : vos) {
			entites.add(vo);
		}
		list.setEntitesRelationBridge(entites);
		return list;
	}

	/** Create (300), update (400), search (500) and consult (501) a mission nature. */
	@Test
	public void createUpdateSearchConsult() throws Exception {
		// Use case 300 returns the created nature with its generated id.
		NatureMissionVO cree = (NatureMissionVO) ok(invoke(nature("Nature T32"), "300", GESTIONNAIRE)).getValueObject();
		assertNotNull(cree.getId());

		// The object returned by the create is modified in place and sent back with 400, so it
		// keeps its id.
		cree.setLibelle("Nature T32 modifiée");
		ok(invoke(cree, "400", GESTIONNAIRE));

		NatureMissionVO critere = new NatureMissionVO();
		critere.setLibelle("Nature T32 modifiée");
		// Exactly one row is expected, which relies on the modified label being unique in the
		// data.
		List found = (List) ok(invoke(critere, "500", GESTIONNAIRE)).getValueObject();
		assertEquals(1, found.size());

		// Only the id is set on the criterion of 501.
		NatureMissionVO lu = (NatureMissionVO) ok(invoke(new NatureMissionVO(cree.getId()), "501", GESTIONNAIRE)).getValueObject();
		assertEquals("Nature T32 modifiée", lu.getLibelle());
		assertEquals("M", lu.getRefDomaineActivite().getCode());
	}

	/** Bulk bridge relations: create two links of a nature (301), one of them expired; all its links
	 * over RMI natureMissionReference (500), the ones valid today (346); update them (303), delete one (302). */
	@Test
	public void bulkBridgeRelationsAndTheCurrentReferences() throws Exception {
		String id = ((NatureMissionVO) ok(invoke(nature("Nature T32 liens"), "300", GESTIONNAIRE)).getValueObject()).getId();
		// Two links: reference 1 valid until 2098, and reference 2 that ended on 31/12/2020 and is
		// therefore expired.
		ok(invoke(liens(lien(id, "1", "01/01/2020", "31/12/2098"), lien(id, "2", "01/01/2020", "31/12/2020")), "301", GESTIONNAIRE));
		NatureMissionReferenceVO critere = new NatureMissionReferenceVO();
		critere.setRefNatureMission(new NatureMissionVO(id));

		IServiceNatureMissionReference service = rmi(IServiceNatureMissionReference.class, IServices.NATURE_MISSION_REFERENCE);
		// The RMI search returns both links whatever their dates, while 346 keeps only the one
		// valid today, reference 1.
		List<NatureMissionReferenceVO> found = (List<NatureMissionReferenceVO>) ok(service.getReference(critere, GESTIONNAIRE)).getValueObject();
		assertEquals(2, found.size());
		List<NatureMissionReferenceVO> actives = (List<NatureMissionReferenceVO>) ok(invoke(critere, "346", GESTIONNAIRE)).getValueObject();
		assertEquals(1, actives.size());
		assertEquals("1", actives.get(0).getRefReference().getId());

		// The first link found gets a new end date. Sent with a new link to reference 3 through
		// 303, the existing link is updated and the new one created: 2 + 1 = 3 rows.
		NatureMissionReferenceVO premier = found.get(0);
		premier.setDateFinValidite("30/06/2098");
		ok(invoke(liens(premier, lien(id, "3", "01/01/2020", "31/12/2098")), "303", GESTIONNAIRE));
		assertEquals(3, ((List) ok(invoke(critere, "500", GESTIONNAIRE)).getValueObject()).size());

		// Deleting one link through 302 leaves 2 rows, whichever of the first two links the search
		// put first.
		ok(invoke(liens(premier), "302", GESTIONNAIRE));
		assertEquals(2, ((List) ok(invoke(critere, "500", GESTIONNAIRE)).getValueObject()).size());
	}

	/** The entity's business rule (ConventionPrestataireBR) refuses a convention link to an unknown
	 * provider; the default rule refuses validity dates in the wrong order. */
	@Test
	public void businessRuleRejectsABadEntity() throws Exception {
		// Convention 1 linked to provider X9999, which does not exist, so the create fails with
		// EXP_CREATE_RELATION_FAILED.
		ConventionPrestataireVO lien = new ConventionPrestataireVO();
		lien.setRefConvention(new ConventionVO("1"));
		lien.setRefPrestataire(new PrestataireVO("X9999"));
		lien.setDateDebutValidite("01/01/2020");
		lien.setDateFinValidite("31/12/2098");
		assertEquals("EXP_CREATE_RELATION_FAILED", code(invoke(lien, "300", GESTIONNAIRE)));

		NatureMissionVO dates = nature("Nature T32 dates");
		// Start 2030 comes after end 2020, which gives EXP_DATES_VALIDITE_NOT_VALIDE.
		dates.setDateDebutValidite("01/01/2030");
		dates.setDateFinValidite("01/01/2020");
		assertEquals("EXP_DATES_VALIDITE_NOT_VALIDE", code(invoke(dates, "300", GESTIONNAIRE)));
	}

	/** Each reference screen answers its lists. */
	@Test
	public void referenceScreens() throws Exception {
		// Every screen answers a map of lists and passes when at least one list is non-empty. The
		// code is the assertion message, so a failure names the screen. A map value that is not a
		// List makes the cast throw.
		String[] codes = { "200", "201", "202", "203", "204", "205", "206", "207", "210", "213" };
		for (String code : codes) {
			Map listes = (Map) ok(invoke(new PrestataireVO(), code, GESTIONNAIRE)).getValueObject();
			boolean rempli = false;
			for (Object liste : listes.values()) {
				rempli |= !((List) liste).isEmpty();
			}
			assertTrue(code, rempli);
		}
	}
}
