/*
 * Creates missions through the facade (310, then 313 to validate) and reads them back through each
 * consultation code. The codes covered are: by id or dossier, responses, exchanges, reasons,
 * attachment download, journal, history and allowed actions. It ends with malformed and unknown
 * ids. Its own `creerMission` differs from the one in MissionLifecycleTest: it attaches a file and
 * takes a dossier number from `dossier`. MissionListsTest reuses it together with `dossier` and
 * `valider`. RMI access and `consulter` come from MissionLifecycleTest.
 */
package eai.devass.missionnement;

import static eai.devass.missionnement.MissionLifecycleTest.codeErreur;
import static eai.devass.missionnement.MissionLifecycleTest.consulter;
import static eai.devass.missionnement.MissionLifecycleTest.echange;
import static eai.devass.missionnement.MissionLifecycleTest.gestionMission;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import eai.devass.missionnement.authentification.Fonctionnalite;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.JournalActionVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;
import eai.devass.missionnement.valueobjects.service.MissionHistoryVO;
import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Consulting a mission (321 over RMI, 323, 322, 347, 338), its journal (600, 601) and history
 * (336 over RMI, 335), and the actions the workflow offers on it (337). The missions are made through the
 * program's own use cases.
 */
public class MissionConsultationTest extends JobTestBase {

	/**
	 * Attached to each mission and compared byte for byte after download; the same array is used
	 * on both sides.
	 */
	static final byte[] CONTENU = "rapport d'expertise".getBytes();

	/** 310 for the gestionnaire: a mission of entity W9560 for the provider, with one reference and one attachment; answers its id. */
	static String creerMission(String numDossier) throws Exception {
		// M0001 is the same code as the PRESTATAIRE user, so that user sees these missions as
		// their provider.
		return creerMission(numDossier, "M0001");
	}

	static String creerMission(String numDossier, String prestataire) throws Exception {
		MissionVO missionVO = new MissionVO();
		missionVO.setIdNatureMission("1");
		missionVO.setCodePrestataire(prestataire);
		missionVO.setCodeTypeDossier("1");
		missionVO.setCodeBranche("9");
		missionVO.setCodeGarantie("1");
		missionVO.setCodeEntiteCreatrice("W9560");
		missionVO.setCodeEntiteDestinatrice("W9560");
		missionVO.setNumDossier(numDossier);
		missionVO.setInstructions("Examiner l'assuré");
		ReferenceMissionVO reference = new ReferenceMissionVO();
		reference.setIdNatureMissionReference("1");
		// The reference value is derived from the dossier number, so each mission gets its own
		// value.
		reference.setValeur("A" + numDossier);
		List<ReferenceMissionVO> references = new ArrayList<ReferenceMissionVO>();
		references.add(reference);
		missionVO.setRefReference(references);
		PieceJointeVO piece = new PieceJointeVO();
		piece.setFormat("txt");
		piece.setNomFichier("instructions.txt");
		piece.setType(PieceJointeVO.TypeEchangePieceJointe.MISSION);
		piece.setPieceJointe(CONTENU);
		List<PieceJointeVO> pieces = new ArrayList<PieceJointeVO>();
		pieces.add(piece);
		missionVO.setRefPieceJointe(pieces);
		// Creation goes through the facade, not over RMI; the returned value object carries the
		// new id.
		return ((MissionVO) ok(invoke(missionVO, "310", GESTIONNAIRE)).getValueObject()).getId();
	}

	static void valider(String id) throws Exception {
		// Code 313 moves the mission from state 1 to 2, as the journal test shows with its two
		// entries.
		ok(invoke(new MissionVO(id), "313", GESTIONNAIRE));
	}

	/**
	 * The nanosecond clock makes the dossier number differ from call to call in a run. A search by
	 * dossier then finds only the missions of the calling test, for example "CONS" plus the clock
	 * value.
	 */
	static String dossier(String prefixe) {
		return prefixe + System.nanoTime();
	}

	@Test
	public void consulterUneMissionParRmiEtTelechargerSaPiece() throws Exception {
		String numDossier = dossier("CONS");
		String id = creerMission(numDossier);

		MissionVO mission = consulter(id);
		assertEquals(id, mission.getId());
		assertEquals(numDossier, mission.getNumDossier());
		// A freshly created mission is in state 1 and keeps its one attachment.
		assertEquals("1", mission.getCodeEtat());
		assertEquals(1, mission.getRefPieceJointe().size());

		MissionVO parDossier = new MissionVO();
		parDossier.setNumDossier(numDossier);
		// Searching by dossier number instead of id returns a list rather than a single MissionVO.
		List missions = (List) ok(gestionMission().consulterMission(parDossier, GESTIONNAIRE)).getValueObject();
		assertEquals(1, missions.size());
		assertEquals(id, ((MissionVO) missions.get(0)).getId());

		// Code 338 downloads the attachment by the id found in the consulted mission and returns
		// its name and content.
		PieceJointeVO piece = (PieceJointeVO) ok(invoke(new PieceJointeVO(mission.getRefPieceJointe().get(0).getId()), "338",
				GESTIONNAIRE)).getValueObject();
		assertEquals("instructions.txt", piece.getNomFichier());
		assertArrayEquals(CONTENU, piece.getPieceJointe());
	}

	@Test
	public void reponsesEtEchangesDeLaMission() throws Exception {
		String id = creerMission(dossier("REP"));
		valider(id);
		// Exchange type 3 is a plain message; it does not block the response that follows.
		ok(invoke(echange(id, "3", "Merci de joindre les radios"), "339", GESTIONNAIRE));
		ReponseMissionVO reponse = new ReponseMissionVO();
		reponse.setRefMission(new MissionVO(id));
		reponse.setReponse("Incapacité de 10 jours");
		reponse.setMontantFacture("450");
		ok(invoke(reponse, "331", PRESTATAIRE));

		ReponseMissionVO critere = new ReponseMissionVO();
		critere.setRefMission(new MissionVO(id));
		// Code 323 lists responses and 322 lists exchanges, each filtered by the mission given as
		// criterion; exactly one of each was made.
		List reponses = (List) ok(invoke(critere, "323", GESTIONNAIRE)).getValueObject();
		assertEquals(1, reponses.size());
		assertEquals("Incapacité de 10 jours", ((ReponseMissionVO) reponses.get(0)).getReponse());

		EchangeVO critereEchange = new EchangeVO();
		critereEchange.setRefMission(new MissionVO(id));
		List echanges = (List) ok(invoke(critereEchange, "322", GESTIONNAIRE)).getValueObject();
		assertEquals(1, echanges.size());
		assertEquals("Merci de joindre les radios", ((EchangeVO) echanges.get(0)).getTextEchange());
	}

	@Test
	public void motifsDUneMissionRefuseePuisAnnulee() throws Exception {
		String id = creerMission(dossier("MOT"));
		valider(id);
		MissionVO refus = new MissionVO(id);
		refus.setMotifRefus("Hors de ma spécialité");
		ok(invoke(refus, "317", PRESTATAIRE));
		MissionVO annulation = new MissionVO(id);
		annulation.setMotifAnnulation("Aucun autre prestataire disponible");
		// Cancellation comes after the refusal, so both reasons are recorded on the same mission.
		ok(invoke(annulation, "315", GESTIONNAIRE));

		// Code 347 returns a MissionVO holding both the refusal and the cancellation reason.
		MissionVO motif = (MissionVO) ok(invoke(new MissionVO(id), "347", GESTIONNAIRE)).getValueObject();
		assertEquals("Aucun autre prestataire disponible", motif.getMotifAnnulation());
		assertEquals("Hors de ma spécialité", motif.getMotifRefus());
	}

	@Test
	public void journalEtHistorique() throws Exception {
		String numDossier = dossier("HIS");
		String id = creerMission(numDossier);
		valider(id);

		JournalActionVO critere = new JournalActionVO();
		critere.setNumMission(id);
		List journal = (List) ok(invoke(critere, "600", GESTIONNAIRE)).getValueObject();
		// The journal of code 600 holds one entry per state in order: 1 at creation, then 2 after
		// validation.
		assertEquals(2, journal.size());
		assertEquals("1", ((JournalActionVO) journal.get(0)).getCodeEtat());
		assertEquals("2", ((JournalActionVO) journal.get(1)).getCodeEtat());
		// Code 601 returns only the latest entry.
		List dernier = (List) ok(invoke(critere, "601", GESTIONNAIRE)).getValueObject();
		assertEquals(1, dernier.size());
		assertEquals("2", ((JournalActionVO) dernier.get(0)).getCodeEtat());

		MissionVO modif = consulter(id);
		modif.setInstructions("Examiner aussi le genou");
		// Empty lists are sent for attachments and references, so only the instructions differ
		// from the stored mission.
		modif.setRefPieceJointe(new ArrayList<PieceJointeVO>());
		modif.setRefReference(new ArrayList<ReferenceMissionVO>());
		ok(invoke(modif, "314", GESTIONNAIRE));
		MissionHistoryVO historyVO = new MissionHistoryVO();
		historyVO.setNumMission(id);
		List historique = (List) ok(gestionMission().consulterHistoriqueMission(historyVO, GESTIONNAIRE)).getValueObject();
		// The edit leaves one history entry, which holds the instructions from before the edit.
		assertEquals(1, historique.size());
		assertEquals("Examiner l'assuré", ((MissionHistoryVO) historique.get(0)).getInstructions());

		MissionVO periode = new MissionVO();
		// Start and end are both today in dd/MM/yyyy, so the period covers the mission edited just
		// above.
		periode.setDateDebut(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
		periode.setDateFin(periode.getDateDebut());
		List historisees = (List) ok(invoke(periode, "335", GESTIONNAIRE)).getValueObject();
		// Other missions edited today may also be listed, so the test only checks that the id is
		// present.
		Set<String> ids = new HashSet<String>();
		for (Object o : historisees) {
			ids.add(((MissionVO) o).getId());
		}
		assertTrue(ids.contains(id));
	}

	@Test
	public void actionsAutoriseesSelonLEtatEtLeProfil() throws Exception {
		String id = creerMission(dossier("ACT"));
		// In state 1 the manager is offered exactly validate, edit and cancel; set equality
		// ignores order.
		assertEquals(codes("313", "314", "315"), actions(id, GESTIONNAIRE));
		valider(id);
		Set<String> prestataire = actions(id, PRESTATAIRE);
		// After validation the provider is offered at least refuse, accept and respond, and never
		// validate.
		assertTrue(prestataire.toString(), prestataire.containsAll(codes("317", "318", "331")));
		assertFalse(prestataire.toString(), prestataire.contains("313"));
	}

	static Set<String> actions(String id, String user) throws Exception {
		Set<String> codes = new HashSet<String>();
		for (Object o : (List) ok(invoke(new MissionVO(id), "337", user)).getValueObject()) {
			// Action ids are turned into strings so they compare with the service codes built by
			// `codes`.
			codes.add(String.valueOf(((Fonctionnalite) o).getId()));
		}
		return codes;
	}

	static Set<String> codes(String... codes) {
		// Duplicate codes collapse, so the set can be compared with `actions` whatever the order.
		Set<String> set = new HashSet<String>();
		for (String c : codes) {
			set.add(c);
		}
		return set;
	}

	@Test
	public void idManquantInvalideOuInconnu() throws Exception {
		// Validation failures return the French message text as the message code, so `codeErreur`
		// yields whole sentences here.
		assertEquals("Le numéro de la mission doit être renseigné pour la consultation",
				codeErreur(gestionMission().consulterMission(new MissionVO(""), GESTIONNAIRE)));
		assertEquals("Le numéro de la mission est non valide (doit être numérique)",
				codeErreur(gestionMission().consulterMission(new MissionVO("12a"), GESTIONNAIRE)));
		EchangeVO echange = new EchangeVO();
		echange.setRefMission(new MissionVO("7x"));
		assertEquals("Le numéro de la mission de l'échange est non valide (doit être numérique)", codeErreur(invoke(echange, "322", GESTIONNAIRE)));
		ReponseMissionVO reponse = new ReponseMissionVO();
		reponse.setRefMission(new MissionVO("7x"));
		assertEquals("Le numéro de la mission de la réponse est non valide (doit être numérique)", codeErreur(invoke(reponse, "323", GESTIONNAIRE)));
		// A well-formed but unknown id is not an error for 321; the result just holds no
		// MissionVO.
		IResult result = ok(gestionMission().consulterMission(new MissionVO("99999999"), GESTIONNAIRE));
		assertFalse(result.getValueObject() instanceof MissionVO);
		// Unlike 321, code 337 treats an unknown mission as an error.
		assertEquals("EXP_MISSION_REQUIRED", codeErreur(invoke(new MissionVO("99999999"), "337", GESTIONNAIRE)));
		assertTrue(invoke(new PieceJointeVO("99999999"), "338", GESTIONNAIRE).hasErrorMessages());
		// An unknown mission nature read through 501 gives a null value object without an error.
		assertNull(ok(invoke(new NatureMissionVO("99999"), "501", GESTIONNAIRE)).getValueObject());
	}
}
