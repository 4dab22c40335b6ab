/*
 * Drives one mission over RMI and the facade from creation through validation, acceptance, an
 * exchange round, response, response validation and fee validation to closure. After each step it
 * checks the state code read back through `consulter`. It also checks that the workflow refuses a
 * transition from the wrong state. The static helpers here build missions, exchanges and read
 * states, and the other mission tests import them.
 */
package eai.devass.missionnement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import eai.devass.missionnement.services.pub.IServiceGestionMission;
import eai.devass.missionnement.services.pub.IServiceGestionPrestataire;
import eai.devass.missionnement.services.pub.IServices;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PrestationHonoraireVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeEchangeVO;
import eai.devass.missionnement.valueobjects.service.ValiderReponseVO;
import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * One mission carried through its life on the program's own entry points
 * (RMI services and facade), and a transition the workflow refuses.
 */
public class MissionLifecycleTest extends JobTestBase {

	/**
	 * The user for fee validation (702 and over RMI) and for closure.
	 */
	static final String VERIFICATEUR = "VERIF001";

	static IServiceGestionMission gestionMission() throws Exception {
		// Each call looks the service up again in the local RMI registry.
		return rmi(IServiceGestionMission.class, IServices.GESTION_MISSION);
	}

	public static IServiceGestionPrestataire gestionPrestataire() throws Exception {
		return rmi(IServiceGestionPrestataire.class, IServices.GESTION_PRESTATAIRE);
	}

	/** 310 over RMI: a mission of nature 1 (medical file) for the given provider; answers its number. */
	static String creerMission(String codePrestataire) throws Exception {
		// Every mission made here shares the same dossier number and has no attachment; tests tell
		// missions apart by id, not by dossier.
		MissionVO vo = new MissionVO();
		vo.setIdNatureMission("1");
		vo.setCodeTypeDossier("2");
		vo.setCodePrestataire(codePrestataire);
		vo.setCodeBranche("9");
		vo.setNumDossier("SIN-2025-001");
		vo.setCodeGarantie("1");
		vo.setCodeEntiteCreatrice("W9560");
		vo.setCodeEntiteDestinatrice("W9560");
		vo.setInstructions("Examen du blessé");
		ReferenceMissionVO reference = new ReferenceMissionVO();
		reference.setIdNatureMissionReference("2");
		reference.setValeur("POL-778");
		List<ReferenceMissionVO> references = new ArrayList<ReferenceMissionVO>();
		references.add(reference);
		vo.setRefReference(references);
		return ((MissionVO) ok(gestionMission().createMission(vo, GESTIONNAIRE)).getValueObject()).getId();
	}

	/** 310 then 313: the mission assigned to its provider (state 2). */
	static String creerMissionAffectee(String codePrestataire) throws Exception {
		String id = creerMission(codePrestataire);
		// Validation over RMI moves the new mission from state 1 to 2.
		ok(gestionMission().validateMission(new MissionVO(id), GESTIONNAIRE));
		return id;
	}

	/** The mission read through 321 over RMI. */
	static MissionVO consulter(String id) throws Exception {
		// `ok` fails the test if consultation returns an error message.
		return (MissionVO) ok(gestionMission().consulterMission(new MissionVO(id), GESTIONNAIRE)).getValueObject();
	}

	/** Current state code, read through 321 over RMI. */
	static String etat(String id) throws Exception {
		return consulter(id).getCodeEtat();
	}

	/**
	 * Builds an exchange on the mission with the given type; type 1 is sent with 311, type 2 with
	 * 312, and type 3 with 339.
	 */
	static EchangeVO echange(String id, String typeEchange, String texte) {
		EchangeVO vo = new EchangeVO();
		vo.setRefMission(new MissionVO(id));
		vo.setRefTypeEchange(new TypeEchangeVO(typeEchange));
		vo.setTextEchange(texte);
		return vo;
	}

	static String codeErreur(IResult result) {
		// Asserting first gives a clear failure when the call succeeded, instead of an index error
		// from `code` on an empty message list.
		assertTrue("an error was expected", result.hasErrorMessages());
		return code(result);
	}

	/**
	 * One service line of 300, calculated and granted, the same amount as the invoiced 300 of the
	 * response in the lifecycle test; `etatCible` is the state asked for.
	 */
	private static ValidationHonoraireVO honoraire(String id, String etatCible) {
		ValidationHonoraireVO vo = new ValidationHonoraireVO();
		vo.setNumeroMission(id);
		vo.setEtatCible(etatCible);
		vo.setDevise("MAD");
		vo.setCodeGarantie("1");
		PrestationHonoraireVO prestation = new PrestationHonoraireVO();
		prestation.setCodePrestation("1");
		prestation.setMontantCalcule(300);
		prestation.setMontantAccorde(300);
		List<PrestationHonoraireVO> prestations = new ArrayList<PrestationHonoraireVO>();
		prestations.add(prestation);
		vo.setListPrestation(prestations);
		return vo;
	}

	@Test
	public void aMissionGoesFromCreationToClosure() throws Exception {
		String id = creerMission("M0001");
		assertEquals("1", etat(id));
		ok(gestionMission().validateMission(new MissionVO(id), GESTIONNAIRE));
		assertEquals("2", etat(id));

		// The provider calls 319 before accepting with 318.
		ok(invoke(new MissionVO(id), "319", PRESTATAIRE));
		ok(invoke(new MissionVO(id), "318", PRESTATAIRE));
		// A second acceptance is refused.
		assertEquals("EXP_MISSION_DEJA_ACCEPTER", codeErreur(invoke(new MissionVO(id), "318", PRESTATAIRE)));
		ok(invoke(echange(id, "1", "Merci de joindre le certificat initial"), "311", PRESTATAIRE));
		// A request from the provider (311, type 1) moves the mission to 6, and the manager's
		// answer (312, type 2) to 7.
		assertEquals("6", etat(id));
		ok(invoke(echange(id, "2", "Certificat initial joint"), "312", GESTIONNAIRE));
		assertEquals("7", etat(id));

		ReponseMissionVO reponse = new ReponseMissionVO();
		reponse.setRefMission(new MissionVO(id));
		reponse.setMontantFacture("300");
		reponse.setReponse("IPP de 5 %, consolidation acquise");
		// The response is sent over RMI by the manager here, and the mission moves from 7 to 3.
		ok(gestionMission().reponseMission(reponse, GESTIONNAIRE));
		assertEquals("3", etat(id));

		ValiderReponseVO validation = new ValiderReponseVO();
		validation.setNumMission(id);
		validation.setCommentaires("Rapport conforme");
		// The chosen state must be one the workflow offers from the current state.
		validation.setCodeEtatCible("10");
		assertEquals("EXP_AUCUN_ETAT_DESTINATION_NE_CORRESPOND_AU_CRITERE",
				codeErreur(invoke(validation, "330", GESTIONNAIRE)));
		validation.setCodeEtatCible("8");
		// Target 8 is offered from state 3, so validation of the response succeeds and the state
		// becomes 8.
		ok(invoke(validation, "330", GESTIONNAIRE));
		assertEquals("8", etat(id));

		// The same fee validation runs through the facade, then over RMI; only after both is the
		// state checked as 9.
		ok(invoke(honoraire(id, "9"), "702", VERIFICATEUR));
		ok(gestionPrestataire().ValidationHonoraire(honoraire(id, "9"), VERIFICATEUR));
		assertEquals("9", etat(id));

		ValidationHonoraireVO cloture = new ValidationHonoraireVO();
		cloture.setNumeroMission(id);
		// Closure needs only the mission number and moves the mission from 9 to 10.
		ok(gestionMission().cloturerMission(cloture, VERIFICATEUR));
		assertEquals("10", etat(id));
	}

	@Test
	public void aTransitionOutsideTheWorkflowIsRefused() throws Exception {
		String id = creerMission("M0001");
		MissionVO refus = new MissionVO(id);
		refus.setMotifRefus("Trop tôt");
		// The provider cannot refuse a mission that was never assigned to him (state 1).
		assertEquals("EXP_NOT_ALLOWED_TO_EXECUTE_ACTION", codeErreur(invoke(refus, "317", PRESTATAIRE)));
		// The refused call leaves the state unchanged.
		assertEquals("1", etat(id));
	}
}
