/*
 * Builds missions in distinct states and checks which work lists contain them for the manager and
 * the provider. It also checks the search over RMI with paging, filtering by state, and the
 * narrower search for the provider and an intermediary. Missions come from
 * MissionConsultationTest's helpers with dossier numbers unique to each call. The lists can hold
 * other missions as well, so assertions test membership, not sizes.
 */
package eai.devass.missionnement;

import static eai.devass.missionnement.MissionConsultationTest.creerMission;
import static eai.devass.missionnement.MissionConsultationTest.dossier;
import static eai.devass.missionnement.MissionConsultationTest.valider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import eai.devass.missionnement.services.pub.IServiceRechercheMission;
import eai.devass.missionnement.services.pub.IServices;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;
import eai.devass.missionnement.valueobjects.service.MissionATraiterVO;

/**
 * The work lists (316 + 208, 333, 334), whose native SQL joins were rewritten from Oracle (+)
 * to ANSI joins, and the mission search (320 over RMI with a pager, 343, screen 214).
 */
public class MissionListsTest extends JobTestBase {

	/**
	 * A user whose search result has no mission list at all.
	 */
	static final String INTERMEDIAIRE = "INTER001";

	/** Ids of the missions in work list `code` of `user`, and the accepted flag by id. */
	static Map<String, Boolean> liste(String code, String user) throws Exception {
		Map<String, Boolean> missions = new HashMap<String, Boolean>();
		// An empty MissionATraiterVO is sent as the criterion, so the list depends only on the
		// code and the user.
		for (Object o : (List) ok(invoke(new MissionATraiterVO(), code, user)).getValueObject()) {
			MissionATraiterVO vo = (MissionATraiterVO) o;
			// If an id appeared twice, the flag of the last occurrence would be kept.
			missions.put(vo.getNumMission(), vo.getAccepter());
		}
		return missions;
	}

	static void repondre(String id) throws Exception {
		ReponseMissionVO reponse = new ReponseMissionVO();
		reponse.setRefMission(new MissionVO(id));
		reponse.setReponse("Rapport joint");
		reponse.setMontantFacture("300");
		// The response is sent by the provider through the facade and moves an assigned mission to
		// state 3.
		ok(invoke(reponse, "331", PRESTATAIRE));
	}

	@Test
	public void listesDeTravailSelonLEtatEtLeProfil() throws Exception {
		// Four missions: one left in state 1, one accepted, one refused by the provider, and one
		// with a response that is closed later.
		String creee = creerMission(dossier("LCR"));
		String acceptee = creerMission(dossier("LAC"));
		valider(acceptee);
		ok(invoke(new MissionVO(acceptee), "318", PRESTATAIRE));
		String refusee = creerMission(dossier("LRF"));
		valider(refusee);
		MissionVO refus = new MissionVO(refusee);
		refus.setMotifRefus("Indisponible");
		ok(invoke(refus, "317", PRESTATAIRE));
		String cloturee = creerMission(dossier("LCL"));
		valider(cloturee);
		repondre(cloturee);

		// For the manager, list 316 holds the created and the refused missions but not the
		// accepted one.
		Map<String, Boolean> aTraiter = liste("316", GESTIONNAIRE);
		assertTrue(aTraiter.containsKey(creee));
		assertTrue(aTraiter.containsKey(refusee));
		assertFalse(aTraiter.containsKey(acceptee));
		Map<String, Boolean> prestataire = liste("316", PRESTATAIRE);
		// The provider sees the accepted mission with its accepted flag set, and neither the
		// refused nor the created one.
		assertEquals(Boolean.TRUE, prestataire.get(acceptee));
		assertFalse(prestataire.containsKey(refusee));
		assertFalse(prestataire.containsKey(creee));

		// List 333 holds both the accepted mission and the one with a response; the provider sees
		// the latter too.
		Map<String, Boolean> soumises = liste("333", GESTIONNAIRE);
		assertTrue(soumises.containsKey(acceptee));
		assertTrue(soumises.containsKey(cloturee));
		assertFalse(soumises.containsKey(creee));
		assertTrue(liste("333", PRESTATAIRE).containsKey(cloturee));

		ValidationHonoraireVO cloture = new ValidationHonoraireVO();
		cloture.setNumeroMission(cloturee);
		// Closure through 341 moves the mission from list 333 to list 334, for both users.
		ok(invoke(cloture, "341", GESTIONNAIRE));
		assertTrue(liste("334", GESTIONNAIRE).containsKey(cloturee));
		assertTrue(liste("334", PRESTATAIRE).containsKey(cloturee));
		assertFalse(liste("334", GESTIONNAIRE).containsKey(acceptee));
		assertFalse(liste("333", GESTIONNAIRE).containsKey(cloturee));

		Map ecran = (Map) ok(invoke(new MissionATraiterVO(), "208", GESTIONNAIRE)).getValueObject();
		assertFalse(((List) ecran.get("listEtatVO")).isEmpty());
		assertFalse(((List) ecran.get("listNatureMissionVO")).isEmpty());
	}

	@Test
	public void rechercheParRmiAvecPagerEtRestrictionDuPrestataire() throws Exception {
		String numDossier = dossier("RCH");
		// Two missions share the dossier number: the first for M0002 stays in state 1, and the
		// second for M0001 is validated to state 2.
		creerMission(numDossier, "M0002");
		String seconde = creerMission(numDossier);
		valider(seconde);
		IServiceRechercheMission recherche = rmi(IServiceRechercheMission.class, IServices.RECHERCHER_MISSION);

		MissionVO critere = new MissionVO();
		critere.setNumDossier(numDossier);
		String aujourdhui = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		// Start and end are both today in dd/MM/yyyy, so the missions created just above fall in
		// the period.
		critere.setDateDebut(aujourdhui);
		critere.setDateFin(aujourdhui);
		PagerVO pager = new PagerVO();
		pager.setNumPage(0);
		pager.setPageSize(1);
		Map resultat = (Map) ok(recherche.chercherMission(critere, pager, GESTIONNAIRE)).getValueObject();
		// With page 0 of size 1, one row is returned while the pager reports both matching
		// missions, 2 in total.
		assertEquals(1, ((List) resultat.get("listMissionVO")).size());
		assertEquals(Integer.valueOf(2), ((PagerVO) resultat.get("pager")).getNbrLignes());

		critere.setCodeEtat("2");
		// A null pager is accepted; filtering on state 2 leaves only the validated mission.
		resultat = (Map) ok(recherche.chercherMission(critere, null, GESTIONNAIRE)).getValueObject();
		List missions = (List) resultat.get("listMissionVO");
		assertEquals(1, missions.size());
		assertEquals(seconde, ((MissionVO) missions.get(0)).getId());

		MissionVO interne = new MissionVO();
		interne.setNumDossier(numDossier);
		resultat = (Map) ok(invoke(interne, "343", PRESTATAIRE)).getValueObject();
		missions = (List) resultat.get("listMissionVO");
		// Searching as the provider returns only the second mission, not the first one made for
		// M0002.
		assertEquals(1, missions.size());
		assertEquals(seconde, ((MissionVO) missions.get(0)).getId());
		resultat = (Map) ok(invoke(interne, "343", INTERMEDIAIRE)).getValueObject();
		// For the intermediary the result map holds no mission list key at all, rather than an
		// empty list.
		assertFalse(resultat.containsKey("listMissionVO"));

		// Screen 214 returns its state list.
		Map ecran = (Map) ok(invoke(new MissionVO(), "214", GESTIONNAIRE)).getValueObject();
		assertFalse(((List) ecran.get("listEtat")).isEmpty());
	}
}
