/*
 * Turns a fee validation request into the business objects that `ValidationHonoraireUC` saves. The
 * output list holds one `Reglement` per prestation, then, when present, a `ReponseMission` with
 * its attachments, then an `Echange` with its attachments. Each part is checked field by field
 * before it is built. Functional and unit validation errors pass through unchanged; any other
 * failure, such as a number that cannot be parsed, becomes a `ValidationException` carrying its
 * message.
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
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.ValidateTools;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.PrestationHonoraireVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;

/**
 * Classe qui convertit le VO de validation des honoraires en objets métier
 * (reglements, reponse mission, echange)
 */
public class ValidationHonoraireUCConverter extends ValueObjectConverterAbst implements IMessageException   {

	public ValidationHonoraireUCConverter() {

	}

	ConverterTools converterTools = ConverterTools.getInstance();

	/**
	 * Only the request-to-items direction produces a result; this one returns null.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {
		return null;
	}

	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {

		ValidationHonoraireVO valHonoraireVO = (ValidationHonoraireVO) vo;

		List listOut = new ArrayList();

		try {
			List<PrestationHonoraireVO> listPrestationHonoraireVO = valHonoraireVO.getListPrestation();

			// The whole request is validated before the prestation list is checked; a null or
			// empty list is rejected, so at least one regulation is always produced.
			ValidateTools.getInstance().validateVO(valHonoraireVO, Validate.Context.ALL);

			if (listPrestationHonoraireVO == null || listPrestationHonoraireVO.size() == 0) {

				throw new ValidationException("EXP_LIST_PRESTATION_REQUIRED");
			}

			if (!listPrestationHonoraireVO.isEmpty()) {

				for (PrestationHonoraireVO prestationHonoraireVO : listPrestationHonoraireVO) {

					ValidateTools.getInstance().validateVO(prestationHonoraireVO, Validate.Context.ALL);

					Reglement reglementBO = new Reglement();

					Prestation prestationBO = new Prestation();

					// The prestation code must parse as a long; for example "12" gives a
					// prestation reference with id 12, while "A1" throws and ends up as a
					// `ValidationException`.
					prestationBO.setId(Long.parseLong(prestationHonoraireVO.getCodePrestation()));

					// Each regulation gets its own mission reference that carries only the id
					// parsed from the request's mission number.
					Mission tempMissionBO = new Mission(Long.valueOf(Long.parseLong(valHonoraireVO.getNumeroMission())));

					reglementBO.setMontantAccorde(prestationHonoraireVO.getMontantAccorde());

					reglementBO.setMontantCalcule(prestationHonoraireVO.getMontantCalcule());

					reglementBO.setRefPrestation(prestationBO);

					reglementBO.setRefMission(tempMissionBO);

					reglementBO.setDateModification(new Date());

					// The use case later replaces this profile code with the user's code before
					// saving.
					reglementBO.setCodeUtilisateur(valHonoraireVO.getProfilConnecte());

					// Every regulation receives the same guarantee code, parsed from the request.
					reglementBO.setCodeGarantie(Integer.parseInt(valHonoraireVO.getCodeGarantie()));

					listOut.add(reglementBO);
				}

			}

			ReponseMission reponseMission = null;

			if (valHonoraireVO.getReponseMission() != null) {

				reponseMission = new ReponseMission();

				ReponseMissionVO reponseMissionVO = valHonoraireVO.getReponseMission();

				MissionVO missionVO = reponseMissionVO.getRefMission();

				// The id must be made of digits only; `isNumeric` rejects signs and decimal
				// points.
				if (missionVO == null || missionVO.getId() == null || !StringUtils.isNumeric(missionVO.getId())) {
					throw new FonctionnelleException("EXP_MISSION_REQUIRED");
				}

				reponseMission.setRefMission(new Mission(Long.valueOf(missionVO.getId())));

				String montantFacture = reponseMissionVO.getMontantFacture();

				if (montantFacture == null)

				{

					throw new FonctionnelleException("EXP_CHAMP_MONTANT_REQUIRED");
				}

				// The amount must also be digits only: "1500" is accepted, while "1500.50" or "-3"
				// is rejected with `EXP_CHAMP_MONTANT_NOTVALIDE`.
				if (!StringUtils.isNumeric(montantFacture)) {
					throw new FonctionnelleException("EXP_CHAMP_MONTANT_NOTVALIDE");
				}

				reponseMission.setMontantFacture(Double.valueOf(montantFacture));

				String reponse = reponseMissionVO.getReponse();

				if (reponse == null || "".equals(reponse)) {
					throw new FonctionnelleException("EXP_REPONSE_TEXT_REQUIRED");
				}

				reponseMission.setReponse(reponse);

				List<PieceJointeVO> listPieceJointeVO = valHonoraireVO.getReponseMission().getRefPieceJointe();

				if (listPieceJointeVO != null && !listPieceJointeVO.isEmpty()) {
					List<PieceJointeReponse> listPieceJointeReponseBO = new ArrayList<PieceJointeReponse>();

					for (PieceJointeVO pieceJointeVO : listPieceJointeVO) {

						PieceJointeReponse pieceJointeReponse = new PieceJointeReponse();

						pieceJointeReponse.setFormat(pieceJointeVO.getFormat());

						// Content is required, and a failure to create the Blob is reported with
						// the same error code.
						if (pieceJointeVO.getPieceJointe() == null) {

							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}
						try {
							pieceJointeReponse
									.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
						} catch (Exception e) {

							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");

						}
						pieceJointeReponse.setNomFichier(pieceJointeVO.getNomFichier());

						pieceJointeReponse.setFileSize(pieceJointeVO.getFileSize());

						// For response attachments the type is required, whereas exchange
						// attachments below accept a missing type.
						if (pieceJointeVO.getType() == null) {

							throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
						}

						pieceJointeReponse.setType(pieceJointeVO.getType().toString());

						// Each attachment points back to its parent response.
						pieceJointeReponse.setRefReponse(reponseMission);

						listPieceJointeReponseBO.add(pieceJointeReponse);

					}

					reponseMission.setRefPieceJointe(listPieceJointeReponseBO);

				}

				listOut.add(reponseMission);
			}

			EchangeVO echangeVO = valHonoraireVO.getEchange();

			if (echangeVO != null) {

				// Moving to target state "9" requires a non-blank exchange text.
				if (valHonoraireVO.getEtatCible().equals("9")) {

					if (echangeVO.getTextEchange() == null || "".equals(echangeVO.getTextEchange().trim())) {

						throw new FonctionnelleException("EXP_COMMENTAIRE_REQUIRED");
					}
				}

				// An exchange is built only when it has non-blank text or at least one attachment;
				// otherwise it is dropped, even if it has an id.
				if ((echangeVO.getTextEchange() != null && !"".equals(echangeVO.getTextEchange().trim()))
						|| (echangeVO.getRefPieceJointe() != null && echangeVO.getRefPieceJointe().size() > 0)) {

					Echange echange = new Echange();

					// An id marks an existing exchange, which the use case updates rather than
					// creates.
					if (echangeVO.getId() != null && !"".equals(echangeVO.getId())) {
						echange.setId(Long.valueOf(echangeVO.getId()));
					}

					if (echangeVO.getTextEchange() != null && !"".equals(echangeVO.getTextEchange().trim()))
						echange.setTextEchange(echangeVO.getTextEchange());

					if (echangeVO.getRefMission() == null) {
						throw new FonctionnelleException("EXP_MISSION_REQUIRED");
					}

					// `isNotEmpty` rejects both null and "", so a missing mission id gives
					// `EXP_MISSION_REQUIRED`.
					if (!StringUtils.isNotEmpty(echangeVO.getRefMission().getId())) {
						throw new FonctionnelleException("EXP_MISSION_REQUIRED");
					}

					if (!StringUtils.isNumeric(echangeVO.getRefMission().getId())) {
						throw new FonctionnelleException("EXP_NUMERO_MISSION_NOT_VALIDE");
					}

					echange.setRefMission(new Mission(Long.valueOf(echangeVO.getRefMission().getId())));

					// A missing exchange type, or a type without a code, is reported with the
					// `EXP_MISSION_REQUIRED` code.
					if (echangeVO.getRefTypeEchange() == null) {
						throw new FonctionnelleException("EXP_MISSION_REQUIRED");
					}
					if (!StringUtils.isNotEmpty(echangeVO.getRefTypeEchange().getCode())) {
						throw new FonctionnelleException("EXP_MISSION_REQUIRED");
					}
					echange.setRefTypeEchange(new TypeEchange(echangeVO.getRefTypeEchange().getCode()));

					List<PieceJointeEchange> listPieceJointeEchangeBO = new ArrayList<PieceJointeEchange>();

					List<PieceJointeVO> listPieceJointeVO = echangeVO.getRefPieceJointe();

					if (listPieceJointeVO != null && !listPieceJointeVO.isEmpty()) {

						for (PieceJointeVO pieceJointeVO : listPieceJointeVO) {

							PieceJointeEchange pieceJointeEchange = new PieceJointeEchange();

							pieceJointeEchange.setFormat(pieceJointeVO.getFormat());

							if (pieceJointeVO.getPieceJointe() == null) {

								throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
							}

							try {

								pieceJointeEchange.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
							} catch (Exception e) {

								throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");

							}

							// Each attachment points back to its parent exchange.
							pieceJointeEchange.setRefEchange(echange);

							pieceJointeEchange.setNomFichier(pieceJointeVO.getNomFichier());

							pieceJointeEchange.setFileSize(pieceJointeVO.getFileSize());

							if (pieceJointeVO.getType() != null) {
								pieceJointeEchange.setType(pieceJointeVO.getType().toString());
							}

							listPieceJointeEchangeBO.add(pieceJointeEchange);

						}
					}

					// The list is set even when it is empty; for an existing exchange, the use
					// case then deletes the stored attachments and adds none.
					echange.setRefPieceJointe(listPieceJointeEchangeBO);

					listOut.add(echange);
				}

			}

		}
		catch (FonctionnelleException e) {
			throw e;
		}
		catch (ValidationUnitaireException e) {
			throw e;
		}

		catch (Exception e) {

			// Any other exception is printed and reduced to a `ValidationException` that keeps
			// only its message.
			e.printStackTrace();

			throw new ValidationException(e.getMessage());

		}

		return listOut;
	}

}
