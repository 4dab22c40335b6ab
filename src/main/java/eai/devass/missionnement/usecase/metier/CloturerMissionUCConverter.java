/*
 * Turns a ValidationHonoraireVO into business objects for closing a mission, in one direction
 * only: the reverse conversion returns null. The returned list holds, in this order, a
 * ReponseMission when the VO carries a response and an Echange when it carries an exchange, so it
 * may have zero, one or two items. Each part is checked field by field. Any failure, whether a
 * FonctionnelleException code or a parsing error, leaves the method as a
 * ValidationUnitaireException with the caught message.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.modele.metier.PieceJointeReponse;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.modele.parametrage.TypeEchange;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;

public class CloturerMissionUCConverter extends ValueObjectConverterAbst implements IMessageException {

    ConverterTools converterTools = ConverterTools.getInstance();
    ConverterMetier converterMetier = ConverterMetier.getInstance();

    public Object doConvertItemsToValueObject(List listeItems) {
        // This use case has no BO-to-VO conversion, so callers always get null.
        return null;
    }

    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

        List listOut = new ArrayList();
        ValidationHonoraireVO valHonoraireVO = (ValidationHonoraireVO) vo;
        try {

            //conversion de la reponse du mission
            ReponseMission reponseMission = null;
            // The response part is built only when the VO carries one, and its absence is not an
            // error.
            if (valHonoraireVO.getReponseMission() != null) {
                reponseMission = new ReponseMission();
                //conversion de l'objet VO en BO
                ReponseMissionVO reponseMissionVO = valHonoraireVO.getReponseMission();
                //conversion mission
                MissionVO missionVO = reponseMissionVO.getRefMission();
                // The mission reference is mandatory and its id must be digits only; otherwise
                // EXP_MISSION_REQUIRED is thrown.
                if (missionVO != null && missionVO.getId() != null && StringUtils.isNumeric(missionVO.getId())) {
                    reponseMission.setRefMission(new Mission(Long.valueOf(missionVO.getId())));
                } else {
                    throw new FonctionnelleException("EXP_MISSION_REQUIRED");
                }
                //conversion du montant 
                String montantFacture = reponseMissionVO.getMontantFacture();
                // The empty check comes first and on its own because StringUtils.isNumeric treats
                // an empty string as numeric.
                if (montantFacture == null || "".equals(montantFacture)) {
                    throw new FonctionnelleException("EXP_CHAMP_MONTANT_REQUIRED");
                }
                // Only digits pass, so amounts are whole numbers. "150" becomes 150.0, while
                // "150.50" or "-5" give EXP_CHAMP_MONTANT_NOTVALIDE.
                if (!StringUtils.isNumeric(montantFacture)) {
                    throw new FonctionnelleException("EXP_CHAMP_MONTANT_NOTVALIDE");
                }
                reponseMission.setMontantFacture(Double.valueOf(montantFacture));
                //conversion du commentaire de la reponse 
                String reponse = reponseMissionVO.getReponse();
                // The response text is not trimmed, so a string of spaces is accepted.
                if (reponse == null || "".equals(reponse)) {
                    throw new FonctionnelleException("EXP_REPONSE_TEXT_REQUIRED");
                }
                reponseMission.setReponse(reponse);
                //conversion de la pieceJointeReponse
                List<PieceJointeVO> listPieceJointeVO = valHonoraireVO.getReponseMission().getRefPieceJointe();
                // An absent or empty attachment list leaves the response's attachment list unset.
                if (listPieceJointeVO != null && !listPieceJointeVO.isEmpty()) {
                    List<PieceJointeReponse> listPieceJointeReponseBO = new ArrayList<PieceJointeReponse>();
                    PieceJointeReponse pieceJointeReponse;
                    for (PieceJointeVO pieceJointeVO : listPieceJointeVO) {
                        pieceJointeReponse = new PieceJointeReponse();
                        pieceJointeReponse.setFormat(pieceJointeVO.getFormat());
                        // Every response attachment needs content and a type. If either is
                        // missing, or Hibernate cannot turn the content into a Blob, the
                        // conversion aborts with EXP_TYPE_PIECE_JOINTE_NOT_VALIDE.
                        if (pieceJointeVO.getPieceJointe() != null) {
                            try {
                                pieceJointeReponse.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
                            } catch (Exception e) {
                                throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
                            }
                            pieceJointeReponse.setNomFichier(pieceJointeVO.getNomFichier());
                            pieceJointeReponse.setFileSize(pieceJointeVO.getFileSize());
                            if (pieceJointeVO.getType() != null) {
                                pieceJointeReponse.setType(pieceJointeVO.getType().toString());
                            } else {
                                throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");

                            }
                            // Each attachment points back to its response, so the two are linked
                            // on both sides.
                            pieceJointeReponse.setRefReponse(reponseMission);
                            listPieceJointeReponseBO.add(pieceJointeReponse);
                        } else {
                            throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
                        }
                    }
                    reponseMission.setRefPieceJointe(listPieceJointeReponseBO);
                }
                listOut.add(reponseMission);
            }
            //conversion de l'echange 
            if (valHonoraireVO.getEchange() != null) {
                EchangeVO echangeVO = valHonoraireVO.getEchange();
                Echange echange = new Echange();
                // The exchange id is optional. When given it is not checked for digits, so a
                // non-numeric value fails in Long.valueOf and comes out through the outer catch.
                if (echangeVO.getId() != null && !"".equals(echangeVO.getId())) {
                    echange.setId(Long.valueOf(echangeVO.getId()));
                }

                // The text is required after trimming, so blank text gives
                // EXP_COMMENTAIRE_REQUIRED.
                if (valHonoraireVO.getEchange().getTextEchange() == null || "".equals(echangeVO.getTextEchange().trim())) {
                    throw new FonctionnelleException("EXP_COMMENTAIRE_REQUIRED");
                } else {
                    echange.setTextEchange(echangeVO.getTextEchange());
                }
                // The mission reference is checked in three steps. A missing object or an empty id
                // gives EXP_MISSION_REQUIRED, and an id that is not all digits gives
                // EXP_NUMERO_MISSION_NOT_VALIDE.
                if (echangeVO.getRefMission() == null) {
                    throw new FonctionnelleException("EXP_MISSION_REQUIRED");
                } else if (!StringUtils.isNotEmpty(echangeVO.getRefMission().getId())) {
                    throw new FonctionnelleException("EXP_MISSION_REQUIRED");
                } else if (!StringUtils.isNumeric(echangeVO.getRefMission().getId())) {
                    throw new FonctionnelleException("EXP_NUMERO_MISSION_NOT_VALIDE");
                } else {
                    echange.setRefMission(new Mission(Long.valueOf(echangeVO.getRefMission().getId())));
                }
                // A type code is required. CloturerMissionUC relies on it being set when it reads
                // the code from the Echange.
                if (echangeVO.getRefTypeEchange() == null) {
                    throw new FonctionnelleException("EXP_MISSION_REQUIRED");
                } else if (!StringUtils.isNotEmpty(echangeVO.getRefTypeEchange().getCode())) {
                    throw new FonctionnelleException("EXP_MISSION_REQUIRED");
                } else {
                    echange.setRefTypeEchange(new TypeEchange(echangeVO.getRefTypeEchange().getCode()));
                }
                List<PieceJointeEchange> listPieceJointeEchangeBO = new ArrayList<PieceJointeEchange>();
                List<PieceJointeVO> listPieceJointeVO = echangeVO.getRefPieceJointe();
                PieceJointeEchange pieceJointeEchange;
                if (listPieceJointeVO != null && !listPieceJointeVO.isEmpty()) {
                    for (PieceJointeVO pieceJointeVO : listPieceJointeVO) {
                        pieceJointeEchange = new PieceJointeEchange();
                        pieceJointeEchange.setFormat(pieceJointeVO.getFormat());
                        // Exchange attachments need content like response ones, but their type is
                        // optional and stays unset when absent.
                        if (pieceJointeVO.getPieceJointe() != null) {
                            try {
                                pieceJointeEchange.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
                            } catch (Exception e) {
                                throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
                            }
                            pieceJointeEchange.setRefEchange(echange);
                            pieceJointeEchange.setNomFichier(pieceJointeVO.getNomFichier());
                            pieceJointeEchange.setFileSize(pieceJointeVO.getFileSize());
                            if (pieceJointeVO.getType() != null) {
                                pieceJointeEchange.setType(pieceJointeVO.getType().toString());
                            }
                            listPieceJointeEchangeBO.add(pieceJointeEchange);
                        } else {
                            throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
                        }
                    }
                }
                // The attachment list is always set here, empty when the VO has none, unlike the
                // response, where it stays unset.
                echange.setRefPieceJointe(listPieceJointeEchangeBO);
                listOut.add(echange);
            }
            return listOut;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ValidationUnitaireException(e.getMessage());
        }
    }
}
