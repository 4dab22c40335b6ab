/*
 * Converts quittance search data between value objects and business objects in both directions.
 * doConvertValueObjectToItems validates the text fields of a MissionQuittanceVO and copies them
 * onto a MissionQuittance, a new Mission, its Prestataire and its ActivitePrestataire. It returns
 * that quittance as search criteria together with a map of optional date bounds.
 * doConvertItemsToValueObject takes the result items, a list of MissionQuittance and optionally a
 * PagerVO. It converts each quittance through ConverterMetier and returns either the bare list or
 * a map holding the list and the pager.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.TypeDossier;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.metier.MissionQuittanceVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

/**
 * Convertir les objets VO en objet BO
 */
public class ChercherQuittanceUCConverter extends ValueObjectConverterAbst {

    ConverterTools converterTools = ConverterTools.getInstance();
    ConverterMetier converterMetier = ConverterMetier.getInstance();
    /**
     * Search date bounds are parsed with this day/month/year pattern. Text that does not match
     * raises a ParseException, which the conversion turns into a ValidationUnitaireException.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    @SuppressWarnings("unchecked")
    public Object doConvertItemsToValueObject(List listeItems) {
        // A null or empty item list falls through to the final return null instead of giving an
        // empty list.
        if (listeItems != null && !listeItems.isEmpty()) {

            List<MissionQuittanceVO> listQuittanceVO = new ArrayList<MissionQuittanceVO>();
            try {
                // Item 0 is expected to be the list of quittance BOs and item 1, when present, the
                // pager. Any cast or conversion failure in this block is rethrown unchecked as a
                // RuntimeException.
                List<MissionQuittance> listMissionQuittanceBO = (List<MissionQuittance>) listeItems.get(0);
                Iterator iter = listMissionQuittanceBO.iterator(); //iteration sur la liste
                while (iter.hasNext()) {
                    MissionQuittance missionQuittance = (MissionQuittance) iter.next();//recuperation du BO
                    MissionQuittanceVO missionQuittanceVO = converterMetier.convertirMissionQuittanceBO(missionQuittance);
                    listQuittanceVO.add(missionQuittanceVO);
                }
                // With only the result list the caller gets the converted list itself. With a
                // pager the return type switches to a Map, so callers must handle both shapes.
                if (listeItems.size() <= 1) {
                    return listQuittanceVO;
                } else {
                    //additionner a cette liste la liste de pager
                    PagerVO pagerVO = (PagerVO) listeItems.get(1);//recuperation du pager 
                    Map map = new HashMap();
                    if (listQuittanceVO != null && !listQuittanceVO.isEmpty()) {
                        // The key is built from the runtime class of the first element, giving
                        // listMissionQuittanceVO when the elements are plain MissionQuittanceVO.
                        // An empty result adds no list key, leaving only the pager.
                        map.put("list" + listQuittanceVO.get(0).getClass().getSimpleName(), listQuittanceVO);
                    }
                    map.put("pager", pagerVO);
                    return map;
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
        List listOut = new ArrayList();
        MissionQuittanceVO missionQuittanceVO = (MissionQuittanceVO) vo; //recuperation de l'object VO
        // recuperer un nouveau objet metier
        try {
            // ConverterTools makes the generic copy of the base BO. The checks below then set the
            // fields that need typed values or validation.
            MissionQuittance missionQuittance = (MissionQuittance) converterTools.convertToObjectBO(missionQuittanceVO);
            Mission mission = new Mission();
            Prestataire prestataire = new Prestataire();
            ActivitePrestataire activite = new ActivitePrestataire();

            // Only digits are accepted. " 12" passes the trimmed emptiness check but fails
            // isNumeric because of the space, so it is rejected with EXP_CHAMP_TYPE_NOTVALIDE.
            if (missionQuittanceVO.getNumQuittance() != null && StringUtils.isNotEmpty(missionQuittanceVO.getNumQuittance().trim())) {
                if (!StringUtils.isNumeric(missionQuittanceVO.getNumQuittance())) {
                    throw new ValidationUnitaireException("EXP_CHAMP_TYPE_NOTVALIDE");
                } else {
                    missionQuittance.setNumQuittance(missionQuittanceVO.getNumQuittance());
                }
            }
            if (missionQuittanceVO.getMontantQuittance() != null && StringUtils.isNotEmpty(missionQuittanceVO.getMontantQuittance().trim())) {
                try {
                    // This parse only validates. Double.parseDouble accepts "12.5" and "1e3"
                    // (1000.0) but rejects "12,5", which becomes EXP_CHAMP_TYPE_NOTVALIDE.
                    Double.parseDouble(missionQuittanceVO.getMontantQuittance());
                } catch (Exception e) {
                    throw new ValidationUnitaireException("EXP_CHAMP_TYPE_NOTVALIDE");
                }
                missionQuittance.setMontantQuittance(Double.valueOf(missionQuittanceVO.getMontantQuittance()));
            }
            // Unlike the other fields, this value is not trimmed before the check, so a string of
            // spaces is copied as the type.
            if (missionQuittanceVO.getTypeQuittance() != null && StringUtils.isNotEmpty(missionQuittanceVO.getTypeQuittance())) {
                missionQuittance.setTypeQuittance(missionQuittanceVO.getTypeQuittance());
            }
            if (missionQuittanceVO.getIdMission() != null && StringUtils.isNotEmpty(missionQuittanceVO.getIdMission().trim())) {
                if (!StringUtils.isNumeric(missionQuittanceVO.getIdMission())) {
                    throw new ValidationUnitaireException("EXP_NUMERO_MISSION_NOT_VALIDE");
                } else {
                    mission.setId(Long.valueOf(missionQuittanceVO.getIdMission()));
                }
            }
            if (missionQuittanceVO.getNumDossier() != null && StringUtils.isNotEmpty(missionQuittanceVO.getNumDossier().trim())) {
                if (!StringUtils.isNumeric(missionQuittanceVO.getNumDossier())) {
                    throw new ValidationUnitaireException("EXP_NUMERO_MISSION_NOT_VALIDE");
                } else {
                    mission.setNumDossier(missionQuittanceVO.getNumDossier());
                }

            }
            if (missionQuittanceVO.getCodeTypeDossier() != null && StringUtils.isNotEmpty(missionQuittanceVO.getCodeTypeDossier().trim())) {
                if (!StringUtils.isNumeric(missionQuittanceVO.getCodeTypeDossier())) {
                    throw new ValidationUnitaireException("EXP_NUMERO_MISSION_NOT_VALIDE");
                } else {
                    mission.setRefTypeDossier(new TypeDossier(missionQuittanceVO.getCodeTypeDossier()));
                }

            }
            if (missionQuittanceVO.getCodeEtat() != null && StringUtils.isNotEmpty(missionQuittanceVO.getCodeEtat().trim())) {
                mission.getRefEtatMission().getRefEtat().setCode(missionQuittanceVO.getCodeEtat());
            }
            if (missionQuittanceVO.getCodePrestataire() != null && StringUtils.isNotEmpty(missionQuittanceVO.getCodePrestataire().trim())) {
                prestataire.setCode(missionQuittanceVO.getCodePrestataire());
            }
            if (missionQuittanceVO.getIdActivitePrestataire() != null && StringUtils.isNotEmpty(missionQuittanceVO.getIdActivitePrestataire().trim())) {
                // There is no digits check here. A non-numeric id makes Long.valueOf throw
                // NumberFormatException, which the outer catch turns into a
                // ValidationUnitaireException.
                activite.setId(Long.valueOf(missionQuittanceVO.getIdActivitePrestataire()));
            }
            // The beneficiary and the mandataire are separate Prestataire instances holding only a
            // code, and they are attached to the quittance rather than to the mission.
            if (missionQuittanceVO.getCodeBeneficiaire() != null && StringUtils.isNotEmpty(missionQuittanceVO.getCodeBeneficiaire().trim())) {
                Prestataire beneficiaire = new Prestataire();
                beneficiaire.setCode(missionQuittanceVO.getCodeBeneficiaire());
                missionQuittance.setRefBeneficiaire(beneficiaire);
            }
            if (missionQuittanceVO.getCodeMandataire() != null && StringUtils.isNotEmpty(missionQuittanceVO.getCodeMandataire().trim())) {
                Prestataire mandataire = new Prestataire();
                mandataire.setCode(missionQuittanceVO.getCodeMandataire());
                missionQuittance.setRefMandataire(mandataire);
            }
            // These links are made unconditionally, so the criteria mission always carries a
            // prestataire with an activite, even when every related field was blank.
            prestataire.setRefActivite(activite);
            mission.setRefPrestataire(prestataire);
            missionQuittance.setRefMission(mission);
            Map map = new HashMap();
            // The date checks are not trimmed, so a string of spaces reaches the parser and fails.
            // A missing date simply leaves its key out of the map.
            if (StringUtils.isNotEmpty(missionQuittanceVO.getDateDebut())) {
                map.put("DATE_DEBUT", dateFormat.parse(missionQuittanceVO.getDateDebut()));
            }
            if (StringUtils.isNotEmpty(missionQuittanceVO.getDateFin())) {
                map.put("DATE_FIN", dateFormat.parse(missionQuittanceVO.getDateFin()));
            }
            // The output order is fixed: index 0 is the criteria quittance and index 1 the date
            // map, which may be empty.
            listOut.add(missionQuittance);
            listOut.add(map);
            return listOut;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ValidationUnitaireException(e.getMessage());
        }

    }
}
