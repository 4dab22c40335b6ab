/*
 * Turns a ReponseMissionVO into a one-element list holding a ReponseMission entity. The mission
 * id, invoice amount, response text and every attachment are checked in that order. The first
 * failure throws a FonctionnelleException with a message key. The outer catch rethrows any
 * exception as a ValidationException carrying only its message.
 */
package eai.devass.missionnement.valueobjects.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeReponse;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.utils.Fonctions;
import eai.devass.missionnement.utils.exception.IMessageException;

import java.sql.Blob;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;

/**
 * ValueObjectConverter de l'entité métier ReponseMissionVO gérée par le service
 */
public class ReponseMissionVOConverter extends ValueObjectConverterAbst implements IMessageException {

	/**
	 * Convertir les resultats de traitements sous la forme d'items en ValueObject.
	 */
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {

		return null;
	}

	/**
	 * Converti une valueObject en une liste d'items.
	 */
	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List<ReponseMission> listOut = new ArrayList<ReponseMission>();
		ReponseMissionVO reponseMissionVO = (ReponseMissionVO) vo;
		// Created before the try so that each attachment can point back to it.
		ReponseMission reponseMission = new ReponseMission();
		try {

			MissionVO missionVO = reponseMissionVO.getRefMission();

			// Checked first, so a bad mission is reported even when the other fields are also
			// missing.
			if (missionVO == null || missionVO.getId() == null || !StringUtils.isNumeric(missionVO.getId())) {
				throw new FonctionnelleException("EXP_MISSION_REQUIRED");
			}
			// The Mission is built from the id alone, as a reference to an existing row.
			reponseMission.setRefMission(new Mission(Long.valueOf(missionVO.getId())));

			String montantFacture = reponseMissionVO.getMontantFacture();
			// Null and "" are refused with the same key, whereas a malformed value such as "12,5"
			// gets EXP_CHAMP_MONTANT_NOTVALIDE.
			if (montantFacture == null || "".equals(montantFacture)) {
				throw new FonctionnelleException("EXP_CHAMP_MONTANT_REQUIRED");
			} else if (!Fonctions.isDouble(montantFacture)) {
				throw new FonctionnelleException("EXP_CHAMP_MONTANT_NOTVALIDE");
			} else {
				reponseMission.setMontantFacture(Double.valueOf(montantFacture));
			}

			String reponse = reponseMissionVO.getReponse();
			// Only null and "" are refused, so a whitespace-only response passes.
			if (reponse == null || "".equals(reponse)) {
				throw new FonctionnelleException("EXP_REPONSE_TEXT_REQUIRED");
			}
			reponseMission.setReponse(reponse);

			// MAJ Piece Jointe
			List<PieceJointeVO> listPieceJointeVO = reponseMissionVO.getRefPieceJointe();

			// Attachments are optional; a null or empty list leaves refPieceJointe unset on the
			// entity.
			if (listPieceJointeVO != null && !listPieceJointeVO.isEmpty()) {
				List<PieceJointeReponse> listPieceJointeReponse = new ArrayList<PieceJointeReponse>();
				for (PieceJointeVO pieceJointeVO : listPieceJointeVO) {
					PieceJointeReponse pieceJointeReponse = new PieceJointeReponse();
					pieceJointeReponse.setFormat(pieceJointeVO.getFormat());
					if (pieceJointeVO.getPieceJointe() != null) {
						Blob blobPieceJointe;
						try {
							blobPieceJointe = Hibernate.createBlob(pieceJointeVO.getPieceJointe());
						} catch (Exception e) {
							// Every attachment fault maps to the same key, so the caller cannot
							// tell which check failed.
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}
						pieceJointeReponse.setPieceJointeBlob(blobPieceJointe);
					} else {
						throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
					}

					if (pieceJointeVO.getNomFichier() != null && !"".equals(pieceJointeVO.getNomFichier())) {
						pieceJointeReponse.setNomFichier(pieceJointeVO.getNomFichier());
						// fileSize is copied only once the file name has been accepted.
						pieceJointeReponse.setFileSize(pieceJointeVO.getFileSize());
					} else {
						throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
					}

					if (pieceJointeVO.getType() == null) {
						throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
					} else {
						pieceJointeReponse.setType(pieceJointeVO.getType().toString());
					}

					// Sets the back-reference from the attachment to its parent response.
					pieceJointeReponse.setRefReponse(reponseMission);
					listPieceJointeReponse.add(pieceJointeReponse);
				}

				reponseMission.setRefPieceJointe(listPieceJointeReponse);
			}

			listOut.add(reponseMission);

			return listOut;
		} catch (Exception e) {
			// Any failure aborts the whole conversion and no partial list is returned; the
			// original exception is not passed along as the cause.
			throw new ValidationException(e.getMessage());
		}

	}
}
