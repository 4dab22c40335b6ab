/*
 * Takes missions from MissionLifecycleTest through the fee stages and checks result codes and
 * mission states. missionEnVerificationHonoraire answers an assigned mission, and honoraires
 * builds one fee line with an accorded and a calculated amount. The tests send these over RMI or
 * through invoke, then read quittances back with quittance. The states seen are 3 after a
 * cancellation, 11 and 12 while fees wait at levels 1 and 2, and 10 once settled. Tariff tests
 * build criteria with recherche and send several at once as a ListeRecherches; tests that need a
 * mission create their own.
 */
package eai.devass.missionnement;

import static eai.devass.missionnement.MissionLifecycleTest.creerMission;
import static eai.devass.missionnement.MissionLifecycleTest.creerMissionAffectee;
import static eai.devass.missionnement.MissionLifecycleTest.etat;
import static eai.devass.missionnement.MissionLifecycleTest.gestionMission;
import static eai.devass.missionnement.MissionLifecycleTest.gestionPrestataire;
import static eai.devass.missionnement.MissionLifecycleTest.VERIFICATEUR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import eai.devass.missionnement.services.pub.IServiceGestionQuittance;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.MissionQuittanceVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.PrestationHonoraireVO;
import eai.devass.missionnement.valueobjects.metier.RechercheTarifVO;
import eai.devass.missionnement.valueobjects.metier.ReglementVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.parametrage.TarifPrestationVO;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

/** Fee lines, settlement, fee validation, tariffs and quittances. */
public class FeesAndQuittancesTest extends JobTestBase {

	/** Fee lines are recorded without a quittance, with an exchange carrying its own attachment, and
	 * consulted, then settled in one quittance; the mission is closed. */
	@Test
	public void recordConsultAndSettleFeeLinesOverRmi() throws Exception {
		// Starts from an answered mission of M0001, whose fee line grants 250 against 300
		// calculated.
		String idMission = missionEnVerificationHonoraire("M0001");
		ValidationHonoraireVO avecEchange = honoraires(idMission, 250d, 300d);
		// The exchange carries its own attachment: format txt, name facture.txt, type ECHANGE and
		// the bytes of "facture".
		avecEchange.setEchange(new EchangeVO());
		avecEchange.getEchange().setTextEchange("Facture jointe");
		PieceJointeVO piece = new PieceJointeVO();
		piece.setFormat("txt");
		piece.setNomFichier("facture.txt");
		piece.setType(PieceJointeVO.TypeEchangePieceJointe.ECHANGE);
		piece.setPieceJointe("facture".getBytes());
		avecEchange.getEchange().setRefPieceJointe(new ArrayList<PieceJointeVO>(Arrays.asList(piece)));
		// Posting the lines with 702 also stores the exchange, which is then read back for the
		// mission with its one attachment.
		ok(invoke(avecEchange, "702", GESTIONNAIRE));
		EchangeVO critereEchange = new EchangeVO();
		critereEchange.setRefMission(new MissionVO(idMission));
		EchangeVO echange = (EchangeVO) ((List) ok(invoke(critereEchange, "322", GESTIONNAIRE)).getValueObject()).get(0);
		assertEquals("Facture jointe", echange.getTextEchange());
		assertEquals(1, echange.getRefPieceJointe().size());
		// Before settlement the mission shows one line: 250.0 accorded for prestation 1, as a
		// string.
		List lignes = (List) ok(invoke(new MissionVO(idMission), "329", GESTIONNAIRE)).getValueObject();
		assertEquals(1, lignes.size());
		assertEquals("250.0", ((ReglementVO) lignes.get(0)).getMontantAccorde());
		assertEquals("1", ((ReglementVO) lignes.get(0)).getRefPrestation().getId());

		// Settling gives one quittance, whose number is the first value of the first message. The
		// quittance holds the mission id and the 250.0 total, the mission moves to state 10, and
		// the same line query is empty afterwards.
		IResult result = ok(gestionMission().ReglerMission(new MissionVO(idMission), GESTIONNAIRE));
		assertEquals("SUCCES_CREATION_REGLEMENT", code(result));
		MissionQuittanceVO quittance = quittance(numQuittance(result));
		assertEquals(idMission, quittance.getIdMission());
		assertEquals("250.0", quittance.getMontantQuittance());
		assertEquals("10", etat(idMission));
		assertTrue(((List) invoke(new MissionVO(idMission), "329", GESTIONNAIRE).getValueObject()).isEmpty());
	}

	/** Tariff of a provider's prestation (703, 704) and Novass tariffs (705). */
	@Test
	public void tariffs() throws Exception {
		// Quantity 2 of prestation 1 for M0001 gives 600.0, twice the 300.0 of a single unit.
		RechercheTarifVO recherche = recherche("M0001", "1", "1");
		recherche.setQuantite("2");
		IResult result = ok(gestionPrestataire().chercherTarifPrestataire(recherche, GESTIONNAIRE));
		assertEquals("600.0", ((TarifPrestationVO) result.getValueObject()).getMontantHonoraire());

		// The same criteria object, still holding quantity 2, is the first search of the lot. The
		// answers come back by position: 300.0 for prestation 1 and 1000.0 for prestation 2.
		ListeRecherches lot = new ListeRecherches();
		lot.add(recherche);
		lot.add(recherche("M0001", "2", "1"));
		List tarifs = (List) ok(invoke(lot, "704", GESTIONNAIRE)).getValueObject();
		assertEquals("300.0", ((TarifPrestationVO) tarifs.get(0)).getMontantHonoraire());
		assertEquals("1000.0", ((TarifPrestationVO) tarifs.get(1)).getMontantHonoraire());

		TarifPrestationNovassVO novass = new TarifPrestationNovassVO();
		novass.setCodePrestataire("M0001");
		// Novass tariffs come back in a map under listTarifPrestationNovassVO, with amounts as
		// Double rather than strings.
		result = ok(gestionPrestataire().chercherTarifPrestataireNovass(novass, GESTIONNAIRE));
		tarifs = (List) ((Map) result.getValueObject()).get("listTarifPrestationNovassVO");
		assertEquals(Double.valueOf(300), ((TarifPrestationNovassVO) tarifs.get(0)).getMontantHonoraire());
	}

	/** A rate tariff is kept within its bounds; a provider whose convention has ended has no tariff (704). */
	@Test
	public void tariffRules() throws Exception {
		// For prestation 4 under nature 3 on a claim of 200000, the amount is expected to be held
		// at 5000.0.
		RechercheTarifVO recherche = recherche("M0001", "4", "3");
		recherche.setMontantCreance("200000");
		IResult result = ok(gestionPrestataire().chercherTarifPrestataire(recherche, GESTIONNAIRE));
		assertEquals("5000.0", ((TarifPrestationVO) result.getValueObject()).getMontantHonoraire());

		ListeRecherches lot = new ListeRecherches();
		lot.add(recherche("M0003", "1", "1"));
		// Called without ok so that the error can be read: a lot whose only search is for M0003
		// fails with the no-convention code.
		result = invoke(lot, "704", GESTIONNAIRE);
		assertEquals("PRESTATAIRE_SANS_CONVENTION", code(result));
	}

	/** Fee lines need at least one prestation, and a response when the provider does not sign in. */
	@Test
	public void feeLinesRules() throws Exception {
		String idMission = creerMission("M0002");
		// The mission is created but not answered. The second call, still without a response, gets
		// the list error, so the empty-list check runs before the response check; neither call
		// leaves a line behind.
		IResult result = invoke(honoraires(idMission, 280d, 300d), "702", GESTIONNAIRE);
		assertEquals("EXP_REPONSE_MISSION_REQUIRED", code(result));
		ValidationHonoraireVO sansPrestation = honoraires(idMission, 280d, 300d);
		sansPrestation.setListPrestation(new ArrayList<PrestationHonoraireVO>());
		result = invoke(sansPrestation, "702", GESTIONNAIRE);
		assertEquals("EXP_LIST_PRESTATION_REQUIRED", code(result));
		assertTrue(((List) invoke(new MissionVO(idMission), "329", GESTIONNAIRE).getValueObject()).isEmpty());
	}

	/** Under the threshold the fees are settled. */
	@Test
	public void validateFeesOverRmi() throws Exception {
		String idMission = missionEnVerificationHonoraire("M0001");
		// 280 accorded against 300 calculated stays under the verifier's threshold, so validation
		// settles at once and the mission goes to state 10.
		IResult result = ok(gestionPrestataire().ValidationHonoraire(honoraires(idMission, 280d, 300d), VERIFICATEUR));
		assertEquals("SUCCES_CREATION_REGLEMENT", code(result));
		assertEquals("10", etat(idMission));
	}

	/** Above the threshold the fees go up to level 1, which sends them to level 2, which cannot pass them but can
	 * settle less. */
	@Test
	public void aboveTheThresholdLevel2RefusesThenSettles() throws Exception {
		String idMission = missionEnVerificationHonoraire("M0001");
		// 1300 is over the threshold. The verifier's validation sends it to level 1 (state 11),
		// and RESPN101 passing the same amount sends it on to level 2 (state 12).
		IResult result = ok(gestionPrestataire().ValidationHonoraire(honoraires(idMission, 1300d, 300d), VERIFICATEUR));
		assertEquals("SUCCES_AFFECTATION_REGLEMENT_N1", code(result));
		assertEquals("11", etat(idMission));
		result = ok(invoke(honoraires(idMission, 1300d, 300d), "701", "RESPN101"));
		assertEquals("SUCCES_AFFECTATION_REGLEMENT_N2", code(result));
		assertEquals("12", etat(idMission));

		// RESPN201 cannot pass 1300, and the state stays 12; 900 is within its limit and settles
		// the mission to state 10.
		result = invoke(honoraires(idMission, 1300d, 300d), "701", "RESPN201");
		assertEquals("EXP_SEUIL_VALIDATION_DEPASSER", code(result));
		assertEquals("12", etat(idMission));
		result = ok(invoke(honoraires(idMission, 900d, 300d), "701", "RESPN201"));
		assertEquals("SUCCES_CREATION_REGLEMENT", code(result));
		assertEquals("10", etat(idMission));
	}

	/** One flat-fee quittance for each active flat-fee provider. */
	@Test
	public void flatFeeQuittancesOverRmi() throws Exception {
		IServiceGestionQuittance service = rmi(IServiceGestionQuittance.class, "gestionQuittance");
		// The flat-fee run returns one text line per provider, and only M0003's line is kept.
		IResult result = ok(service.generationQuittanceForfait(GESTIONNAIRE));
		String resume = null;
		for (Object ligne : (List) result.getValueObject()) {
			if (ligne.toString().startsWith("Prestataire :M0003 N° Quittance :")) {
				resume = ligne.toString();
			}
		}
		// The line starts "Prestataire :M0003 N° Quittance :", followed by the number and "
		// Montant". Searching for ':' from index 20 skips the colon at index 12 and finds the one
		// after "Quittance"; the number ends where " Montant" begins.
		String numQuittance = resume.substring(resume.indexOf(':', 20) + 1, resume.indexOf(" Montant"));
		MissionQuittanceVO quittance = quittance(numQuittance);
		// M0003's flat-fee quittance has type "1" and amount 1500.0.
		assertEquals("1", quittance.getTypeQuittance());
		assertEquals("1500.0", quittance.getMontantQuittance());
	}

	/** A settled quittance is found, consulted with its lines and cancelled, only with a motif and only once;
	 * the mission goes back. */
	@Test
	public void consultAndCancelAQuittance() throws Exception {
		String numQuittance = missionReglee();
		MissionQuittanceVO trouvee = quittance(numQuittance);
		// by provider over a date range, too
		MissionQuittanceVO critere = new MissionQuittanceVO();
		critere.setCodePrestataire("M0001");
		// The quittance was settled today, so a range from today to today in dd/MM/yyyy must
		// include it.
		critere.setDateDebut(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
		critere.setDateFin(critere.getDateDebut());
		String numeros = "";
		for (Object o : (List) ok(invoke(critere, "326", GESTIONNAIRE)).getValueObject())
			numeros += ((MissionQuittanceVO) o).getNumQuittance() + ",";
		assertTrue(numeros, numeros.contains(numQuittance + ","));
		MissionQuittanceVO parId = new MissionQuittanceVO();
		// Looked up by id, the quittance gives back its number, and its lines carry the 250.0
		// accorded in missionReglee.
		parId.setId(trouvee.getId());
		assertEquals(numQuittance, ((MissionQuittanceVO) ok(invoke(parId, "327", GESTIONNAIRE)).getValueObject()).getNumQuittance());
		List lignes = (List) ok(invoke(parId, "328", GESTIONNAIRE)).getValueObject();
		assertEquals("250.0", ((ReglementVO) lignes.get(0)).getMontantAccorde());

		// A null motif is refused. With a motif the cancellation succeeds and sends the mission
		// back to state 3; a second cancellation is refused, and an unknown number gets its own
		// error.
		assertEquals("EXP_MOTIF_ANNULATION_REQUIRED", code(invoke(annulation(numQuittance, null), "342", GESTIONNAIRE)));
		ok(invoke(annulation(numQuittance, "Montant erroné"), "342", GESTIONNAIRE));
		assertEquals("3", etat(trouvee.getIdMission()));
		assertEquals("EXP_QUITTANCE_EMISSION", code(invoke(annulation(numQuittance, "Doublon"), "342", GESTIONNAIRE)));
		assertEquals("EXP_NUM_QUITTANCE_NOT_EXIST", code(invoke(annulation("999999999", "Doublon"), "342", GESTIONNAIRE)));
	}

	/** A mission of the provider, created, validated and answered (state 3: fees to check). */
	static String missionEnVerificationHonoraire(String codePrestataire) throws Exception {
		// The mission is created and assigned, then answered with a report and a billed amount of
		// 300, before any fee line is posted.
		String idMission = creerMissionAffectee(codePrestataire);
		ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
		reponseMissionVO.setRefMission(new MissionVO(idMission));
		reponseMissionVO.setReponse("Rapport du prestataire");
		reponseMissionVO.setMontantFacture("300");
		ok(gestionMission().reponseMission(reponseMissionVO, GESTIONNAIRE));
		return idMission;
	}

	/** The fee lines recorded for a mission, then settled in one quittance (999): its number. */
	static String missionReglee() throws Exception {
		// Posts one 250 fee line, then settles the mission through RMI.
		String idMission = missionEnVerificationHonoraire("M0001");
		ok(invoke(honoraires(idMission, 250d, 300d), "702", GESTIONNAIRE));
		IResult result = ok(gestionMission().ReglerMission(new MissionVO(idMission), GESTIONNAIRE));
		return numQuittance(result);
	}

	/** Number of the quittance a settlement gives back in its first message. */
	private static String numQuittance(IResult result) {
		// Relies on the first message of a settlement carrying the quittance number as its first
		// value; any other answer breaks the cast or the index.
		return (String) ((InfoMessageItem) result.getMessagesItem().get(0)).getValues()[0];
	}

	static ValidationHonoraireVO honoraires(String idMission, double accorde, double calcule) {
		// One prestation with code "1" and the given accorded and calculated amounts; etatCible
		// "10", currency MAD and guarantee code "11" are the same for every caller.
		PrestationHonoraireVO prestation = new PrestationHonoraireVO();
		prestation.setCodePrestation("1");
		prestation.setMontantAccorde(accorde);
		prestation.setMontantCalcule(calcule);
		List<PrestationHonoraireVO> prestations = new ArrayList<PrestationHonoraireVO>();
		prestations.add(prestation);
		ValidationHonoraireVO vo = new ValidationHonoraireVO();
		vo.setNumeroMission(idMission);
		vo.setEtatCible("10");
		vo.setDevise("MAD");
		vo.setCodeGarantie("11");
		vo.setListPrestation(prestations);
		return vo;
	}

	static RechercheTarifVO recherche(String codePrestataire, String codePrestation, String codeNatureMission) {
		RechercheTarifVO recherche = new RechercheTarifVO();
		recherche.setCodePrestataire(codePrestataire);
		recherche.setCodePrestation(codePrestation);
		recherche.setCodeNatureMission(codeNatureMission);
		return recherche;
	}

	static MissionQuittanceVO annulation(String numQuittance, String motif) {
		// Status "1" plus the quittance number and motif; passing a null motif builds the
		// missing-motif case.
		MissionQuittanceVO annulation = new MissionQuittanceVO();
		annulation.setNumQuittance(numQuittance);
		annulation.setStatut("1");
		annulation.setMotifAnnulation(motif);
		return annulation;
	}

	static MissionQuittanceVO quittance(String numQuittance) throws Exception {
		MissionQuittanceVO critere = new MissionQuittanceVO();
		critere.setNumQuittance(numQuittance);
		// Exactly one quittance must match the number, so a missing or duplicated number fails the
		// test here rather than later.
		List trouvees = (List) ok(invoke(critere, "326", GESTIONNAIRE)).getValueObject();
		assertEquals(1, trouvees.size());
		return (MissionQuittanceVO) trouvees.get(0);
	}

	/** 704 takes a list of searches as its value object. */
	static class ListeRecherches extends ArrayList<RechercheTarifVO> implements IValueObject {
		/**
		 * Implementing IValueObject lets the list go where a value object is expected. ArrayList
		 * is Serializable, hence the version id.
		 */
		private static final long serialVersionUID = 1L;
	}
}
