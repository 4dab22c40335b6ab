/*
 * Converts stored mission history records into display value objects, and works in that direction
 * only. doConvertItemsToValueObject reads the history list from the first item and copies the
 * simple fields. It formats the modification date as day/month/year and takes the type and nature
 * labels from the linked reference objects. It then nests converted reference values and
 * attachments, whose blobs convertBlobToByte turns into byte arrays. The shared dateFormat field
 * serves every call made on the same converter instance.
 */
package eai.devass.missionnement.valueobjects.service;

import eai.devass.missionnement.modele.history.MissionHistory;
import eai.devass.missionnement.modele.history.PieceJointeMissionHistory;
import eai.devass.missionnement.modele.history.ReferenceMissionHistory;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;

import java.sql.Blob;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class MissionHistoryVOConverter extends ValueObjectConverterAbst implements IMessageException {

	/**
	 * The pattern gives a two-digit day and month and a four-digit year, separated by slashes.
	 */
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	@SuppressWarnings("unchecked")
	public Object doConvertItemsToValueObject(List listeItems){
		List<MissionHistoryVO> listOut = new ArrayList<MissionHistoryVO> ();
		
		// Only element 0 is read, and it must itself be the list of MissionHistory. An empty
		// listeItems throws IndexOutOfBoundsException, and a different element type fails the
		// cast.
		List<MissionHistory> listMissionHistory  = (List<MissionHistory>)listeItems.get(0);		
		MissionHistoryVO missionHistoryVO;
		ReferenceMissionVO referenceMissionVO;
		PieceJointeVO pieceJointeVO;
		for (MissionHistory missionHistory : (List<MissionHistory>)listMissionHistory) {
			missionHistoryVO = new MissionHistoryVO();
			missionHistoryVO.setCodeBranche(missionHistory.getCodeBranche());
			missionHistoryVO.setCodeEntiteDestinatrice(missionHistory.getCodeEntiteDestinatrice());
			missionHistoryVO.setCodeGarantie(missionHistory.getCodeGarantie());
			missionHistoryVO.setCodeUtilisateurModif(missionHistory.getCodeUtilisateurModif());
			// The modification date must be set, because it is formatted directly with no null
			// check.
			missionHistoryVO.setDateModification(dateFormat.format(missionHistory.getDateModification()));
			missionHistoryVO.setInstructions(missionHistory.getInstructions());
			// The type-dossier and nature-mission references must both be present, since their
			// labels are read without a null check.
			missionHistoryVO.setLblTypeDossier(missionHistory.getRefTypeDossier().getLibelle());
			missionHistoryVO.setNumDossier(missionHistory.getNumDossier());
			missionHistoryVO.setNumMission(String.valueOf(missionHistory.getNumMission()));
			missionHistoryVO.setLblNatureMission(missionHistory.getRefNatureMission().getLibelle());

			List<ReferenceMissionHistory> listReferenceMissionHistory = missionHistory.getRefReferenceHistory();
			// The reference list on the VO is set only when the history has at least one
			// reference. A null or empty list leaves the VO property untouched.
			if(listReferenceMissionHistory != null && !listReferenceMissionHistory.isEmpty()){
				List<ReferenceMissionVO> listReferenceMissionVO = new ArrayList<ReferenceMissionVO>();
				for (ReferenceMissionHistory referenceMissionHistory : listReferenceMissionHistory) {
					referenceMissionVO = new ReferenceMissionVO();
					// The id and the label both come from the nature mission reached through the
					// nature-mission reference, not from the reference row itself.
					referenceMissionVO.setIdNatureMissionReference(String.valueOf(referenceMissionHistory.getRefNatureMissionReference().getRefNatureMission().getId()));
					referenceMissionVO.setLblReference(referenceMissionHistory.getRefNatureMissionReference().getRefNatureMission().getLibelle());
					referenceMissionVO.setValeur(referenceMissionHistory.getValeur());
					listReferenceMissionVO.add(referenceMissionVO);
				}
				missionHistoryVO.setRefReferenceMission(listReferenceMissionVO);
			}
						
			List<PieceJointeMissionHistory> listPieceJointeMissionHistory = missionHistory.getRefPieceJointeMissionHistory();
			if(listPieceJointeMissionHistory != null && !listPieceJointeMissionHistory.isEmpty()){
				List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
				for (PieceJointeMissionHistory jointeMissionHistory : listPieceJointeMissionHistory) {
					pieceJointeVO = new PieceJointeVO();
					pieceJointeVO.setFormat(jointeMissionHistory.getFormat());
					// A null blob or a failed read yields null bytes for that attachment instead
					// of an error.
					pieceJointeVO.setPieceJointe(this.convertBlobToByte(jointeMissionHistory.getPieceJointeBlob()));
					listPieceJointeVO.add(pieceJointeVO);
				}
				missionHistoryVO.setRefPieceJointe(listPieceJointeVO);
			}
			
			listOut.add(missionHistoryVO);
		}
		
		return listOut;
	}

	@SuppressWarnings("unchecked")
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {
		// There is no reverse conversion, so callers receive null.
		return null;
	}
	
	private byte[] convertBlobToByte(Blob blob){
		try{
			// JDBC blob positions start at 1, so reading from position 1 for length bytes returns
			// the whole content. Any exception here becomes a null return.
			return blob == null ?null: blob.getBytes( 1, (int) blob.length());
		} catch(Exception e){
			return null;
		}
	
	}
}
