package eai.devass.missionnement.valueobjects.metier;

import eai.devass.missionnement.modele.metier.PieceJointe;
import eai.devass.missionnement.utils.ConverterMetier;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * ValueObjectConverter de l'entité métier PieceJointeVO gérée par le service
 */
public class PieceJointeVOConverter extends ValueObjectConverterAbst {

	/**
	 * Shared instance obtained once per converter through ConverterMetier.getInstance().
	 */
	ConverterMetier converterMetier = ConverterMetier.getInstance();

	/**
	 * Convertir les resultats de traitements sous la forme d'items en ValueObject.
	 */
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		// Only the first item is read, and it must be a PieceJointe. An empty list throws
		// IndexOutOfBoundsException.
		PieceJointe pieceJointe = (PieceJointe) listeItems.get(0);
		PieceJointeVO pieceJointeVO = new PieceJointeVO();
		pieceJointeVO.setId(String.valueOf(pieceJointe.getId()));
		pieceJointeVO.setFormat(pieceJointe.getFormat());
		pieceJointeVO.setNomFichier(pieceJointe.getNomFichier());
		pieceJointeVO.setPieceJointe(converterMetier.convertBlobToByte(pieceJointe.getPieceJointeBlob()));
		return pieceJointeVO;
	}

	/**
	 * Converti une valueObject en une liste d'items.
	 */
	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		return null;
	}
}
