/*
 * Validates the fees for one mission and saves the resulting settlement. `executerUC` first loads
 * and checks the mission, then looks up the user's validation threshold. It passes both to a
 * business service that the factory picks, and that service may produce a receipt
 * (`MissionQuittance`) and a new mission state. The method then saves the receipt, the state, the
 * regulations, the response and the exchange, in that order. The fields `missionBO`,
 * `listReglementBO` and `reponseMissionBO` are filled at the start of `executerUC` and read by the
 * private helpers, so `verifierSiReponseObligatoire` must run before any helper that uses
 * `missionBO`.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.MissionnementManager;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.modele.metier.Reglement;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.SeuilValidation;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.hibernate.exception.ConstraintViolationException;

public class ValidationHonoraireUC extends BaseUC {

	/**
	 * Response produced by the converter; when null, no response is saved.
	 */
	private ReponseMission reponseMissionBO;

	/**
	 * This starts as a placeholder that only receives the parsed id;
	 * `verifierSiReponseObligatoire` then replaces it with the mission loaded by that id.
	 */
	private Mission missionBO = new Mission();

	/**
	 * Regulations built by the converter, one per prestation; they are passed to the factory and
	 * saved one by one after the business service has run.
	 */
	private List<Reglement> listReglementBO = new ArrayList<Reglement>();

	// constructeur

	public ValidationHonoraireUC() {

		super();

	}

	/**
	 * Cette fonction est la fonction principale d'un usecase elle reçoit tous
	 * les paramaètres en entrée et ajoute tous les items à sauvegarder dans la
	 * base de données
	 */
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		try {

			// 1ere Etape : recuperation des données nécessaires à la sauvegarde
			// (reponseMission, echange, listReglement)

			ValidationHonoraireVO vHonoraireVO = (ValidationHonoraireVO) entite;

			reponseMissionBO = (ReponseMission) getItem(ReponseMission.class);

			Echange echangeBO = (Echange) getItem(Echange.class);

			listReglementBO = getItems(Reglement.class);

			// This must run before the threshold lookup and the parameter map are built, because
			// both read the loaded mission and its provider.
			verifierSiReponseObligatoire(vHonoraireVO.getNumeroMission());

			SeuilValidation seuilValidationBO = getSeuilValidation();

			
			Etat etatCible = new Etat();

			etatCible.setCode(vHonoraireVO.getEtatCible());

			Etat etatActuel = missionBO.getRefEtatMission().getRefEtat();

			Map reglementFactoryMap = new HashMap();

			reglementFactoryMap.put("listReglementBO", listReglementBO);

			reglementFactoryMap.put("valorisationMax", seuilValidationBO.getValorisationMax());

			reglementFactoryMap.put("etatActuelMission", etatActuel);

			// The map lets the factory choose the service from the regulations, the maximum
			// valuation and the current state; the class of the returned service decides which
			// keys `getBSParams` adds.
			ReglementBaseBS reglementBS = ReglementBaseBSFactory.getInstance().getValidationHonoraireBS(
					reglementFactoryMap);

			Map bsParams = getBSParams(reglementBS, etatCible, etatActuel);

			// The service reports its results back through the same map, keyed by class; the
			// receipt and the state may each be absent.
			reglementBS.executeBS(bsParams);

			MissionQuittance missionQuittanceBO = (MissionQuittance) bsParams.get(MissionQuittance.class);

			if (missionQuittanceBO != null) {

				// The receipt is created before the regulations so that each regulation can
				// reference it further down.
				dao.createObject(missionQuittanceBO);

			}

			EtatMission etatMissionBO = (EtatMission) bsParams.get(EtatMission.class);

			if (etatMissionBO != null) {
				
				// The new state's reason depends on its code and on whether a receipt was
				// produced; see `getMotifMission`.
				missionBO.addEtatMission(getEtatMission(etatMissionBO.getRefEtat(), getMotifMission(
						etatMissionBO.getRefEtat(), missionQuittanceBO, missionBO)));
				
			}
			
			// creation du journal
			createJournal(missionBO, utilisateur,etatCible.getCode());

			MissionnementManager missionnementManager = (MissionnementManager) ServicesFactory.getService(MissionnementManager.class);

			// suppression des reglements temporaires existants de la mission
			List<Reglement> listReglements = missionnementManager.getListReglementMissionTemporaire(missionBO.getId());
			
			// Stored temporary regulations of the mission are deleted before the validated ones
			// are created, so only the new set remains.
			if (listReglements.size() != 0) 
			{
				for (Reglement reg : listReglements) 
				{
					dao.delete(reg);
				}
			}
			

			// creation du reglement
			for (Reglement reg : listReglementBO) 
			{
				// When the service produced no receipt, this sets a null reference and the
				// regulation is saved without one.
				reg.setRefMissionQuittance(missionQuittanceBO);

				// This overwrites the profile code that the converter put here with the connected
				// user's code.
				reg.setCodeUtilisateur(getCodeUtilisateur());

				dao.createObject(reg);
			}

			// creation du reponse mission

			if (reponseMissionBO != null) {

				dao.createObject(reponseMissionBO);

			}

			// creation ou bien modification echange

			if (echangeBO != null) {
				// The exchange must point to the loaded mission; ids are compared as strings by
				// `appartientMission`.
				if (!appartientMission(echangeBO.getRefMission())) {

					throw new FonctionnelleException("EXP_NUMERO_MISSION_NOT_VALIDE");
				}
				echangeBO.setDateModification(new Date());
				// An exchange without an id is new; an exchange with an id goes through
				// `updateEchange`, which also replaces its attachments.
				if (echangeBO.getId()==null)
				{
					dao.createObject(echangeBO);
				}else
				{
					updateEchange(echangeBO);

				}

				
			}

			// Affectation de la mission à l'utilisateur

			affectationMission(missionBO, utilisateur);

			// ajout des messages info

			if (missionQuittanceBO != null) {

				// A receipt takes precedence for the message; otherwise states 11 and 12 give the
				// N1 and N2 assignment messages.
				addMessageItem(new InfoMessageItem("SUCCES_CREATION_REGLEMENT",
						new Object[] { missionQuittanceBO.getNumQuittance().toString() }));

			} else if (etatMissionBO != null) {

				if (etatMissionBO.getRefEtat().getCode().equals("11")) {
					addMessageItem(new InfoMessageItem("SUCCES_AFFECTATION_REGLEMENT_N1"));

				}
				if (etatMissionBO.getRefEtat().getCode().equals("12")) {

					addMessageItem(new InfoMessageItem("SUCCES_AFFECTATION_REGLEMENT_N2"));
				}
			}

		}

		catch (ConstraintViolationException e) {
			// Constraint violations are wrapped with their cause, functional errors pass
			// unchanged, and any other exception keeps only its message.
			throw new FonctionnelleException(e);
		} catch (FonctionnelleException e) {
			throw e;
		} catch (Exception e) {

			throw new FonctionnelleException(e.getMessage());
		}

	}

	/**
	 * Both kinds of service get the mission and the user; `ReglementHonoraireBS` also gets the
	 * target state and the regulations, and any other service gets the current state.
	 */
	private Map getBSParams(ReglementBaseBS reglementBS, Etat etatCible, Etat etatActuel) {

		Map bsParams = new HashMap();

		bsParams.put("mission", missionBO);

		bsParams.put("user", utilisateur);

		if (reglementBS instanceof ReglementHonoraireBS) {

			bsParams.put("etatCibleMission", etatCible);

			bsParams.put("listReglementBO", listReglementBO);

		} else {

			bsParams.put("etatActuelMission", etatActuel);

		}

		return bsParams;
	}

	public boolean isTransactionnal() {
		return true;
	}

	/**
	 * A non-numeric mission number makes `Long.parseLong` throw, and `executerUC` turns that into
	 * a `FonctionnelleException` with the message. When the provider's connection state is false,
	 * a response must already be recorded for the mission.
	 */
	private void verifierSiReponseObligatoire(String numeroMission) throws Exception {

		missionBO.setId(Long.parseLong(numeroMission));

		missionBO = missionnementManager.getMissionById(missionBO.getId());

		if (missionBO == null) {

			throw new FonctionnelleException("EXP_MISSION_INNEXISTANTE");
		}
		if (missionBO.getRefPrestataire() == null) {

			throw new FonctionnelleException("EXP_MISSION_PRESTATAIRE_NON_AFFECTE");
		}
		if (missionBO.getRefPrestataire().getRefActivite() == null) {

			throw new FonctionnelleException("EXP_MISSION_PRESTATAIRE_NON_AFFECTE");
		}

		if (missionBO.getRefPrestataire().getEtatConnexion() == false) {

			boolean reponseExist = missionnementManager.reponseMissionDejaFournieById(missionBO.getId());

			if (reponseExist == false) {

				throw new FonctionnelleException("EXP_REPONSE_MISSION_REQUIRED");
			}

		}

	}

	/**
	 * Builds a criteria object from the provider's activity domain, the user's first profile and
	 * the user's entity, then keeps the first match. When nothing matches, the criteria object
	 * itself remains and is rejected below unless its maximum valuation is set.
	 */
	private SeuilValidation getSeuilValidation() throws Exception {

		SeuilValidation seuilValidationBO = new SeuilValidation();

		DomaineActivite domaineActivite = missionBO.getRefPrestataire().getRefActivite().getRefDomaineActivite();

		seuilValidationBO.setRefDomaineActivite(domaineActivite);

		Profil profil = new Profil(this.getCodeProfile());

		seuilValidationBO.setRefProfil(profil);

		seuilValidationBO.setCodeEntite(this.getEntiteOrganizationel());

		List listSeuilValidationBO = (List) parametrageManager.getListObject(seuilValidationBO);

		if (listSeuilValidationBO != null && listSeuilValidationBO.size() >= 1) {
			seuilValidationBO = ((List<SeuilValidation>) parametrageManager.getListObject(seuilValidationBO)).get(0);
		}

		if (seuilValidationBO == null || seuilValidationBO.getValorisationMax() == null) {

			throw new FonctionnelleException("EXP_SEUIL_VALIDATION_INNEXSITANT");
		}
		return seuilValidationBO;

	}

	private String getCodeProfile() {

		// Only the first profile counts; an empty profile list makes `get(0)` throw.
		return ((Profil) utilisateur.getRefProfils().get(0)).getCode();
	}

	private String getCodeUtilisateur() {

		return utilisateur.getCodeUser();
	}

	private String getEntiteOrganizationel() {

		return utilisateur.getRefEntite().getCode();
	}

	/**
	 * The stored exchange is reloaded and must also belong to the mission, since the incoming id
	 * could name another mission's exchange. Its stored attachments are then deleted and the
	 * incoming ones are created in their place before the update.
	 */
	private void updateEchange(Echange echange) throws Exception {

		MissionnementManager missionnementManager = (MissionnementManager) ServicesFactory
				.getService(MissionnementManager.class);

		Echange echangeDB = missionnementManager.getEchange(echange.getId());

		if (echangeDB == null || !appartientMission(echangeDB.getRefMission())) {

			throw new FonctionnelleException("EXP_NUMERO_MISSION_NOT_VALIDE");
		}

		List<PieceJointeEchange> listPieceJointeDB = echangeDB.getRefPieceJointe();

		for (PieceJointeEchange pieceJointeEchange : listPieceJointeDB) {

			dao.delete(pieceJointeEchange);

		}

		listPieceJointeDB.clear();

		List<PieceJointeEchange> listPieces = new ArrayList<PieceJointeEchange>();

		for (PieceJointeEchange piece : echange.getRefPieceJointe()) {

			dao.createObject(piece);

			listPieces.add(piece);
		}

		echange.setRefPieceJointe(listPieces);

		dao.updateObject(echange);

	}

	private boolean appartientMission(Mission mission) {

		// `String.valueOf` compares the ids by value: two ids of 42 both give "42" and match, and
		// a null mission never matches.
		return mission != null && String.valueOf(missionBO.getId()).equals(String.valueOf(mission.getId()));
	}

	private EtatMission getEtatMission(Etat etat, String motif) {

		EtatMission etatMission = new EtatMission(etat);

		etatMission.setDateEtat(new Date());

		etatMission.setMotifEtat(motif);

		return etatMission;

	}

	/**
	 * When the provider's relation type differs from "1", a receipt with state 10 or 9 gives a
	 * settle-and-close or settle-and-continue reason, and no receipt with state 11 or 12 gives N1
	 * or N2 assignment. For type "1", only no receipt with state 10 or 9 gives a reason. Every
	 * other combination returns an empty string.
	 */
	private String getMotifMission(Etat etat, MissionQuittance missQuit, Mission mission) {

		String motif = "";

		if (!mission.getRefPrestataire().getRefTypeRelationCompagnie().equals("1")) {

			if (missQuit != null && etat.getCode().equals("10"))

			{

				motif = "Règlement et clôture mission";

			}

			if (missQuit != null && etat.getCode().equals("9"))

			{

				motif = "Règlement et poursuite mission";

			}

			if (missQuit == null && etat.getCode().equals("11"))

			{

				motif = "Affectation N1 mission";

			}
			if (missQuit == null && etat.getCode().equals("12"))

			{

				motif = "Affectation N2 mission";

			}

		} else {

			if (missQuit == null && etat.getCode().equals("10"))

			{

				motif = "Clôture mission";

			}

			if (missQuit == null && etat.getCode().equals("9"))

			{

				motif = "Poursuite mission";

			}

		}

		return motif;
	}
}
