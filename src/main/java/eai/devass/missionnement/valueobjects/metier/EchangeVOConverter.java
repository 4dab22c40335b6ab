/*
 * Converts an EchangeVO into a one-element list holding an Echange, checking the required
 * references and each attachment. ConverterTools does the general field copy first, then mission,
 * type, text and attachments are set explicitly from the value object. Every failure, of whatever
 * type, leaves through the final catch as a ValidationUnitaireException carrying only the original
 * message.
 */
package eai.devass.missionnement.valueobjects.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.modele.parametrage.TypeEchange;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.exception.IMessageException;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;

public class EchangeVOConverter extends ValueObjectConverterAbst implements IMessageException {

	ConverterTools	converterTools	= ConverterTools.getInstance();

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		return null;
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		EchangeVO echangeVO = (EchangeVO) vo;

		try {
			// The generic copy runs before any check, so an error here is also reported through
			// the final catch.
			Echange echange = (Echange) converterTools.convertToObjectBO(echangeVO);

			// The mission must be present with a non-empty, all-digit id: "42" becomes
			// Mission(42L), "4a" fails with EXP_NUMERO_MISSION_NOT_VALIDE, and a digit string too
			// large for a long fails in Long.valueOf.
			if (echangeVO.getRefMission() == null) {
				throw new ValidationUnitaireException("EXP_MISSION_REQUIRED");
			}
			if (!StringUtils.isNotEmpty(echangeVO.getRefMission().getId())) {
				throw new ValidationUnitaireException("EXP_MISSION_REQUIRED");
			}
			if (!StringUtils.isNumeric(echangeVO.getRefMission().getId())) {
				throw new ValidationUnitaireException("EXP_NUMERO_MISSION_NOT_VALIDE");
			}
			echange.setRefMission(new Mission(Long.valueOf(echangeVO.getRefMission().getId())));

			// Vérification de l'existence du type d'échange
			if (echangeVO.getRefTypeEchange() == null) {
				throw new ValidationUnitaireException("EXP_TYPE_ECHANGE_REQUIRED");
			}
			if (!StringUtils.isNotEmpty(echangeVO.getRefTypeEchange().getCode())) {
				throw new ValidationUnitaireException("EXP_TYPE_ECHANGE_REQUIRED");
			}
			// Only the type code is carried over; the TypeEchange is built from that code alone.
			echange.setRefTypeEchange(new TypeEchange(echangeVO.getRefTypeEchange().getCode()));

			// Vérification du commentaire
			String textEchange = echangeVO.getTextEchange();
			// Null or empty text is rejected, but text made only of spaces passes.
			if (textEchange == null || "".equals(textEchange)) {
				throw new FonctionnelleException("EXP_COMMENTAIRE_REQUIRED");
			}
			echange.setTextEchange(textEchange);

			// Vérification des pieces jointes
			List<PieceJointeEchange> listPieceJointeEchangeBO = new ArrayList<PieceJointeEchange>();
			List<PieceJointeVO> listPieceJointeVO = echangeVO.getRefPieceJointe();

			// A null or empty list skips the loop, and the empty list is still set on the
			// exchange.
			if (listPieceJointeVO != null && !listPieceJointeVO.isEmpty()) {
				for (PieceJointeVO pieceJointeVO : listPieceJointeVO) {
					// Each attachment needs content, a non-empty file name and type ECHANGE; the
					// first one failing aborts the whole conversion with
					// EXP_TYPE_PIECE_JOINTE_NOT_VALIDE.
					PieceJointeEchange pieceJointeEchange = new PieceJointeEchange();
					pieceJointeEchange.setFormat(pieceJointeVO.getFormat());

					if (pieceJointeVO.getPieceJointe() != null) {
						// Any error building the blob from the content is reported under the same
						// attachment message code.
						try {
							// Set des données
							pieceJointeEchange.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
						} catch (Exception e) {
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}

						// Set du refEchange
						pieceJointeEchange.setRefEchange(echange);
						if (pieceJointeVO.getNomFichier() == null || "".equals(pieceJointeVO.getNomFichier())) {
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}
						pieceJointeEchange.setNomFichier(pieceJointeVO.getNomFichier());
						pieceJointeEchange.setFileSize(pieceJointeVO.getFileSize());

						if (pieceJointeVO.getType() == null) {
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}
						// Types are compared through toString, so the type must render exactly as
						// ECHANGE.
						if (!PieceJointeVO.TypeEchangePieceJointe.ECHANGE.toString().equals(
								pieceJointeVO.getType().toString())) {
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}
						pieceJointeEchange.setType(pieceJointeVO.getType().toString());
						listPieceJointeEchangeBO.add(pieceJointeEchange);
					} else {
						throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
					}
				}
			}

			echange.setRefPieceJointe(listPieceJointeEchangeBO);

			listOut.add(echange);
			return listOut;

		} catch (Exception e) {
			// FonctionnelleException codes and other errors are rewrapped here with their message
			// only; the original exception is not kept as a cause.
			throw new ValidationUnitaireException(e.getMessage());
		}

	}
}
