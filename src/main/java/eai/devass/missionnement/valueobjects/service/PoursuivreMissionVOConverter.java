/*
 * Validates a request to continue a mission and turns its attachments into entities that can be
 * stored. Only the value-object-to-items direction is implemented. It checks the mission number
 * and the comment in order, then converts each attachment into a Hibernate blob and requires the
 * exchange type. Any failure inside the body surfaces as a ValidationUnitaireException carrying
 * the message or error code. The returned list is either empty or holds one element, the list of
 * attachment entities.
 */
package eai.devass.missionnement.valueobjects.service;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVOConverter;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;

public class PoursuivreMissionVOConverter extends ReponseMissionVOConverter {

	
	/* (non-Javadoc)
	 * @see ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst#doConvertItemsToValueObject(java.util.List)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		// Reading items back into the request object is not supported, so null is returned.
		return null;
	}

	/* (non-Javadoc)
	 * @see ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst#doConvertValueObjectToItems(java.lang.Object)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList<PieceJointeEchange>();
		// The cast sits outside the try block, so a vo of another type propagates a
		// ClassCastException as it is instead of a validation error.
		PoursuivreMissionVO poursuivreMissionVO = (PoursuivreMissionVO) vo;
		
		try {
			// Null and "" are rejected here. A value like " 12" passes this test but then fails
			// the digits-only check below.
			if(StringUtils.isEmpty(poursuivreMissionVO.getNumMission())){
				throw new FonctionnelleException("EXP_MISSION_REQUIRED");
			}
			if(! StringUtils.isNumeric(poursuivreMissionVO.getNumMission())){
				throw new FonctionnelleException("EXP_NUMERO_MISSION_NOT_VALIDE");
			}
			// Only null or "" is rejected, so a comment made only of spaces is accepted.
			if(poursuivreMissionVO.getCommentaires() == null || "".equals(poursuivreMissionVO.getCommentaires())){
				throw new FonctionnelleException("EXP_COMMENTAIRE_REQUIRED");
			}
			
			List<PieceJointeVO> listPieceJointeVO = poursuivreMissionVO.getListPieceJointeEchange();
			// A null list means no attachments. An empty list produces no output entry either.
			if(listPieceJointeVO != null){
				List<PieceJointeEchange> listPieceJointeEchange = new ArrayList<PieceJointeEchange>();
				PieceJointeEchange pieceJointeEchange;
				for (PieceJointeVO pieceJointeVO : listPieceJointeVO) {
					pieceJointeEchange = new PieceJointeEchange();
					pieceJointeEchange.setFormat(pieceJointeVO.getFormat());
					// An attachment with no content rejects the whole request instead of being
					// skipped.
					if(pieceJointeVO.getPieceJointe() != null){
						
						try{
							// A blob that cannot be created is reported with the same code as an
							// invalid type.
							pieceJointeEchange.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
						} catch (Exception e) {
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}
						pieceJointeEchange.setNomFichier(pieceJointeVO.getNomFichier());
						pieceJointeEchange.setFileSize(pieceJointeVO.getFileSize());
						
						if(pieceJointeVO.getType() == null){
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}
						// The types are compared as text, so the entry passes only when its type
						// prints the same as ECHANGE.
						if(!PieceJointeVO.TypeEchangePieceJointe.ECHANGE.toString().equals(pieceJointeVO.getType().toString())){
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}
						pieceJointeEchange.setType(pieceJointeVO.getType().toString());
						listPieceJointeEchange.add(pieceJointeEchange);
					} else{
						throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
					}
				}
				// The list is appended only when non-empty, which keeps listOut empty when there
				// are no attachments.
				if(!listPieceJointeEchange.isEmpty())
					listOut.add(listPieceJointeEchange);
			}
			
		} catch (Exception e) {
			// Only the message survives; the original exception is not attached as a cause.
			throw new ValidationUnitaireException(e.getMessage());
		}
		
		return listOut;
	}

}
