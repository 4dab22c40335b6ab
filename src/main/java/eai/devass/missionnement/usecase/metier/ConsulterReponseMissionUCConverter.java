/*
 * Maps mission responses between value objects and business objects. doConvertItemsToValueObject
 * expects the first item to be a list of ReponseMission and converts each one through
 * ConverterMetier. It returns the VO list, or a map that holds the list and the pager when a
 * second item is present. doConvertValueObjectToItems builds one ReponseMission from a
 * ReponseMissionVO with the generic ConverterTools conversion. It then replaces the mission
 * reference and the attachment list with explicitly built objects and returns the result as a
 * one-element list.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeReponse;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;

public class ConsulterReponseMissionUCConverter extends ValueObjectConverterAbst
{
    ConverterTools converterTools = ConverterTools.getInstance();
    ConverterMetier converterMetier = ConverterMetier.getInstance();
    
    public ConsulterReponseMissionUCConverter() {
        super();
    }

    @Override
    public Object doConvertItemsToValueObject(List listeItems) {
         if (listeItems == null || listeItems.isEmpty()) {
            return null;
        }
        List<ReponseMissionVO> listReponseMissionVO = new ArrayList<ReponseMissionVO>();
        try {
           // The first item must itself be a List; any other type raises a ClassCastException,
           // which the catch rethrows unchecked.
           List listReponseMissionBO  = (List)listeItems.get(0);
            
            Iterator iter = listReponseMissionBO.iterator();
 
            while (iter.hasNext()) {
                ReponseMission reponseMission = (ReponseMission)iter.next();
                ReponseMissionVO reponseMissionVO = converterMetier.convertirReponseMissionBO(reponseMission);
                listReponseMissionVO.add(reponseMissionVO);
            }

            // A second item marks a paged query and changes the return type from List to Map.
            if(listeItems.size()>1) {
                //Cas de pagination
                PagerVO pagerVO = (PagerVO)listeItems.get(1);
                Map map = new HashMap();
                if (listReponseMissionVO != null && !listReponseMissionVO.isEmpty()) {
                    // The key comes from the runtime class of the first VO, for example
                    // "listReponseMissionVO" for a ReponseMissionVO. When the page is empty, no
                    // list entry is added and the map holds only "pager".
                    map.put("list"+(listReponseMissionVO.get(0)).getClass().getSimpleName(), listReponseMissionVO);
                    
                }
                map.put("pager", pagerVO);
                return map;
            }else {
                
                return listReponseMissionVO;
            }
            
        } catch (Exception e) { e.printStackTrace(); throw new RuntimeException(e); }
    }

    @Override
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException{
        List listOut = new ArrayList();
        ReponseMissionVO reponseMissionVO = (ReponseMissionVO)vo;
        try {
            // The generic conversion copies what it can; the attachment list set further down
            // always overwrites whatever it produced.
            ReponseMission reponseMission = (ReponseMission)converterTools.convertToObjectBO(reponseMissionVO);
            MissionVO missionVO = reponseMissionVO.getRefMission();
            // A null or empty mission id leaves the reference as the generic conversion set it. A
            // present id must be all digits; the isNotEmpty test matters because isNumeric alone
            // would accept "".
            if(missionVO != null && StringUtils.isNotEmpty(missionVO.getId())) {
                    if(!StringUtils.isNumeric(missionVO.getId())) {
                        throw new ValidationUnitaireException("Le numéro de la mission de la réponse est non valide (doit être numérique)");
                    }
                
                // The new Mission carries only the id, so it acts as a reference by key rather
                // than a loaded mission.
                reponseMission.setRefMission(new Mission(Long.valueOf(missionVO.getId())));
                
            }

            List<PieceJointeReponse> listPieceJointeReponseBO = new ArrayList();
            List<PieceJointeVO> listPieceJointeVO = reponseMissionVO.getRefPieceJointe();
            if(listPieceJointeVO != null && !listPieceJointeVO.isEmpty()) {
                // Each attachment gets its format, its content as a Hibernate Blob and a back
                // reference to this response; its type is stored as a string and stays unset when
                // null.
                for(PieceJointeVO pieceJointeVO: listPieceJointeVO) {
                    PieceJointeReponse pieceJointeReponse = new PieceJointeReponse();
                    pieceJointeReponse.setFormat(pieceJointeVO.getFormat());
                    pieceJointeReponse.setPieceJointeBlob(Hibernate.createBlob(pieceJointeVO.getPieceJointe()));
                    pieceJointeReponse.setRefReponse(reponseMission);
                    if(pieceJointeVO.getType() != null) {
                        pieceJointeReponse.setType(pieceJointeVO.getType().toString());
                    }
                    listPieceJointeReponseBO.add(pieceJointeReponse);
                }
            }
            reponseMission.setRefPieceJointe(listPieceJointeReponseBO);   
            listOut.add(reponseMission);
            return listOut;
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including the non-numeric mission id, leaves as a new
            // ValidationUnitaireException that keeps only the original message.
            throw new ValidationUnitaireException(e.getMessage());
        }
    }
}
