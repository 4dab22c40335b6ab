/*
 * Exercises actions beside the main path: edits, cancellation, refusal and reassignment, automatic
 * reassignment of attached missions, continuation after a response, and plain exchanges. Each test
 * makes its own mission with the helpers of MissionLifecycleTest, in state 1 or in state 2 after
 * validation. It then drives codes through the facade or the RMI services and reads the state back
 * with `etat`. Expected failures are checked through `codeErreur`, which also fails the test if
 * the call succeeded.
 */
package eai.devass.missionnement;

import static eai.devass.missionnement.MissionLifecycleTest.codeErreur;
import static eai.devass.missionnement.MissionLifecycleTest.consulter;
import static eai.devass.missionnement.MissionLifecycleTest.creerMission;
import static eai.devass.missionnement.MissionLifecycleTest.creerMissionAffectee;
import static eai.devass.missionnement.MissionLifecycleTest.echange;
import static eai.devass.missionnement.MissionLifecycleTest.etat;
import static eai.devass.missionnement.MissionLifecycleTest.gestionMission;
import static eai.devass.missionnement.MissionLifecycleTest.gestionPrestataire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PrestataireAutomatiqueVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.service.PoursuivreMissionVO;

/** The mission screens and the actions beside the main path. */
public class MissionActionsTest extends JobTestBase {

	@Test
	public void theMissionScreensListTheirReferenceData() throws Exception {
		// Codes 340 and 215 return maps of lists for two screens, and their key names differ (for
		// example listNatureMission against listNatureMissions). Lower bounds are used, so extra
		// reference rows in the database do not break the test.
		Map gestion = (Map) ok(invoke(new MissionVO(), "340", GESTIONNAIRE)).getValueObject();
		assertTrue(((List) gestion.get("listNatureMission")).size() >= 3);
		assertTrue(((List) gestion.get("listBranche")).size() >= 2);
		assertFalse(((List) gestion.get("listEntiteCreatrice")).isEmpty());

		Map modification = (Map) ok(invoke(new MissionVO(), "215", GESTIONNAIRE)).getValueObject();
		assertTrue(((List) modification.get("listNatureMissions")).size() >= 3);
		assertTrue(((List) modification.get("listMissionRatacheA")).size() >= 3);
		assertFalse(((List) modification.get("listEntiteDestinatrices")).isEmpty());
	}

	@Test
	public void aModificationIsKeptAndAnUnchangedOneRefused() throws Exception {
		String id = creerMission("M0001");
		// The mission is edited from the consulted copy, so ids of its existing reference and
		// other fields are sent back unchanged.
		MissionVO vo = consulter(id);
		vo.setInstructions("Examen du blessé et bilan radiologique");
		vo.setNumDossier("SIN-2025-002");
		vo.getRefReference().get(0).setValeur("POL-779");
		ok(gestionMission().ModifierMission(vo, GESTIONNAIRE));
		MissionVO relue = consulter(id);
		assertEquals("Examen du blessé et bilan radiologique", relue.getInstructions());
		assertEquals("SIN-2025-002", relue.getNumDossier());
		// Still one reference after editing its value: the reference is updated in place rather
		// than added.
		assertEquals(1, relue.getRefReference().size());
		assertEquals("POL-779", relue.getRefReference().get(0).getValeur());

		// The reread copy already holds every change, so sending it again is refused as unchanged.
		assertEquals("EXP_MISSION_INCHANGE", codeErreur(gestionMission().ModifierMission(relue, GESTIONNAIRE)));
	}

	@Test
	public void aCancelledMissionTakesNoFurtherAction() throws Exception {
		String id = creerMissionAffectee("M0001");
		MissionVO annulation = new MissionVO(id);
		annulation.setMotifAnnulation("Dossier classé sans suite");
		ok(gestionMission().annulerMission(annulation, GESTIONNAIRE));
		// After cancellation the mission is in state 13.
		assertEquals("13", etat(id));

		assertEquals("EXP_MISSION_DEJA_ANNULE", codeErreur(gestionMission().annulerMission(annulation, GESTIONNAIRE)));
		// Both a second cancellation and a plain exchange on the cancelled mission are refused
		// with the same code.
		assertEquals("EXP_MISSION_DEJA_ANNULE",
				codeErreur(invoke(echange(id, "3", "Nouvelle pièce"), "339", GESTIONNAIRE)));
	}

	@Test
	public void aRefusedMissionGoesToAnotherProviderButNotBackToTheFirst() throws Exception {
		String id = creerMissionAffectee("M0001");
		MissionVO refus = new MissionVO(id);
		refus.setMotifRefus("Indisponible");
		// The refusal is made by the provider through the facade and moves the mission from 2 to
		// 5.
		ok(invoke(refus, "317", PRESTATAIRE));
		assertEquals("5", etat(id));

		MissionVO reaffectation = new MissionVO(id);
		reaffectation.setCodePrestataire("M0002");
		// Reassigning to another provider brings the mission back to state 2 with M0002 as
		// provider.
		ok(invoke(reaffectation, "324", GESTIONNAIRE));
		assertEquals("2", etat(id));
		assertEquals("M0002", consulter(id).getCodePrestataire());

		// The same value object is reused with only the provider changed back to the first one,
		// who already refused it.
		reaffectation.setCodePrestataire("M0001");
		assertEquals("PRESTATAIRE_ETAIT_DEJA_AFFECTE", codeErreur(invoke(reaffectation, "324", GESTIONNAIRE)));
	}

	@Test
	public void anAttachedMissionIsReassignedAutomatically() throws Exception {
		String source = creerMissionAffectee("M0001");
		MissionVO rattachee = consulter(source);
		// The id is cleared so the copy is created as a new mission; `idMissionSource` links it to
		// the assigned source.
		rattachee.setId(null);
		rattachee.setIdMissionSource(source);
		String id = ((MissionVO) ok(gestionMission().createMission(rattachee, GESTIONNAIRE)).getValueObject()).getId();

		PrestataireAutomatiqueVO critere = new PrestataireAutomatiqueVO();
		critere.setIdMission(id);
		critere.setIdActivitePrestataire("1");
		ok(gestionPrestataire().ReaffectationAutomatique(critere, GESTIONNAIRE));
		// Automatic reassignment for activity 1 picks a provider other than M0001 and leaves the
		// new mission in state 1.
		assertFalse("M0001".equals(consulter(id).getCodePrestataire()));
		assertEquals("1", etat(id));

		// Only a mission attached to a source is reassigned this way.
		critere.setIdMission(source);
		assertTrue(gestionPrestataire().ReaffectationAutomatique(critere, GESTIONNAIRE).hasErrorMessages());
		assertEquals("M0001", consulter(source).getCodePrestataire());

		// a source mission that does not exist is refused
		rattachee.setIdMissionSource("999999999");
		assertEquals("EXP_NUM_MISSION_RATTACHE_NOT_VALIDE", codeErreur(gestionMission().createMission(rattachee, GESTIONNAIRE)));
	}

	@Test
	public void aContinuedMissionWaitsForANewResponse() throws Exception {
		String id = creerMissionAffectee("M0001");
		ReponseMissionVO reponse = new ReponseMissionVO();
		reponse.setRefMission(new MissionVO(id));
		reponse.setMontantFacture("300");
		reponse.setReponse("Premier rapport");
		// A response with an invoiced amount moves the assigned mission from 2 to 3.
		ok(invoke(reponse, "331", PRESTATAIRE));
		assertEquals("3", etat(id));

		PoursuivreMissionVO poursuite = new PoursuivreMissionVO();
		poursuite.setNumMission(id);
		poursuite.setCommentaires("Préciser le taux d'IPP");
		// Continuing the mission with comments moves it to 9.
		ok(invoke(poursuite, "332", GESTIONNAIRE));
		assertEquals("9", etat(id));

		reponse.setReponse("Rapport complété");
		// The same response object is sent again with new text, and the mission returns to 3.
		ok(invoke(reponse, "331", PRESTATAIRE));
		assertEquals("3", etat(id));
		// A mission that has a response can no longer be cancelled.
		MissionVO annulation = new MissionVO(id);
		annulation.setMotifAnnulation("Doublon");
		assertEquals("EXP_REPONSE_MISSION_DEJE_FOURNIE",
				codeErreur(gestionMission().annulerMission(annulation, GESTIONNAIRE)));
	}

	@Test
	public void aPrecisionLeavesTheMissionInItsState() throws Exception {
		Map types = (Map) ok(invoke(new MissionVO(), "209", GESTIONNAIRE)).getValueObject();
		// Code 209 lists exactly four exchange types.
		assertEquals(4, ((List) types.get("listTypeEchange")).size());

		String id = creerMissionAffectee("M0001");
		ok(invoke(echange(id, "3", "L'assuré est joignable le matin"), "339", GESTIONNAIRE));
		// An exchange of type 3 from the manager leaves the mission in state 2.
		assertEquals("2", etat(id));
		ok(invoke(echange(id, "3", "Rendez-vous fixé au 12"), "339", PRESTATAIRE));
		// The provider can send the same type of exchange, also without a state change.
		assertEquals("2", etat(id));
	}
}
