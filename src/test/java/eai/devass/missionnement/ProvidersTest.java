/*
 * Exercises provider lookups end to end, over the RMI services obtained from JobTestBase and
 * through use-case codes sent to the facade. Read-only searches check fixed rows of the test data
 * (M0001 to M0003, cities 001 and 002, entity W9560). The Novass tests write tariffs first and
 * then read them back. The rotation tests depend on the server keeping each queue's order between
 * two calls, so the calls inside one test must stay in sequence. Value objects returned over RMI
 * are sometimes read by reflection because some fields have no getter.
 */
package eai.devass.missionnement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import eai.devass.missionnement.services.pub.IServiceAffectationAutomatiquePrestataire;
import eai.devass.missionnement.services.pub.IServiceGestionPrestataireProvisoire;
import eai.devass.missionnement.services.pub.IServices;
import eai.devass.missionnement.valueobjects.metier.ActiviteNovassVO;
import eai.devass.missionnement.valueobjects.metier.PrestataireMedecinVO;
import eai.devass.missionnement.valueobjects.metier.SitePrestationNovassVO;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.ConventionPrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireDetailVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.ProvisoirePrestataireDetailVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;
import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Provider searches and the Novass network through the RMI services gestionPrestataire and
 * affectationAutomatique, provider consultation (348) and providers under a current convention (345) through
 * the facade.
 */
public class ProvidersTest extends JobTestBase {

	/**
	 * A fresh RMI lookup on each call; no stub is cached between tests.
	 */
	private static IServiceGestionPrestataireProvisoire gestion() throws Exception {
		return rmi(IServiceGestionPrestataireProvisoire.class, IServices.GESTION_PRESTATAIRE);
	}

	private static IServiceAffectationAutomatiquePrestataire affectation() throws Exception {
		return rmi(IServiceAffectationAutomatiquePrestataire.class, IServices.AFFECTATION_AUTOMATIQUE);
	}

	/**
	 * Builds a Novass tariff with a fixed fee of 250. A null activity leaves the activity list
	 * unset instead of holding a null entry, so the same builder serves both for saving and as a
	 * search criterion.
	 */
	private static TarifPrestationNovassVO tarif(String codePrestataire, String type, double seuil, String ville, String activite) {
		TarifPrestationNovassVO vo = new TarifPrestationNovassVO();
		vo.setCodePrestataire(codePrestataire);
		vo.setTypePrestataire(type);
		vo.setSeuilMax(seuil);
		vo.setMontantHonoraire(250d);
		VilleVO refVille = new VilleVO();
		refVille.setCode(ville);
		vo.setRefVille(refVille);
		if (activite != null) {
			ActiviteNovassVO act = new ActiviteNovassVO();
			act.setIdActivite(activite);
			List<ActiviteNovassVO> acts = new ArrayList<ActiviteNovassVO>();
			acts.add(act);
			vo.setListActivite(acts);
		}
		return vo;
	}

	/** A field of a value object that has no getter for it (what an RMI client receives). */
	private static Object champ(Object vo, String nom) throws Exception {
		// getDeclaredField searches only the object's own class, so a field declared in a
		// superclass raises NoSuchFieldException. setAccessible is needed because the field is
		// private.
		java.lang.reflect.Field champ = vo.getClass().getDeclaredField(nom);
		champ.setAccessible(true);
		return champ.get(vo);
	}

	/** Over RMI gestionPrestataire: 344 (chercherPrestataire, the legacy list/detail API, the batch
	 * positioning), 351 (doctors with a speciality) and the provider cities (500 on VilleVO). */
	@Test
	public void searchProvidersOverRmi() throws Exception {
		IServiceGestionPrestataireProvisoire service = gestion();

		// Exactly one detail row is expected for the full code M0001.
		List<PrestataireDetailVO> found = (List<PrestataireDetailVO>) ok(service.chercherPrestataire(new PrestataireVO("M0001"), GESTIONNAIRE)).getValueObject();
		assertEquals(1, found.size());
		assertEquals("CABINET ATLAS", found.get(0).getNomRaisonSocial());
		assertEquals("Casablanca", found.get(0).getLibelleVille());
		assertEquals("3", champ(found.get(0), "typeRelationCompagnie"));
		assertEquals(Boolean.TRUE, found.get(0).getEtatConnexion());

		// Fully qualified because the parametrage PrestataireVO imported above has the same simple
		// name.
		eai.devass.missionnement.valueobjects.old.PrestataireVO critere = new eai.devass.missionnement.valueobjects.old.PrestataireVO();
		// A partial code, for which the assertion below expects at least three rows (M0001, M0002
		// and M0003 all start with it).
		critere.setCodetechnique("M000");
		List legacy = service.getListPrestataires(critere, GESTIONNAIRE);
		assertTrue(legacy.size() >= 3);

		eai.devass.missionnement.valueobjects.old.PrestataireDetailVO detail = service.getPrestataireDetailParCodeTech("M0003", GESTIONNAIRE);
		assertEquals("CLINIQUE DES PRINCES", detail.getNom());
		assertEquals("002", detail.getCodeVille());
		assertEquals("3", champ(detail, "modeReglement"));
		assertEquals("011780000012345678909012", champ(detail, "rib"));

		// The second argument is left null; the result is cast straight to the provisional detail
		// type.
		ProvisoirePrestataireDetailVO provisoire = (ProvisoirePrestataireDetailVO) ok(
				service.chercherPrestataireBacthPositionnement("M0002", null, GESTIONNAIRE)).getValueObject();
		assertEquals("M0002", champ(provisoire, "code"));

		PrestataireVO medecins = new PrestataireVO();
		medecins.getRefVille().setCode("001");
		List<String> codes = new ArrayList<String>();
		// Collects only the codes, so that the assertion message shows the whole list when it
		// fails.
		for (PrestataireVO p : (List<PrestataireVO>) ok(service.chercherPrestataireMedecin(medecins, GESTIONNAIRE)).getValueObject()) {
			codes.add(p.getCode());
		}
		// M0001 must be among the doctors of city 001 and M0002 must not, so the city criterion
		// really filters.
		assertTrue(codes.toString(), codes.contains("M0001") && !codes.contains("M0002"));

		VilleVO villes = new VilleVO();
		// Cities are filtered by country code; both Casablanca and Rabat must appear.
		villes.getRefPays().setCode("MA");
		List<String> libelles = new ArrayList<String>();
		for (VilleVO ville : (List<VilleVO>) ok(service.list_villes_prestataires(villes, GESTIONNAIRE)).getValueObject()) {
			libelles.add(ville.getLibelle());
		}
		assertTrue(libelles.toString(), libelles.contains("Casablanca") && libelles.contains("Rabat"));
	}

	/** The search paged (facade, the RMI service sends no pager): one page and the total count in the
	 * pager; a pager without size is refused. */
	@Test
	public void pagedSearchCountsAllRows() throws Exception {
		// Page 0 with a page size of 1. The returned page holds one row, while getNbrLignes in the
		// returned pager counts every match of M000 (at least three).
		PagerVO pager = new PagerVO();
		pager.setNumPage(0);
		pager.setPageSize(1);
		HashMap params = new HashMap();
		params.put("pager", pager);
		PrestataireVO critere = new PrestataireVO("M000");
		Map page = (Map) ok(invoke(critere, "344", params, GESTIONNAIRE)).getValueObject();
		assertEquals(1, ((List) page.get("listPrestataireDetailVO")).size());
		assertTrue(((PagerVO) page.get("pager")).getNbrLignes() >= 3);

		// Replaces the pager in the same params map with one that has no page size, so the same
		// search is refused with EXP_PAGER_PAGE_SIZE_OBLIGATOIRE.
		PagerVO sansTaille = new PagerVO();
		sansTaille.setNumPage(0);
		params.put("pager", sansTaille);
		IResult refused = invoke(critere, "344", params, GESTIONNAIRE);
		assertEquals("EXP_PAGER_PAGE_SIZE_OBLIGATOIRE", code(refused));
	}

	/** 348 consults one provider by code; without a code the request is refused. */
	@Test
	public void consultOneProvider() throws Exception {
		PrestataireDetailVO detail = (PrestataireDetailVO) ok(invoke(new PrestataireVO("M0002"), "348", GESTIONNAIRE)).getValueObject();
		assertEquals("CABINET ZERKTOUNI", detail.getNomRaisonSocial());
		assertEquals("011780000012345678905678", detail.getNumeroRib());
		assertEquals("1", detail.getIdActivite());

		// An empty PrestataireVO carries no code, so 348 must return error messages rather than a
		// detail.
		assertTrue(invoke(new PrestataireVO(), "348", GESTIONNAIRE).hasErrorMessages());
	}

	/** 345 lists the providers whose convention with the entity is valid today, not the expired ones. */
	@Test
	public void providersUnderACurrentConvention() throws Exception {
		ConventionPrestataireVO critere = new ConventionPrestataireVO();
		// Convention entity W9560. M0001 and M0002 have conventions that are valid today, while
		// M0003 must be excluded.
		critere.getRefConvention().setCodeEntite("W9560");
		List<PrestataireVO> found = (List<PrestataireVO>) ok(invoke(critere, "345", GESTIONNAIRE)).getValueObject();
		List<String> codes = new ArrayList<String>();
		for (PrestataireVO p : found) {
			codes.add(p.getCode());
		}
		assertTrue(codes.toString(), codes.contains("M0001") && codes.contains("M0002"));
		assertFalse(codes.toString(), codes.contains("M0003"));
	}

	/** The Novass network over RMI: save a tariff (706), find it by type and threshold (349), by provider
	 * (350), by type and city (352), the Novass activities (708), then delete it (707). */
	@Test
	public void novassNetworkOverRmi() throws Exception {
		IServiceGestionPrestataireProvisoire service = gestion();
		// Two T31 tariffs with threshold 777 are saved, M0002 in city 002 and M0001 in city 001.
		// The returned M0002 tariff keeps its generated id, which is used later to delete it.
		TarifPrestationNovassVO nouveau = (TarifPrestationNovassVO) ok(
				service.savePrestataireNovass(tarif("M0002", "T31", 777d, "002", "1"), GESTIONNAIRE)).getValueObject();
		assertNotNull(nouveau.getId());
		ok(service.savePrestataireNovass(tarif("M0001", "T31", 777d, "001", "1"), GESTIONNAIRE));

		TarifPrestationNovassVO parSeuil = new TarifPrestationNovassVO();
		parSeuil.setTypePrestataire("T31");
		parSeuil.setSeuilMax(777d);
		Map map = (Map) ok(service.chercherPrestataireNovass(parSeuil, GESTIONNAIRE)).getValueObject();
		List tarifs = (List) map.get("listTarifPrestationNovassVO");
		// Exactly the two tariffs just saved are expected for type T31 and threshold 777. Their
		// order is not assumed, so the codes are joined and checked with contains.
		assertEquals(2, tarifs.size());
		String codes = ((TarifPrestationNovassVO) tarifs.get(0)).getCodePrestataire() + "," + ((TarifPrestationNovassVO) tarifs.get(1)).getCodePrestataire();
		assertTrue(codes, codes.contains("M0002") && codes.contains("M0001"));

		TarifPrestationNovassVO parPrestataire = new TarifPrestationNovassVO();
		parPrestataire.setCodePrestataire("M0001");
		map = (Map) ok(service.chercherListSiteByPrestataireNovass(parPrestataire, GESTIONNAIRE)).getValueObject();
		assertEquals("Cabinet Atlas - Casablanca", ((SitePrestationNovassVO) ((List) map.get("listSitePrestationNovassVO")).get(0)).getSitePrestataire());

		// Null provider code, null activity and a threshold of 0. Only type T31 and city 002
		// remain as criteria, which match the single M0002 tariff.
		TarifPrestationNovassVO parVille = tarif(null, "T31", 0, "002", null);
		map = (Map) ok(service.chercherMedecinByCodeVilleAndTypeM(parVille, GESTIONNAIRE)).getValueObject();
		assertEquals(1, ((List) map.get("listTarifPrestationNovassVO")).size());

		ActivitePrestataireVO domaine = new ActivitePrestataireVO();
		domaine.getRefDomaineActivite().setCode("M");
		// Domain M must yield Novass activities, while domain Z yields the
		// AUCUN_ACTIVITE_NE_REPOND_AU_CRITERE code instead of an empty list.
		map = (Map) ok(affectation().listActivitieNovass(domaine, GESTIONNAIRE)).getValueObject();
		assertFalse(((List) map.get("listActivitePrestataireVO")).isEmpty());
		domaine.getRefDomaineActivite().setCode("Z");
		assertEquals("AUCUN_ACTIVITE_NE_REPOND_AU_CRITERE", code(affectation().listActivitieNovass(domaine, GESTIONNAIRE)));

		// Removes the M0002 tariff. The same city 002 search then returns an empty map, not a map
		// holding an empty list.
		ok(service.deletePrestataireNovass(nouveau, GESTIONNAIRE));
		map = (Map) ok(service.chercherMedecinByCodeVilleAndTypeM(parVille, GESTIONNAIRE)).getValueObject();
		assertTrue(map.isEmpty());
	}

	/** 709 gives the doctor of lowest rank and sends him to the back of the queue. */
	@Test
	public void doctorByLowestRankRotates() throws Exception {
		PrestataireVO critere = new PrestataireVO();
		critere.getRefVille().setCode("001");
		critere.getRefActivite().getRefDomaineActivite().setCode("M");
		// Two calls in a row with the same criteria. The first doctor is moved to the back, so the
		// second call must return a different one, which needs at least two doctors in city 001
		// for domain M.
		PrestataireMedecinVO premier = (PrestataireMedecinVO) ok(gestion().prestataireNovassByIndexMin(critere, GESTIONNAIRE)).getValueObject();
		PrestataireMedecinVO second = (PrestataireMedecinVO) ok(gestion().prestataireNovassByIndexMin(critere, GESTIONNAIRE)).getValueObject();
		assertNotNull(premier.getCodePrestataire());
		assertFalse(premier.getCodePrestataire().equals(second.getCodePrestataire()));
	}

	/** 912 picks the first provider of the city and activity, then puts it last (round robin); none
	 * matching is an error. */
	@Test
	public void automaticChoiceRoundRobin() throws Exception {
		IServiceGestionPrestataireProvisoire service = gestion();
		// Two R912 tariffs for activity 13 in city 002 form the queue used by the automatic
		// choice.
		ok(service.savePrestataireNovass(tarif("M0001", "R912", 100d, "002", "13"), GESTIONNAIRE));
		ok(service.savePrestataireNovass(tarif("M0002", "R912", 100d, "002", "13"), GESTIONNAIRE));
		// The request has no provider code and no type, so only the city and activity select
		// providers.
		TarifPrestationNovassVO demande = tarif(null, null, 0, "002", "13");

		// With exactly two matching providers A and B, the queue [A,B] gives A and becomes [B,A];
		// the next call gives B and restores [A,B]; the third gives A again. Hence first differs
		// from second and third equals first.
		TarifPrestationNovassVO premier = (TarifPrestationNovassVO) ok(affectation().affectationAutomatique(demande, GESTIONNAIRE)).getValueObject();
		TarifPrestationNovassVO second = (TarifPrestationNovassVO) ok(affectation().affectationAutomatique(demande, GESTIONNAIRE)).getValueObject();
		TarifPrestationNovassVO troisieme = (TarifPrestationNovassVO) ok(affectation().affectationAutomatique(demande, GESTIONNAIRE)).getValueObject();
		assertFalse(premier.getCodePrestataire().equals(second.getCodePrestataire()));
		assertEquals(premier.getCodePrestataire(), troisieme.getCodePrestataire());

		// City 000 has no provider for activity 13, so the answer is an error code and not a
		// value.
		IResult aucun = affectation().affectationAutomatique(tarif(null, null, 0, "000", "13"), GESTIONNAIRE);
		assertEquals("AUCUN_PRESTATAIRE_NE_REPOND_AU_CRITERE", code(aucun));
	}
}
