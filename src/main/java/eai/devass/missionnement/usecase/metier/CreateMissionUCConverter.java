/*
 * Converts a mission creation request into a Mission business object, and a created Mission back
 * into a MissionVO. The inbound direction starts from the generic ConverterTools conversion and
 * then checks the business rules field by field. It replaces the referential entities, references
 * and attachments with explicitly built objects, and the first rule that fails stops the whole
 * conversion. The outbound direction converts only the first item, through ConverterMetier.
 * Validation errors keep their own exception type so their codes reach the caller, while any other
 * error becomes a ValidationUnitaireException.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeMission;
import eai.devass.missionnement.modele.metier.ReferenceMission;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.NatureMissionReference;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.TypeDossier;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;

public class CreateMissionUCConverter
        extends ValueObjectConverterAbst implements IMessageException {
    ConverterTools converterTools = ConverterTools.getInstance();
    ConverterMetier converterMetier = ConverterMetier.getInstance();

    public CreateMissionUCConverter() {
        super();

    }

    @Override
    public Object doConvertItemsToValueObject(List listeItems) {
        // Only a null or empty list gives null; the first item is then cast and converted as it
        // is.
        if (listeItems == null || listeItems.isEmpty()) {
            return null;
        }
        MissionVO missionVO = null;
        // Any failure is rethrown unchecked, with the original exception as its cause.
        try {
            Mission mission = (Mission)listeItems.get(0);
            missionVO = converterMetier.convertirMissionBO(mission);
            System.out.println("");
            
        } catch (Exception e) { throw new RuntimeException(e); }        
        return missionVO;
    }

    @Override
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException{
        List listOut = new ArrayList();

        MissionVO missionVO = (MissionVO)vo;

        try {
            // The referential links are rebuilt below from the VO ids and codes. The creator code
            // is the exception: it is read back from this converted mission.
            Mission mission = (Mission)converterTools.convertToObjectBO(missionVO);
            
            //On controle l'integrité des données referentel (NatureMission, Branche, Prestataire, Typedossier...)
            //1- Le critère Rattaché ci-dessous détermine le numéro de la mission source uniquement pour les missions rattachées
            //2- Le RefMissionSource en entée sert pour les missions rattachées

            if (StringUtils.isNotEmpty(missionVO.getIdMissionSource())) {
                // An empty source id means a standalone mission, and a non-empty one must be all
                // digits. For example, "1024" gives a Mission stub with id 1024, while "10-24" is
                // rejected.
                if(!StringUtils.isNumeric(missionVO.getIdMissionSource())) {
                    throw new FonctionnelleException("EXP_NUM_MISSION_RATTACHE_NOT_VALIDE");
                }            
                    mission.setRefMissionSource(new Mission(Long.valueOf(missionVO.getIdMissionSource())));
                
            }        
        
            //Contrôles de validation
            if(StringUtils.isEmpty(missionVO.getIdNatureMission()) || (!StringUtils.isNumeric(missionVO.getIdNatureMission()))) {
                throw new FonctionnelleException("EXP_CODE_NATURE_MISSION_NOT_VALIDE");
            }
            // Only a non-empty, all-digit id reaches this point, for example "7" gives a
            // NatureMission with id 7. The test above needs isEmpty as well, because commons-lang
            // isNumeric returns true for "".
            mission.setRefNatureMission(new NatureMission(Long.valueOf(missionVO.getIdNatureMission())));
            if(StringUtils.isEmpty(missionVO.getCodePrestataire())) {
                throw new FonctionnelleException("EXP_CODE_PRESTATAIRE_REQUIRED");
            }
            // The provider and the file type are required but are taken by code with no format
            // check, unlike the numeric ids.
            mission.setRefPrestataire(new Prestataire(missionVO.getCodePrestataire()));
            if(StringUtils.isEmpty(missionVO.getCodeTypeDossier())){
                throw new FonctionnelleException("EXP_CODE_TYPE_DOSSIER_NOT_VALIDE");
            }
            mission.setRefTypeDossier(new TypeDossier(missionVO.getCodeTypeDossier()));
            
            // The branch code is optional and is only checked to be all digits; it is not set on
            // the mission here.
            if(StringUtils.isNotEmpty(missionVO.getCodeBranche())) {
                if(!StringUtils.isNumeric(missionVO.getCodeBranche())) {
                    throw new FonctionnelleException("EXP_CODE_BRANCHE_NOT_VALIDE");
                }
            }

            // This reads the converted mission, so the creator code must have come through the
            // generic conversion.
            if(mission.getCodeEntiteCreatrice() == null) {
                 throw new FonctionnelleException("EXP_CODE_ENTITE_CREATRICE_REQUIRED");               
            }            
            
            //Mission dependances entre Missions et Références
            List<ReferenceMission> listReferenceMissionBO = new ArrayList();
            List<ReferenceMissionVO> listReferenceMissionVO = missionVO.getRefReference();
            if(listReferenceMissionVO != null && !listReferenceMissionVO.isEmpty()) {
                // Each reference must carry a non-empty numeric nature id, and one bad entry
                // rejects the whole mission. Each accepted reference points back to the mission
                // being built.
                for(ReferenceMissionVO referenceMissionVO : listReferenceMissionVO) {
                    ReferenceMission referenceMissionBO = new ReferenceMission();
                    referenceMissionBO.setRefMission(mission);
                    referenceMissionBO.setValeur(referenceMissionVO.getValeur());
                    
                    String codeNatureMissionReference = referenceMissionVO.getIdNatureMissionReference();
                    if(!StringUtils.isEmpty(codeNatureMissionReference) && StringUtils.isNumeric(codeNatureMissionReference)) {
                        referenceMissionBO.setRefNatureMissionReference(new NatureMissionReference(Long.valueOf(codeNatureMissionReference)));
                        listReferenceMissionBO.add(referenceMissionBO);
                    }else {
                        throw new FonctionnelleException("EXP_CODE_NAT_MISSION_REF_NOT_VALIDE");
                    }                    
                }
            }
            // The list is set even when empty, which replaces whatever the generic conversion
            // produced.
            mission.setRefReference(listReferenceMissionBO);
            
            List<PieceJointeMission> listPieceJointeMissionBO = new ArrayList<PieceJointeMission>();
            List<PieceJointeVO> listPieceJointeVO = missionVO.getRefPieceJointe();
            if(listPieceJointeVO != null && !listPieceJointeVO.isEmpty()) {
                for(PieceJointeVO pieceJointeVO : listPieceJointeVO) {
                    PieceJointeMission pieceJointeMission = new PieceJointeMission();
                    pieceJointeMission.setFormat(pieceJointeVO.getFormat());
                    // An attachment with no content is rejected with the same code as a bad type,
                    // and so is content that cannot become a Hibernate Blob.
                    if(pieceJointeVO.getPieceJointe() != null) {
                        try {
                            pieceJointeMission.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
                        } catch (Exception e) {
                            throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");
                            
                        }
                        pieceJointeMission.setRefMission(mission);
                        pieceJointeMission.setNomFichier(pieceJointeVO.getNomFichier());
                        pieceJointeMission.setFileSize(pieceJointeVO.getFileSize());
                        
                        if(pieceJointeVO.getType() == null) {
                            throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");                           
                        }
                        // Only attachments typed MISSION are accepted; the two types are compared
                        // through their string forms.
                        if(!PieceJointeVO.TypeEchangePieceJointe.MISSION.toString().equals(pieceJointeVO.getType().toString())) {
                            throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");                           
                        }
                        pieceJointeMission.setType(pieceJointeVO.getType().toString());
                        listPieceJointeMissionBO.add(pieceJointeMission);                       
                    }else {
                        throw new FonctionnelleException("EXP_TYPE_PIECE_JOINTE_NOT_VALIDE");                        
                    }
                }
            }
            // As with references, the list is set even when empty.
            mission.setRefPieceJointe(listPieceJointeMissionBO);   
            listOut.add(mission);
            
            return listOut;
        } catch(ValidationUnitaireException e) {
            throw e;
        } catch(FonctionnelleException e) {
            throw e;
        } catch (Exception e) {
            throw new ValidationUnitaireException(e.getMessage());
        }
    }


}
