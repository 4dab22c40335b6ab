/*
 * Validates a Mission before creation and update, and each failed rule throws
 * FonctionnelleException with a message key. Creation needs at least one mission reference among
 * those allowed for the mission's nature. A given source mission must have the same issuing and
 * receiving entities, and the provider must exist with collaboration state "1"; the loaded
 * provider then replaces the mission's own. Update repeats the reference and source checks only
 * for supplied fields. It then compares the mission with its stored copy and refuses it when
 * nothing differs.
 */
package eai.devass.missionnement.businessrule.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.MissionnementManager;
import eai.devass.missionnement.manager.ParametrageManager;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeMission;
import eai.devass.missionnement.modele.metier.ReferenceMission;
import eai.devass.missionnement.modele.parametrage.NatureMissionReference;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.utils.exception.IMessageException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.apache.commons.collections.CollectionUtils;
import org.hibernate.TransientObjectException;

public class MissionBR implements IMessageException {

	ParametrageManager parametrageManager = (ParametrageManager) ServicesFactory.getService(ParametrageManager.class);

	MissionnementManager missionnementManager = (MissionnementManager) ServicesFactory.getService(MissionnementManager.class);

	/** La méthode validateCreate validate create **/
	public void validateCreate(Mission mission, HashMap params) throws FonctionnelleException {

		try {
			// Validation des références liés à la mission
			NatureMissionReference natureMissionReference = new NatureMissionReference();
			natureMissionReference.setRefNatureMission(mission.getRefNatureMission());
			// Loads every NatureMissionReference tied to the mission's nature, through a probe
			// that holds only that nature.
			@SuppressWarnings("unchecked")
			Collection<NatureMissionReference> listNatRefMissionDB = parametrageManager
					.getListObject(natureMissionReference);
			List<ReferenceMission> listRefrenceMission = mission.getRefReference();
			// containsAny needs only one shared element, judged by equals: allowed {A,B} and
			// mission references {B,C} pass. A null reference list fails during the conversion and
			// reaches the general handler.
			if (!CollectionUtils.containsAny(listNatRefMissionDB, convertToListNatRefMission(listRefrenceMission))) {
				throw new FonctionnelleException("EXP_LIST_REF_NOT_VALIDE");
			}

			// Validation du code branche et numéo dossier
			boolean isValideNumDossier = isValideCodeBrancheNumDossier(mission.getCodeBranche(),
					mission.getNumDossier());
			if (!isValideNumDossier) {
				throw new FonctionnelleException("EXP_NUM_DOSSIER_NOT_VALIDE");
			}

			// Vérification de l'entité émetrice et entité destinataire
			// par rapport à la mission source
			Mission missionSource = mission.getRefMissionSource();
			if (missionSource != null) {
				// The source is reloaded by id, so the comparison uses stored entity codes, not
				// those sent by the caller.
				missionSource = missionnementManager.getMissionById(missionSource.getId());
				if (!mission.getCodeEntiteCreatrice().equals(missionSource.getCodeEntiteCreatrice())) {
					throw new FonctionnelleException("EXP_ENTITE_CREATRICE_NOT_VALIDE");
				}

				if (!mission.getCodeEntiteDestinatrice().equals(missionSource.getCodeEntiteDestinatrice())) {
					throw new FonctionnelleException("EXP_ENTITE_DESTINATRICE_NOT_VALIDE");
				}
			}

			// Recuperation du prestataire de la mission
			Prestataire prestataire = missionnementManager.getPrestataireByCode(mission.getRefPrestataire().getCode());
			if (prestataire == null) {
				throw new FonctionnelleException("EXP_PRESTATAIRE_NULL");
			}

			// Any collaboration state code other than "1" is refused, with a message quoting the
			// state's label.
			if (!"1".equals(prestataire.getRefEtatCollaboration().getCode())) {
				throw new FonctionnelleException(
						"Le prestataire de la mission à l'etat de collaboration différente de Actif : "
								+ prestataire.getRefEtatCollaboration().getLibelle());
			}

			// The mission passed in is modified here: its provider becomes the one loaded by code.
			mission.setRefPrestataire(prestataire);

		} catch (TransientObjectException e) {
			throw new FonctionnelleException("EXP_CRUD_EXCEPTION_ERROR", e.getMessage());
		} catch (FonctionnelleException e) {
			// Rethrown unchanged so the specific key survives; only other exceptions are
			// rewrapped.
			throw e;
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	public void validateUpdate(Mission mission, HashMap params) throws FonctionnelleException {
		try {
			// Validation des références liés à la mission
			List<ReferenceMission> listRefrenceMission = mission.getRefReference();
			// On update, a null or empty reference list skips this check, while creation always
			// checks it.
			if (listRefrenceMission != null && !listRefrenceMission.isEmpty()) {
				NatureMissionReference natureMissionReference = new NatureMissionReference();
				natureMissionReference.setRefNatureMission(mission.getRefNatureMission());
				@SuppressWarnings("unchecked")
				Collection<NatureMissionReference> listNatRefMissionDB = parametrageManager
						.getListObject(natureMissionReference, null);
				if (!CollectionUtils.containsAny(listNatRefMissionDB, convertToListNatRefMission(listRefrenceMission))) {
					throw new FonctionnelleException("EXP_LIST_REF_NOT_VALIDE");
				}
			}

			// Validation du code branche et numéo dossier
			if (mission.getCodeBranche() != null && mission.getNumDossier() != null) {
				// Branch code and file number are checked only when both are given.
				boolean isValideNumDossier = isValideCodeBrancheNumDossier(mission.getCodeBranche(),
						mission.getNumDossier());
				if (!isValideNumDossier) {
					throw new FonctionnelleException("EXP_NUM_DOSSIER_NOT_VALIDE");
				}
			}

			// Vérification de l'entité destinataire par rapport à la mission source
			Mission missionSource = mission.getRefMissionSource();
			if (missionSource != null) {
				missionSource = missionnementManager.getMissionById(missionSource.getId());
				// Only the receiving entity is compared on update; the issuing entity is not.
				if (!mission.getCodeEntiteDestinatrice().equals(missionSource.getCodeEntiteDestinatrice())) {
					throw new FonctionnelleException("EXP_ENTITE_DESTINATRICE_NOT_VALIDE");
				}
			}

			// Vérifier si au moin une modification a été fait par rapport à la
			// base
			boolean change = false;

			// The stored copy is the baseline, and its getters are called without null checks.
			// Each differing field sets change to true, and no later step resets it.
			Mission missionDB = missionnementManager.getMissionById(mission.getId());

			if (!mission.getCodeEntiteDestinatrice().equals(missionDB.getCodeEntiteDestinatrice())) {
				change = true;
			}

			if (!mission.getRefTypeDossier().getCode().equals(missionDB.getRefTypeDossier().getCode())) {
				change = true;
			}

			// A null file number in the input counts as unchanged, not as cleared.
			if (mission.getNumDossier() != null && !mission.getNumDossier().equals(missionDB.getNumDossier())) {
				change = true;
			}

			if (!mission.getRefNatureMission().getId().equals(missionDB.getRefNatureMission().getId())) {
				change = true;
			}

			// Instructions differ when exactly one side is null, or when both are set and unequal;
			// both null counts as unchanged.
			if ((mission.getInstructions() == null && missionDB.getInstructions() != null)
					|| (mission.getInstructions() != null && missionDB.getInstructions() == null)) {
				change = true;
			} else if (mission.getInstructions() != null) {
				if (!mission.getInstructions().equals(missionDB.getInstructions())) {
					change = true;
				}
			}

			// Vérifier si les références ou pièces jointes ont été modifiées
			if (mission.getRefReference() == null) {
				// Références non transmises : rien à comparer.
			} else if (mission.getRefReference().size() != missionDB.getRefReference().size()) {
				change = true;
			} else {
				// With equal counts, only references with the same id on both sides are compared
				// by value; break leaves just the inner loop. For example, input ids {1,2} with a
				// new value on 2 sets change.
				for (ReferenceMission reference : mission.getRefReference()) {
					for (ReferenceMission referenceDB : missionDB.getRefReference()) {
						if (reference.getId().equals(referenceDB.getId())) {
							if (!reference.getValeur().equals(referenceDB.getValeur())) {
								change = true;
								break;
							}
						}
					}
				}
			}

			if (mission.getRefPieceJointe() == null) {
				// Pièces jointes non transmises : rien à comparer.
			} else if (mission.getRefPieceJointe().size() != missionDB.getRefPieceJointe().size()) {
				change = true;
			} else {
				// Each input attachment must match a stored one by id, and one with a null id
				// never matches. So swapping a stored attachment for a new one, with 2 and 2
				// items, still counts as a change.
				for (PieceJointeMission pieceJointe : mission.getRefPieceJointe()) {
					boolean found = false;
					for (PieceJointeMission pieceJointeDB : missionDB.getRefPieceJointe()) {
						if (pieceJointe.getId() != null) {
							if (pieceJointe.getId().equals(pieceJointeDB.getId())) {
								found = true;
								break;
							}
						}
					}
					if (!found) {
						change = true;
					}
				}
			}

			if (!change) {
				throw new FonctionnelleException("EXP_MISSION_INCHANGE");
			}

		} catch (TransientObjectException e) {
			throw new FonctionnelleException("EXP_CRUD_EXCEPTION_ERROR", e.getMessage());
		} catch (FonctionnelleException e) {
			throw e;
		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}

	/**
	 * Maps each mission reference to its NatureMissionReference, keeping order and duplicates, for
	 * the containsAny check.
	 */
	private Collection<NatureMissionReference> convertToListNatRefMission(List<ReferenceMission> listRefMission) {
		Collection<NatureMissionReference> listNatRefMission = new ArrayList<NatureMissionReference>();
		for (ReferenceMission referenceMission : listRefMission) {
			listNatRefMission.add(referenceMission.getRefNatureMissionReference());
		}
		return listNatRefMission;
	}

	private boolean isValideCodeBrancheNumDossier(String codeBranche, String numDossier) {
		boolean isValid = true;
		// TODO Validation du code branche et numéro dossier

		return isValid;
	}

}
