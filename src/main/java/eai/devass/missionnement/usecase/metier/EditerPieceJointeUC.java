package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.PieceJointe;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Classe EditerPieceJointeUC
 * 
 */
public class EditerPieceJointeUC extends BaseUC {

	/**
	 * @Description Exécution du UseCase
	 * @param entite
	 *            : paramètre sous forme d'item
	 * @param params
	 *            : contexte du usecase
	 * @throws Exception
	 */
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		// Looks up one attachment by the id in the value object and returns the entity found as
		// the result item.
		PieceJointeVO pieceJointeVO = (PieceJointeVO) entite;
		try {
			PieceJointe pieceJointe = missionnementManager.getPieceJointeById(Long.valueOf(pieceJointeVO.getId()));
			addResultItem(pieceJointe);

		} catch (Exception e) {
			// Any failure, id conversion included, is rethrown as FonctionnelleException carrying
			// only the message.
			throw new FonctionnelleException(e.getMessage());
		}
	}

	/**
	 * @return boolean
	 * @Description Détermine si le UseCase est transactionnel
	 */
	public boolean isTransactionnal() {
		// Only reads, so it runs without a transaction.
		return false;
	}
}
