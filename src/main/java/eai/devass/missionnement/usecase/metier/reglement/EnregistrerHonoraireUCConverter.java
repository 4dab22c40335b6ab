/*
 * Validates the fee-validation request and turns it into business items for
 * EnregistrerHonoraireUC. Those items are an optional ReponseMission with its attachments, an
 * optional Echange with its attachments, and then one Reglement per prestation line. Each new item
 * points to its own Mission built from the request's mission number. Any failure inside, including
 * business exceptions and number parsing errors, ends as a ValidationException carrying the
 * original message.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.modele.metier.PieceJointeReponse;
import eai.devass.missionnement.modele.metier.Reglement;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.modele.parametrage.Prestation;
import eai.devass.missionnement.modele.parametrage.TypeEchange;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.ValidateTools;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.PrestationHonoraireVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class EnregistrerHonoraireUCConverter extends ValueObjectConverterAbst {
	
	ConverterTools converterTools = ConverterTools.getInstance();	

	/**
	 * Reverse conversion is not supported and yields null.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {

		return null;
	}
	/***
	 * construit la liste des object du modèle avec reponse de la mission et la liste des prestation
	 */
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException,ValidationException {
		
		ValidationHonoraireVO valHonoraireV0 = (ValidationHonoraireVO) vo;
		ReponseMission reponseMission;
		List listOut = new ArrayList();
		try {

			// The whole request is checked first, then each prestation line, both with the ALL
			// context, before any item is built.
			ValidateTools.getInstance().validateVO(valHonoraireV0, Validate.Context.ALL);

			if (valHonoraireV0.getListPrestation() != null) {
				for (PrestationHonoraireVO prestationHonoraireVo : valHonoraireV0.getListPrestation()) {
					ValidateTools.getInstance().validateVO(prestationHonoraireVo, Validate.Context.ALL);
				}
			}
			// Construction d'une reponse.
			reponseMission=null;
			// A response is built only when the request carries one; each attachment points back
			// to it through setRefReponse.
			if(valHonoraireV0.getReponseMission()!=null){
				reponseMission = new ReponseMission();
				List<PieceJointeReponse> listPieceJointeReponseBO =new ArrayList<PieceJointeReponse>();
				List<PieceJointeVO>  listPieceJointeVO=valHonoraireV0.getReponseMission().getRefPieceJointe();

				if (listPieceJointeVO != null && !listPieceJointeVO.isEmpty()) {
					for (PieceJointeVO pieceJointeVO : listPieceJointeVO) {                                    
						PieceJointeReponse pieceJointeReponse =  new PieceJointeReponse ();
						pieceJointeReponse.setRefReponse(reponseMission);
						pieceJointeReponse.setFormat(pieceJointeVO.getFormat());
						pieceJointeReponse.setPieceJointe(pieceJointeVO.getPieceJointe());

						// An attachment without a type aborts the whole conversion; otherwise the
						// type is stored in its string form.
						if(pieceJointeVO.getType() == null){
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}									
						else
							pieceJointeReponse.setType(pieceJointeVO.getType().toString()); 						
						listPieceJointeReponseBO.add(pieceJointeReponse);
					}
				}
				
				// With no attachments an empty list is set, not null.
				reponseMission.setRefPieceJointe(listPieceJointeReponseBO);
				
				reponseMission.setReponse(valHonoraireV0.getReponseMission().getReponse());
				// The mission number must parse as a long: "1500" gives Mission(1500), while a
				// blank value throws NumberFormatException, reported as a ValidationException.
				reponseMission.setRefMission(new Mission(Long.parseLong(valHonoraireV0.getNumeroMission())));
				listOut.add(reponseMission);
			}
			
			// The exchange follows the same pattern: attachments point back through setRefEchange,
			// and each one needs a type.
			if(valHonoraireV0.getEchange()!=null){
				Echange commentaire = new Echange();
				List<PieceJointeEchange> listPieceJointeEchangeBO =new ArrayList<PieceJointeEchange>();
				List<PieceJointeVO>  listPieceJointeVO=valHonoraireV0.getEchange().getRefPieceJointe();

				if (listPieceJointeVO != null && !listPieceJointeVO.isEmpty()) {
					for (PieceJointeVO pieceJointeVO : listPieceJointeVO) {                                    
						PieceJointeEchange pieceJointeEchange =  new PieceJointeEchange();
						pieceJointeEchange.setRefEchange(commentaire);
						pieceJointeEchange.setFormat(pieceJointeVO.getFormat());
						pieceJointeEchange.setPieceJointe(pieceJointeVO.getPieceJointe());

						if(pieceJointeVO.getType() == null){
							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}									
						else
							pieceJointeEchange.setType(pieceJointeVO.getType().toString()); 						
						listPieceJointeEchangeBO.add(pieceJointeEchange);
					}
				}
				
				commentaire.setRefPieceJointe(listPieceJointeEchangeBO);
				
				commentaire.setTextEchange(valHonoraireV0.getEchange().getTextEchange());
				commentaire.setRefMission(new Mission(Long.parseLong(valHonoraireV0.getNumeroMission())));
				// The fixed exchange type code "4" is assigned to every exchange built here.
				commentaire.setRefTypeEchange(new TypeEchange("4"));
				listOut.add(commentaire);

			}
			
			List<PrestationHonoraireVO> listPrestationHonoraireVO=valHonoraireV0.getListPrestation();
			
			// At least one prestation line is required; the check runs after the response and
			// exchange are built, and the ValidationException is caught below and rethrown as a
			// new one with the same message.
			if (listPrestationHonoraireVO == null || listPrestationHonoraireVO.size() == 0) 
				throw new ValidationException("EXP_LIST_PRESTATION_REQUIRED");
			for (PrestationHonoraireVO prestationHonoraireVO :  listPrestationHonoraireVO) {
				ValidateTools.getInstance().validateVO(prestationHonoraireVO, Validate.Context.ALL);
				
				Reglement reglementBO=new Reglement();
				Prestation prestationBO = new Prestation();
				// The prestation code must be numeric and becomes the id of a reference-only
				// Prestation.
				prestationBO.setId(Long.parseLong(prestationHonoraireVO.getCodePrestation()));
				
				// Each settlement gets its own Mission instance with the same id rather than
				// sharing one.
				Mission tempMissionBO = new Mission(Long.parseLong(valHonoraireV0.getNumeroMission()));
				reglementBO.setMontantAccorde(prestationHonoraireVO.getMontantAccorde());
				reglementBO.setMontantCalcule(prestationHonoraireVO.getMontantCalcule());
				reglementBO.setRefPrestation(prestationBO);
				reglementBO.setRefMission(tempMissionBO);
				reglementBO.setDateModification(new Date());
				// The user code set here is the connected profile from the request;
				// EnregistrerHonoraireUC overwrites it with the current user's code.
				reglementBO.setCodeUtilisateur(valHonoraireV0.getProfilConnecte());
				// The guarantee code is parsed as an int for every line, so a non-numeric code
				// fails the whole request.
				reglementBO.setCodeGarantie(Integer.parseInt(valHonoraireV0.getCodeGarantie()));
				listOut.add(reglementBO);
			}
			
		}
		catch (Exception e) {
			// Every exception, including FonctionnelleException for a missing attachment type, is
			// printed and converted to a ValidationException with the same message, so callers
			// only ever see that type.
			e.printStackTrace();
			throw new ValidationException(e.getMessage());
		}	
		return listOut;
	
	
	}
}
