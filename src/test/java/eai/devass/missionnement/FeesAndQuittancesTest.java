package eai.devass.missionnement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import eai.devass.missionnement.services.pub.IServiceGestionMission;
import eai.devass.missionnement.services.pub.IServiceGestionPrestataire;
import eai.devass.missionnement.services.pub.IServiceGestionQuittance;
import eai.devass.missionnement.services.pub.IServices;
import eai.devass.missionnement.utils.RmiTools;
import eai.devass.missionnement.valueobjects.metier.MissionQuittanceVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PrestationHonoraireVO;
import eai.devass.missionnement.valueobjects.metier.RechercheTarifVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;
import eai.devass.missionnement.valueobjects.metier.ReglementVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.parametrage.TarifPrestationVO;
import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

/** Jobs 18, 24 to 28: fee lines, settlement, fee validation, tariffs and quittances. */
public class FeesAndQuittancesTest extends JobTestBase {

	private static final String HOTE = "localhost:1133";

	/** Job 18: the recorded fee lines are settled in one quittance; the mission is closed. */
	@Test
	public void settleAMissionOverRmi() throws Exception {
		String idMission = missionEnVerificationHonoraire("M0001");
		ok(invoke(honoraires(idMission, 250d, 300d), "702", GESTIONNAIRE));

		IResult result = ok(gestionMission().ReglerMission(new MissionVO(idMission), GESTIONNAIRE));
		assertEquals("SUCCES_CREATION_REGLEMENT", code(result));
		MissionQuittanceVO quittance = quittance((String) ((InfoMessageItem) result.getMessagesItem().get(0)).getValues()[0]);
		assertEquals(idMission, quittance.getIdMission());
		assertEquals("250.0", quittance.getMontantQuittance());
		assertEquals("10", etat(idMission));
		assertTrue(((List) invoke(new MissionVO(idMission), "329", GESTIONNAIRE).getValueObject()).isEmpty());
	}

	/** A mission is settled only from the fee-check states of the workflow. */
	@Test
	public void settlingIsRefusedBeforeTheResponse() throws Exception {
		String idMission = missionCreee("M0001");
		ok(invoke(honoraires(idMission, 250d, 300d), "702", GESTIONNAIRE));
		IResult result = gestionMission().ReglerMission(new MissionVO(idMission), GESTIONNAIRE);
		assertEquals("EXP_NOT_ALLOWED_TO_EXECUTE_ACTION", code(result));
		assertEquals("1", etat(idMission));
		assertEquals(1, ((List) invoke(new MissionVO(idMission), "329", GESTIONNAIRE).getValueObject()).size());
	}

	/** Job 24: tariff of a provider's prestation (703, 704) and Novass tariffs (705). */
	@Test
	public void tariffs() throws Exception {
		RechercheTarifVO recherche = recherche("M0001", "1", "1");
		recherche.setQuantite("2");
		IResult result = ok(gestionPrestataire().chercherTarifPrestataire(recherche, GESTIONNAIRE));
		assertEquals("600.0", ((TarifPrestationVO) result.getValueObject()).getMontantHonoraire());

		ListeRecherches lot = new ListeRecherches();
		lot.add(recherche);
		lot.add(recherche("M0001", "2", "1"));
		List tarifs = (List) ok(invoke(lot, "704", GESTIONNAIRE)).getValueObject();
		assertEquals("300.0", ((TarifPrestationVO) tarifs.get(0)).getMontantHonoraire());
		assertEquals("1000.0", ((TarifPrestationVO) tarifs.get(1)).getMontantHonoraire());

		TarifPrestationNovassVO novass = new TarifPrestationNovassVO();
		novass.setCodePrestataire("M0001");
		result = ok(gestionPrestataire().chercherTarifPrestataireNovass(novass, GESTIONNAIRE));
		tarifs = (List) ((Map) result.getValueObject()).get("listTarifPrestationNovassVO");
		assertEquals(Double.valueOf(300), ((TarifPrestationNovassVO) tarifs.get(0)).getMontantHonoraire());
	}

	/** A rate tariff is kept within its bounds; a provider whose convention has ended has no tariff (704). */
	@Test
	public void tariffRules() throws Exception {
		RechercheTarifVO recherche = recherche("M0001", "4", "3");
		recherche.setMontantCreance("200000");
		IResult result = ok(gestionPrestataire().chercherTarifPrestataire(recherche, GESTIONNAIRE));
		assertEquals("5000.0", ((TarifPrestationVO) result.getValueObject()).getMontantHonoraire());

		ListeRecherches lot = new ListeRecherches();
		lot.add(recherche("M0003", "1", "1"));
		result = invoke(lot, "704", GESTIONNAIRE);
		assertEquals("PRESTATAIRE_SANS_CONVENTION", code(result));
	}

	/** Job 25: fee lines are recorded without a quittance and consulted. */
	@Test
	public void recordAndConsultFeeLines() throws Exception {
		String idMission = missionEnVerificationHonoraire("M0001");
		ok(invoke(honoraires(idMission, 280d, 300d), "702", GESTIONNAIRE));
		List lignes = (List) ok(invoke(new MissionVO(idMission), "329", GESTIONNAIRE)).getValueObject();
		assertEquals(1, lignes.size());
		ReglementVO ligne = (ReglementVO) lignes.get(0);
		assertEquals("280.0", ligne.getMontantAccorde());
		assertEquals("1", ligne.getRefPrestation().getId());
	}

	/** Fee lines need at least one prestation, and a response when the provider does not sign in. */
	@Test
	public void feeLinesRules() throws Exception {
		String idMission = missionCreee("M0002");
		IResult result = invoke(honoraires(idMission, 280d, 300d), "702", GESTIONNAIRE);
		assertEquals("EXP_REPONSE_MISSION_REQUIRED", code(result));
		ValidationHonoraireVO sansPrestation = honoraires(idMission, 280d, 300d);
		sansPrestation.setListPrestation(new ArrayList<PrestationHonoraireVO>());
		result = invoke(sansPrestation, "702", GESTIONNAIRE);
		assertEquals("EXP_LIST_PRESTATION_REQUIRED", code(result));
		assertTrue(((List) invoke(new MissionVO(idMission), "329", GESTIONNAIRE).getValueObject()).isEmpty());
	}

	/** Job 26: under the threshold the fees are settled; above it the mission goes up to level 1. */
	@Test
	public void validateFeesOverRmi() throws Exception {
		String idMission = missionEnVerificationHonoraire("M0001");
		IResult result = ok(gestionPrestataire().ValidationHonoraire(honoraires(idMission, 280d, 300d), "VERIF001"));
		assertEquals("SUCCES_CREATION_REGLEMENT", code(result));
		assertEquals("10", etat(idMission));

		idMission = missionEnVerificationHonoraire("M0001");
		result = ok(gestionPrestataire().ValidationHonoraire(honoraires(idMission, 1300d, 300d), "VERIF001"));
		assertEquals("SUCCES_AFFECTATION_REGLEMENT_N1", code(result));
		assertEquals("11", etat(idMission));
	}

	/** Above the threshold level 1 sends the fees to level 2, which cannot pass them but can settle less. */
	@Test
	public void aboveTheThresholdLevel2RefusesThenSettles() throws Exception {
		String idMission = missionEnVerificationHonoraire("M0001");
		ok(gestionPrestataire().ValidationHonoraire(honoraires(idMission, 1300d, 300d), "VERIF001"));
		IResult result = ok(invoke(honoraires(idMission, 1300d, 300d), "701", "RESPN101"));
		assertEquals("SUCCES_AFFECTATION_REGLEMENT_N2", code(result));
		assertEquals("12", etat(idMission));

		result = invoke(honoraires(idMission, 1300d, 300d), "701", "RESPN201");
		assertEquals("EXP_SEUIL_VALIDATION_DEPASSER", code(result));
		assertEquals("12", etat(idMission));
		result = ok(invoke(honoraires(idMission, 900d, 300d), "701", "RESPN201"));
		assertEquals("SUCCES_CREATION_REGLEMENT", code(result));
		assertEquals("10", etat(idMission));
	}

	/** Job 27: one flat-fee quittance for each active flat-fee provider. */
	@Test
	public void flatFeeQuittancesOverRmi() throws Exception {
		IServiceGestionQuittance service = (IServiceGestionQuittance) RmiTools.getInstance()
				.callService(IServiceGestionQuittance.class, "gestionQuittance", HOTE);
		IResult result = ok(service.generationQuittanceForfait(GESTIONNAIRE));
		String resume = null;
		for (Object ligne : (List) result.getValueObject()) {
			if (ligne.toString().startsWith("Prestataire :M0003 N° Quittance :")) {
				resume = ligne.toString();
			}
		}
		String numQuittance = resume.substring(resume.indexOf(':', 20) + 1, resume.indexOf(" Montant"));
		MissionQuittanceVO quittance = quittance(numQuittance);
		assertEquals("1", quittance.getTypeQuittance());
		assertEquals("1500.0", quittance.getMontantQuittance());
	}

	/** Job 28: a settled quittance is found, consulted with its lines and cancelled; the mission goes back. */
	@Test
	public void consultAndCancelAQuittance() throws Exception {
		String numQuittance = missionReglee();
		MissionQuittanceVO trouvee = quittance(numQuittance);
		// by provider over a date range, too
		MissionQuittanceVO critere = new MissionQuittanceVO();
		critere.setCodePrestataire("M0001");
		critere.setDateDebut(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
		critere.setDateFin(critere.getDateDebut());
		String numeros = "";
		for (Object o : (List) ok(invoke(critere, "326", GESTIONNAIRE)).getValueObject())
			numeros += ((MissionQuittanceVO) o).getNumQuittance() + ",";
		assertTrue(numeros, numeros.contains(numQuittance + ","));
		MissionQuittanceVO parId = new MissionQuittanceVO();
		parId.setId(trouvee.getId());
		assertEquals(numQuittance, ((MissionQuittanceVO) ok(invoke(parId, "327", GESTIONNAIRE)).getValueObject()).getNumQuittance());
		List lignes = (List) ok(invoke(parId, "328", GESTIONNAIRE)).getValueObject();
		assertEquals("250.0", ((ReglementVO) lignes.get(0)).getMontantAccorde());

		ok(invoke(annulation(numQuittance, "Montant erroné"), "342", GESTIONNAIRE));
		assertEquals("3", etat(trouvee.getIdMission()));
	}

	/** A quittance is cancelled only with a motif, and only once. */
	@Test
	public void cancellingRules() throws Exception {
		String numQuittance = missionReglee();
		IResult result = invoke(annulation(numQuittance, null), "342", GESTIONNAIRE);
		assertEquals("EXP_MOTIF_ANNULATION_REQUIRED", code(result));
		ok(invoke(annulation(numQuittance, "Doublon"), "342", GESTIONNAIRE));
		result = invoke(annulation(numQuittance, "Doublon"), "342", GESTIONNAIRE);
		assertEquals("EXP_QUITTANCE_EMISSION", code(result));
		assertEquals("3", etat(quittance(numQuittance).getIdMission()));
	}

	/** A mission of the provider, created (state 1). */
	static String missionCreee(String codePrestataire) throws Exception {
		MissionVO missionVO = new MissionVO();
		missionVO.setCodePrestataire(codePrestataire);
		missionVO.setIdNatureMission("1");
		missionVO.setCodeTypeDossier("1");
		missionVO.setNumDossier("770001");
		missionVO.setCodeBranche("9");
		missionVO.setCodeGarantie("1");
		missionVO.setCodeEntiteCreatrice("W9560");
		ReferenceMissionVO reference = new ReferenceMissionVO();
		reference.setIdNatureMissionReference("1");
		reference.setValeur("A-770001");
		List<ReferenceMissionVO> references = new ArrayList<ReferenceMissionVO>();
		references.add(reference);
		missionVO.setRefReference(references);
		return ((MissionVO) ok(gestionMission().createMission(missionVO, GESTIONNAIRE)).getValueObject()).getId();
	}

	/** A mission of the provider, created, validated and answered (state 3: fees to check). */
	static String missionEnVerificationHonoraire(String codePrestataire) throws Exception {
		String idMission = missionCreee(codePrestataire);
		ok(gestionMission().validateMission(new MissionVO(idMission), GESTIONNAIRE));
		ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
		reponseMissionVO.setRefMission(new MissionVO(idMission));
		reponseMissionVO.setReponse("Rapport du prestataire");
		reponseMissionVO.setMontantFacture("300");
		ok(gestionMission().reponseMission(reponseMissionVO, GESTIONNAIRE));
		return idMission;
	}

	/** The fee lines recorded for a mission, then settled in one quittance (999): its number. */
	static String missionReglee() throws Exception {
		String idMission = missionEnVerificationHonoraire("M0001");
		ok(invoke(honoraires(idMission, 250d, 300d), "702", GESTIONNAIRE));
		IResult result = ok(gestionMission().ReglerMission(new MissionVO(idMission), GESTIONNAIRE));
		return (String) ((InfoMessageItem) result.getMessagesItem().get(0)).getValues()[0];
	}

	static ValidationHonoraireVO honoraires(String idMission, double accorde, double calcule) {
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
		MissionQuittanceVO annulation = new MissionQuittanceVO();
		annulation.setNumQuittance(numQuittance);
		annulation.setStatut("1");
		annulation.setMotifAnnulation(motif);
		return annulation;
	}

	static String etat(String idMission) throws Exception {
		return ((MissionVO) ok(gestionMission().consulterMission(new MissionVO(idMission), GESTIONNAIRE)).getValueObject()).getCodeEtat();
	}

	static MissionQuittanceVO quittance(String numQuittance) throws Exception {
		MissionQuittanceVO critere = new MissionQuittanceVO();
		critere.setNumQuittance(numQuittance);
		List trouvees = (List) ok(invoke(critere, "326", GESTIONNAIRE)).getValueObject();
		assertEquals(1, trouvees.size());
		return (MissionQuittanceVO) trouvees.get(0);
	}

	/** 704 takes a list of searches as its value object. */
	static class ListeRecherches extends ArrayList<RechercheTarifVO> implements IValueObject {
		private static final long serialVersionUID = 1L;
	}

	static IServiceGestionMission gestionMission() throws Exception {
		return (IServiceGestionMission) RmiTools.getInstance().callService(IServiceGestionMission.class,
				IServices.GESTION_MISSION, HOTE);
	}

	static IServiceGestionPrestataire gestionPrestataire() throws Exception {
		return (IServiceGestionPrestataire) RmiTools.getInstance().callService(IServiceGestionPrestataire.class,
				IServices.GESTION_PRESTATAIRE, HOTE);
	}

	/** Code of the first message of a result. */
	static String code(IResult result) {
		return ((IMessageItem) result.getMessagesItem().get(0)).getCodeMessage();
	}
}
