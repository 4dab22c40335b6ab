/*
 * Turns a MissionVO from a mission update request into one partial Mission entity, returned alone
 * in a list. The VO is first checked for an id and for the fields every update must carry. Its
 * references and attachments are then copied into child entities that point back to the same
 * Mission, and after that the scalar fields are set. Each broken rule throws
 * FonctionnelleException with a message code. Any other exception, such as a NumberFormatException
 * from an id that is not a number, is rethrown as ValidationUnitaireException carrying its
 * message.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeMission;
import eai.devass.missionnement.modele.metier.ReferenceMission;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.NatureMissionReference;
import eai.devass.missionnement.modele.parametrage.TypeDossier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;

public class ModifierMissionUCConverter extends ValueObjectConverterAbst implements IMessageException {
	
	ConverterTools converterTools =  ConverterTools.getInstance();
	
	/**
	 * Returns null, so no value object is built back from entities in this direction.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		
		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		boolean okUpdate = false;
		try {
			MissionVO missionVO = (MissionVO) vo;
			Mission mission = new Mission();

			// A null VO passes the cast, so it is caught here. A VO of another type fails the cast
			// and ends in ValidationUnitaireException through the generic catch.
			if (missionVO == null) {
				throw new FonctionnelleException("EXP_MISSION_REQUIRED");
			}

			if (missionVO.getId() == null) {
				throw new FonctionnelleException("EXP_NUMERO_MISSION_NOT_VALIDE");
			}
			// new Long parses the string id. Text such as "12a" throws NumberFormatException,
			// which the generic catch turns into ValidationUnitaireException.
			mission.setId(new Long(missionVO.getId()));
			
			// The nature id must be present and made only of digits. "12" passes, while "-3" and
			// "1.5" fail because isNumeric rejects signs and points. isEmpty is tested first
			// because isNumeric accepts an empty string.
			if(StringUtils.isEmpty(missionVO.getIdNatureMission()) || !StringUtils.isNumeric(missionVO.getIdNatureMission())){
				throw new FonctionnelleException("EXP_CODE_NATURE_MISSION_NOT_VALIDE");
			}

			// Type dossier, instructions and destination entity are required on every update, even
			// though they are copied again further down.
			if(StringUtils.isEmpty(missionVO.getCodeTypeDossier())){
				throw new FonctionnelleException("EXP_CODE_TYPE_DOSSIER_NOT_VALIDE");
			}
			if(StringUtils.isEmpty(missionVO.getInstructions())){
				throw new FonctionnelleException("EXP_INSTRUCTIONS_REQUIRED");
			}
			if(StringUtils.isEmpty(missionVO.getCodeEntiteDestinatrice())){
				throw new FonctionnelleException("EXP_CODE_ENTITE_DESTINATRICE_REQUIRED");
			}
			
			// Attributs REFERENCES de la mission
			List<ReferenceMissionVO> listReferenceMissionVO = missionVO.getRefReference();
			List<ReferenceMission> listReferenceMission = new ArrayList();
			
			// A null reference list leaves the mission's references unset and does not mark
			// okUpdate. An empty list sets an empty reference list and does mark it.
			if( listReferenceMissionVO != null){
				for (ReferenceMissionVO referenceMissionVO : listReferenceMissionVO) {
					if(StringUtils.isEmpty(referenceMissionVO.getValeur())){
						throw new FonctionnelleException("EXP_VALEUR_REFERENCE_REQUIRED");
					}
					ReferenceMission referenceMissionBO = new ReferenceMission();
					// Each reference must carry an id that parses as a long. A null or non-numeric
					// id ends in ValidationUnitaireException through the generic catch.
					referenceMissionBO.setId(Long.parseLong(referenceMissionVO.getId()));
					referenceMissionBO.setRefMission(mission);
					referenceMissionBO.setValeur(referenceMissionVO.getValeur());
					String codeNatureMissionReference = referenceMissionVO.getIdNatureMissionReference();

					if (StringUtils.isEmpty(codeNatureMissionReference) || !StringUtils.isNumeric(codeNatureMissionReference)) {
						throw new FonctionnelleException("EXP_CODE_NAT_MISSION_REF_NOT_VALIDE");
					} else {
						referenceMissionBO.setRefNatureMissionReference(new NatureMissionReference(Long.valueOf(codeNatureMissionReference)));
					}
					listReferenceMission.add(referenceMissionBO);
				}
				mission.setRefReference(listReferenceMission);
				okUpdate = true;
			}
			
			// Attributs piece jointe
			List<PieceJointeVO> listPieceJointeVO = missionVO.getRefPieceJointe();
			List<PieceJointeMission> listPieceJointeMission = new ArrayList();

			if( listPieceJointeVO != null){
				for (PieceJointeVO pieceJointeVO : listPieceJointeVO) {
					PieceJointeMission pieceJointeMission = new PieceJointeMission();
					pieceJointeMission.setFormat(pieceJointeVO.getFormat());

					// Attachment content is required. Null content and a failure while Hibernate
					// wraps the content as a Blob both give the same code.
					if (pieceJointeVO.getPieceJointe() != null) {
						try {
						pieceJointeMission.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
						} catch (Exception e) {
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}
					} else {
						throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
					}
					// The attachment id is optional here, unlike the reference id.
					if (pieceJointeVO.getId() != null) {
						pieceJointeMission.setId(Long.parseLong(pieceJointeVO.getId()));
					}
					pieceJointeMission.setRefMission(mission);
					pieceJointeMission.setNomFichier(pieceJointeVO.getNomFichier());
					pieceJointeMission.setFileSize(pieceJointeVO.getFileSize());
					// getType() must not be null. Calling toString on null throws
					// NullPointerException, which is reported as ValidationUnitaireException.
					pieceJointeMission.setType(pieceJointeVO.getType().toString());
					listPieceJointeMission.add(pieceJointeMission);
				}
				mission.setRefPieceJointe(listPieceJointeMission);
				okUpdate = true;
			}

			// These copies repeat conditions checked above, and each field set marks okUpdate.
			if (StringUtils.isNotEmpty(missionVO.getIdNatureMission()) && StringUtils.isNumeric(missionVO.getIdNatureMission())) {
				mission.setRefNatureMission(new NatureMission(new Long(missionVO.getIdNatureMission())));
				okUpdate = true;
			}
			if (StringUtils.isNotEmpty(missionVO.getCodeTypeDossier())) {
				mission.setRefTypeDossier(new TypeDossier(missionVO.getCodeTypeDossier()));
				okUpdate = true;
			}

			String numDossier = missionVO.getNumDossier();
			String codeBranche = missionVO.getCodeBranche();

			// Branch code and dossier number go together. Both set are copied and both empty are
			// skipped. One without the other, such as number "123" with an empty branch, throws
			// EXP_COUPLE_BRANCHE_NUMDOSSIER_NOTVALIDE.
			if (StringUtils.isNotEmpty(numDossier) && StringUtils.isNotEmpty(codeBranche)) {
				mission.setNumDossier(missionVO.getNumDossier());
				mission.setCodeBranche(missionVO.getCodeBranche());
				okUpdate = true;
			} else {
				if (StringUtils.isEmpty(codeBranche) && StringUtils.isNotEmpty(numDossier)) {
					throw new FonctionnelleException("EXP_COUPLE_BRANCHE_NUMDOSSIER_NOTVALIDE");
				} else if (StringUtils.isNotEmpty(codeBranche) && StringUtils.isEmpty(numDossier)) { 
					throw new FonctionnelleException("EXP_COUPLE_BRANCHE_NUMDOSSIER_NOTVALIDE");
				}
			}
			
			// The guarantee code is the only optional scalar field, and it is not set when empty.
			if (StringUtils.isNotEmpty(missionVO.getCodeGarantie())) {
				mission.setCodeGarantie(missionVO.getCodeGarantie());
				okUpdate = true;
			}
			if (StringUtils.isNotEmpty(missionVO.getCodeEntiteDestinatrice())) {
				mission.setCodeEntiteDestinatrice(missionVO.getCodeEntiteDestinatrice());
				okUpdate = true;
			}
			if (StringUtils.isNotEmpty(missionVO.getInstructions())) {
				mission.setInstructions(missionVO.getInstructions());
				okUpdate = true;
			}

			// okUpdate becomes true once any reference list, attachment list or field has been
			// copied. Without one of these the update is refused.
			if (!okUpdate) {
				throw new FonctionnelleException("EXP_UPDATE_MISSION_FAILED");
			}
			
			listOut.add(mission);
			
			return listOut;
			
		} catch (FonctionnelleException e) {
			// Functional errors pass through unchanged so their message code is kept, instead of
			// being wrapped by the catch below.
			throw e;
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}
	}

}
