/*
 * Validates a response-validation request and flattens it into entity items. The checks run in
 * order: the mission number must be present and the target state must be numeric. Next the
 * optional response, with its mission defaulted from the number, goes through
 * ReponseMissionVOConverter. Last, the comment attachments become blob-backed entities tagged as
 * exchange. The output holds the parent's items, followed by one list of attachment entities when
 * there is at least one.
 */
package eai.devass.missionnement.valueobjects.service;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVOConverter;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;

public class ValiderReponseVOConverter extends ReponseMissionVOConverter {

	
	/* (non-Javadoc)
	 * @see ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst#doConvertItemsToValueObject(java.util.List)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		// Reading items back into the request is not supported, so null is returned.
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
		ValiderReponseVO validerReponseVO = (ValiderReponseVO) vo;
		
		try {
			// Only null is rejected. An empty or non-numeric mission number passes this check,
			// unlike in PoursuivreMissionVOConverter.
			if(validerReponseVO.getNumMission() == null){
				throw new FonctionnelleException("Le num\u00e9ro de la mission est obligatoire");
			}
			if(StringUtils.isEmpty(validerReponseVO.getCodeEtatCible()) || !StringUtils.isNumeric(validerReponseVO.getCodeEtatCible())){
				throw new FonctionnelleException("L'etat cible de la mission est non valide");
			}
			ReponseMissionVO reponseMissionVO = validerReponseVO.getRefReponseMissionVO();
			if(reponseMissionVO != null){
				// The missing mission is filled in from the request's number so the parent
				// conversion can link the response. This changes the caller's ReponseMissionVO in
				// place.
				if(reponseMissionVO.getRefMission() == null){
					reponseMissionVO.setRefMission(new MissionVO(validerReponseVO.getNumMission()));
				}
				// The parent items come first, so the attachment list always ends up last. Errors
				// from the parent are caught below and rethrown as ValidationUnitaireException as
				// well.
				listOut.addAll(super.doConvertValueObjectToItems(reponseMissionVO));
			}
			List<PieceJointeVO> listPieceJointeEchangeVO = validerReponseVO.getListPieceJointeCommentaire();
			if(listPieceJointeEchangeVO != null){
				List<PieceJointeEchange> listPieceJointeEchange = new ArrayList<PieceJointeEchange>();
				PieceJointeEchange pieceJointeEchange;
				for (PieceJointeVO pieceJointeVO : listPieceJointeEchangeVO) {
					pieceJointeEchange = new PieceJointeEchange();
					pieceJointeEchange.setFormat(pieceJointeVO.getFormat());
					// An attachment without content aborts the whole request. No type check is
					// made on these entries.
					if(pieceJointeVO.getPieceJointe() != null){
						
						try{
							pieceJointeEchange.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
						} catch (Exception e) {
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}
						pieceJointeEchange.setNomFichier(pieceJointeVO.getNomFichier());
						pieceJointeEchange.setFileSize(pieceJointeVO.getFileSize());
						
						// The type is forced to the exchange type whatever the value object
						// carried.
						pieceJointeEchange.setType(PieceJointeVO.TypeEchangePieceJointe.ECHANGE.toString());
						listPieceJointeEchange.add(pieceJointeEchange);
					} else{
						throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
					}
				}
				// The list is appended only when it holds at least one entity.
				if(!listPieceJointeEchange.isEmpty())
					listOut.add(listPieceJointeEchange);
			}
			
		} catch (Exception e) {
			// Only the message is kept; the original exception is not chained as the cause.
			throw new ValidationUnitaireException(e.getMessage());
		}
		
		return listOut;
	}

}
