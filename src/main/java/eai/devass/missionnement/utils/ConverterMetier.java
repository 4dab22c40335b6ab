/*
 * Converts persistence-side mission objects into value objects for callers. Each public converter
 * first asks ConverterTools for a base VO, then sets the fields that need navigation or
 * formatting. These include identifiers turned into strings, codes and labels flattened from
 * referenced objects, dates written as dd/MM/yyyy, attachment lists, and entity labels looked up
 * through OrgServicesTools. The composite converters reuse the simpler ones: exchanges, responses
 * and settlements go through convertirMissionBO for their mission, and settlements also reuse the
 * prestation and quittance converters.
 */
package eai.devass.missionnement.utils;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.modele.metier.PieceJointeMission;
import eai.devass.missionnement.modele.metier.PieceJointeReponse;
import eai.devass.missionnement.modele.metier.ReferenceMission;
import eai.devass.missionnement.modele.metier.Reglement;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.modele.metier.SitePrestationNovass;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.NatureMissionReference;
import eai.devass.missionnement.modele.parametrage.Prestation;
import eai.devass.missionnement.utils.auth.OrgServicesTools;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.MissionQuittanceVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;
import eai.devass.missionnement.valueobjects.metier.ReglementVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.SitePrestationNovassVO;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.EntiteOrgVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestationVO;

import java.sql.Blob;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ConverterMetier {

    private static ConverterMetier instance;
    /**
     * Supplies the base VO for every converter. Each call site casts its result to the expected VO
     * class, so a different returned type fails with ClassCastException.
     */
    ConverterTools converterTools = ConverterTools.getInstance();
    /**
     * Source of the organisation entity list that getLibelleEntiteFromCode searches to turn entity
     * codes into labels.
     */
    protected OrgServicesTools orgServicesTools = OrgServicesTools.getInstance();
    /**
     * Used by convertirMissionQuittanceBO. The mission converters declare a local formatter with
     * the same pattern, which shadows this field inside them.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public static ConverterMetier getInstance() {

        if (instance == null) {
            return new ConverterMetier();
        }

        return instance;
    }

    /**
     * Builds the full mission VO. After the base conversion it adds attachment metadata, the
     * source mission id, prestataire details, dossier type, nature, current state, start date,
     * converted references and entity labels. It also adds attached missions reduced to their id
     * and state. Runtime failures inside the block are printed and then rethrown unchanged.
     */
    public MissionVO convertirMissionBO(Mission mission) throws Exception {
        // Formats a date with a zero-padded day and month and a four-digit year, separated by
        // slashes.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        MissionVO missionVO = (MissionVO) converterTools.convertToObjectVO(mission);
        try {
            // The list is always set on the VO, so a mission without attachments gets an empty
            // list rather than null.
            List<PieceJointeVO> listPieceJointeMissionVO = new ArrayList<PieceJointeVO>();
            List<PieceJointeMission> listPieceJointeMissionBO = mission.getRefPieceJointe();

            if (listPieceJointeMissionBO != null && !listPieceJointeMissionBO.isEmpty()) {

                for (PieceJointeMission pieceJointeMission : listPieceJointeMissionBO) {
                    // Only attachment metadata is copied here. Unlike convertirEchangeBO and
                    // convertirReponseMissionBO, the blob content is never read.
                    PieceJointeVO pieceJointeVO = new PieceJointeVO();

                    // A null id leaves the VO id unset. The format, by contrast, is copied even
                    // when null.
                    if (pieceJointeMission.getId() != null)
                        pieceJointeVO.setId(pieceJointeMission.getId().toString());
                    pieceJointeVO.setFormat(pieceJointeMission.getFormat());
                    if (pieceJointeMission.getNomFichier() != null)
                        pieceJointeVO.setNomFichier(pieceJointeMission.getNomFichier());
                    if (pieceJointeMission.getFileSize() != null)
                        pieceJointeVO.setFileSize(pieceJointeMission.getFileSize());
                    // valueOf throws IllegalArgumentException when the stored type text matches no
                    // TypeEchangePieceJointe constant. That exception is a RuntimeException, so
                    // the catch below prints and rethrows it.
                    if (pieceJointeMission.getType() != null)
                        pieceJointeVO.setType(PieceJointeVO.TypeEchangePieceJointe.valueOf(pieceJointeMission.getType()));

                    listPieceJointeMissionVO.add(pieceJointeVO);
                }
            }
            missionVO.setRefPieceJointe(listPieceJointeMissionVO);

            // The source mission id is filled only when both the referenced mission and its id
            // exist.
            if (mission.getRefMissionSource() != null && mission.getRefMissionSource().getId() != null)
                missionVO.setIdMissionSource(String.valueOf(mission.getRefMissionSource().getId()));

            // Prestataire fields are set only when the prestataire has a non-empty code. A
            // prestataire whose code is null or "" leaves every prestataire field unset, including
            // its activity and domain.
            if (mission.getRefPrestataire() != null && StringUtils.isNotEmpty(mission.getRefPrestataire().getCode())) {
                missionVO.setCodePrestataire(mission.getRefPrestataire().getCode());
                missionVO.setLibellePrestataire(mission.getRefPrestataire().getNomRaisonSocial());
                missionVO.setTypePrestataire(mission.getRefPrestataire().getType());
                missionVO.setAdressePrestataire(mission.getRefPrestataire().getAdresse());
                if (mission.getRefPrestataire().getRefTypeRelationCompagnie() != null)
                    missionVO.setTypeRelationCompagnie(mission.getRefPrestataire().getRefTypeRelationCompagnie().getCode());
                if (mission.getRefPrestataire().getRefActivite() != null) {
                    missionVO.setIdActivitePrestataire(String.valueOf(mission.getRefPrestataire().getRefActivite().getId()));
                    missionVO.setLibelleActivitePrestataire(mission.getRefPrestataire().getRefActivite().getLibelle());
                    // The domain code needs the prestataire, its activity and the activity's
                    // domain to all be present.
                    if (mission.getRefPrestataire().getRefActivite().getRefDomaineActivite() != null)
                        missionVO.setCodeDomaineActivite(mission.getRefPrestataire().getRefActivite().getRefDomaineActivite().getCode());
                }

            }

            // The dossier type code is copied only when it is non-empty.
            if (mission.getRefTypeDossier() != null && StringUtils.isNotEmpty(mission.getRefTypeDossier().getCode()))
                missionVO.setCodeTypeDossier(mission.getRefTypeDossier().getCode());
            if (mission.getRefNatureMission() != null && mission.getRefNatureMission().getId() != null) {
                missionVO.setIdNatureMission(String.valueOf(mission.getRefNatureMission().getId()));
                missionVO.setLibelleNatureMission(mission.getRefNatureMission().getLibelle());
            }
            // Current state code and label are set only when the state record points to an etat
            // with a non-empty code. The state date is formatted only inside this case.
            if (mission.getRefEtatMission() != null && mission.getRefEtatMission().getRefEtat() != null
                    && StringUtils.isNotEmpty(mission.getRefEtatMission().getRefEtat().getCode())) {
                missionVO.setCodeEtat(mission.getRefEtatMission().getRefEtat().getCode());
                missionVO.setLibelleEtat(mission.getRefEtatMission().getRefEtat().getLibelle());
                if (mission.getRefEtatMission() != null && mission.getRefEtatMission().getDateEtat() != null)
                    missionVO.setDateEtat(dateFormat.format(mission.getRefEtatMission().getDateEtat()));
            }

            // The start date comes from the date of the mission's first state record,
            // independently of the current state above.
            EtatMission etatMissionFirst = mission.getRefEtatMissionFirst();
            if (etatMissionFirst != null && etatMissionFirst.getDateEtat() != null) {
                missionVO.setDateDebut(dateFormat.format(etatMissionFirst.getDateEtat()));
            }

            // Each reference goes through convertirReferenceMissionBO. The VO receives an empty
            // list when the mission has none.
            List<ReferenceMission> listReferenceMissionBO = mission.getRefReference();
            List<ReferenceMissionVO> listReferenceMissionVO = new ArrayList<>();
            if (listReferenceMissionBO != null && !listReferenceMissionBO.isEmpty()) {
                for (ReferenceMission referenceMission : listReferenceMissionBO) {

                    ReferenceMissionVO referenceMissionVO = convertirReferenceMissionBO(referenceMission);
                    listReferenceMissionVO.add(referenceMissionVO);
                }
            }
            missionVO.setRefReference(listReferenceMissionVO);

            // A null or empty entity code gives a "" label. An unknown code, or a failed lookup,
            // gives back the code itself.
            missionVO.setLibelleEntiteCreatrice(getLibelleEntiteFromCode(mission.getCodeEntiteCreatrice()));
            missionVO.setLibelleEntiteDestinatrice(getLibelleEntiteFromCode(mission.getCodeEntiteDestinatrice()));

            // Attached missions are converted shallowly, keeping only their id and current state.
            // Their prestataire, references and attachments are not converted, and
            // convertirMissionBO is not called for them.
            List<Mission> listMissionRattache = mission.getRefMissionRattache();
            List<MissionVO> listMissionRattacheVO = new ArrayList<>();
            if (listMissionRattache != null && !listMissionRattache.isEmpty()) {
                for (Mission missionbo : listMissionRattache) {
                    MissionVO miss = new MissionVO(Long.toString(missionbo.getId()));
                    if (missionbo.getRefEtatMission() != null && missionbo.getRefEtatMission().getRefEtat() != null
                            && StringUtils.isNotEmpty(missionbo.getRefEtatMission().getRefEtat().getCode())) {

                        miss.setCodeEtat(missionbo.getRefEtatMission().getRefEtat().getCode());
                        miss.setLibelleEtat(missionbo.getRefEtatMission().getRefEtat().getLibelle());
                        if (missionbo.getRefEtatMission() != null && missionbo.getRefEtatMission().getDateEtat() != null)
                            miss.setDateEtat(dateFormat.format(missionbo.getRefEtatMission().getDateEtat()));
                    }
                    listMissionRattacheVO.add(miss);
                }
            }
            missionVO.setRefMissionRattache(listMissionRattacheVO);

        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
        return missionVO;
    }

    /**
     * Lighter variant built from convertToObjectVOWithoutList. It skips attachments, references,
     * attached missions, the start date, the prestataire address and the domain code, and it has
     * no print-and-rethrow block.
     */
    public MissionVO convertirMissionWithoutListBO(Mission mission) throws Exception {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        MissionVO missionVO = (MissionVO) converterTools.convertToObjectVOWithoutList(mission);
        if (mission.getRefMissionSource() != null && mission.getRefMissionSource().getId() != null)
            missionVO.setIdMissionSource(String.valueOf(mission.getRefMissionSource().getId()));

        if (mission.getRefPrestataire() != null && StringUtils.isNotEmpty(mission.getRefPrestataire().getCode())) {
            missionVO.setCodePrestataire(mission.getRefPrestataire().getCode());
            missionVO.setLibellePrestataire(mission.getRefPrestataire().getNomRaisonSocial());
            missionVO.setTypePrestataire(mission.getRefPrestataire().getType());
            if (mission.getRefPrestataire().getRefTypeRelationCompagnie() != null)
                missionVO.setTypeRelationCompagnie(mission.getRefPrestataire().getRefTypeRelationCompagnie().getCode());
            if (mission.getRefPrestataire().getRefActivite() != null) {
                missionVO.setIdActivitePrestataire(String.valueOf(mission.getRefPrestataire().getRefActivite().getId()));
                missionVO.setLibelleActivitePrestataire(mission.getRefPrestataire().getRefActivite().getLibelle());
            }

        }

        if (mission.getRefTypeDossier() != null && StringUtils.isNotEmpty(mission.getRefTypeDossier().getCode()))
            missionVO.setCodeTypeDossier(mission.getRefTypeDossier().getCode());
        if (mission.getRefNatureMission() != null && mission.getRefNatureMission().getId() != null) {
            missionVO.setIdNatureMission(String.valueOf(mission.getRefNatureMission().getId()));
            missionVO.setLibelleNatureMission(mission.getRefNatureMission().getLibelle());
        }
        if (mission.getRefEtatMission() != null && mission.getRefEtatMission().getRefEtat() != null
                && StringUtils.isNotEmpty(mission.getRefEtatMission().getRefEtat().getCode())) {

            missionVO.setCodeEtat(mission.getRefEtatMission().getRefEtat().getCode());
            missionVO.setLibelleEtat(mission.getRefEtatMission().getRefEtat().getLibelle());
            if (mission.getRefEtatMission() != null && mission.getRefEtatMission().getDateEtat() != null)
                missionVO.setDateEtat(dateFormat.format(mission.getRefEtatMission().getDateEtat()));
        }

        missionVO.setLibelleEntiteCreatrice(getLibelleEntiteFromCode(mission.getCodeEntiteCreatrice()));
        missionVO.setLibelleEntiteDestinatrice(getLibelleEntiteFromCode(mission.getCodeEntiteDestinatrice()));
        return missionVO;
    }

    /**
     * Adds the nature id as a string and the label of that nature's referenced reference. Each is
     * set only when its source is present.
     */
    public ReferenceMissionVO convertirReferenceMissionBO(ReferenceMission referenceMission) throws Exception {
        ReferenceMissionVO referenceMissionVO = (ReferenceMissionVO) converterTools.convertToObjectVO(referenceMission);

        NatureMissionReference natureMissionReference = referenceMission.getRefNatureMissionReference();
        if (natureMissionReference != null) {
            if (natureMissionReference.getId() != null)
                referenceMissionVO.setIdNatureMissionReference(natureMissionReference.getId().toString());

            if (natureMissionReference.getRefReference() != null)
                referenceMissionVO.setLblReference(natureMissionReference.getRefReference().getLibelle());
        }

        return referenceMissionVO;
    }

    /**
     * Returns "" for a null or empty code. It returns the code itself when the entity list cannot
     * be fetched. Otherwise it scans linearly for the first entity with an equal code and returns
     * that entity's label, falling back to the code when there is no match or the label is empty.
     * Example: code "C1" with no matching entity returns "C1".
     */
    private String getLibelleEntiteFromCode(String codeEntite) throws FonctionnelleException {
        String libelle = null;
        if (codeEntite != null && !codeEntite.equals("")) {
            List<EntiteOrgVO> listEntites = null;
            try {
                listEntites = orgServicesTools.getListEntite();
            } catch (Exception e) {
                return codeEntite;
            }
            // A null list is treated like no match, so the code is returned.
            if (listEntites != null) {
                Iterator iter = listEntites.iterator();
                while (iter.hasNext()) {
                    EntiteOrgVO ent = (EntiteOrgVO) iter.next();
                    if (ent.getCode().equals(codeEntite)) {
                        libelle = ent.getLibelle();
                        break;
                    }
                }

            }
        } else {
            return "";
        }
        return (libelle == null || libelle.equals("") ? codeEntite : libelle);
    }

    /**
     * Converts an exchange with its attachments, this time including each attachment's content
     * bytes. It then fully converts the linked mission with convertirMissionBO.
     */
    public EchangeVO convertirEchangeBO(Echange echange) throws Exception {
        EchangeVO echangeVO = (EchangeVO) converterTools.convertToObjectVO(echange);

        List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
        List<PieceJointeEchange> listPieceJointeEchangeBO = echange.getRefPieceJointe();

        if (listPieceJointeEchangeBO != null && !listPieceJointeEchangeBO.isEmpty()) {

            for (PieceJointeEchange pieceJointeEchange : listPieceJointeEchangeBO) {
                PieceJointeVO pieceJointeVO = new PieceJointeVO();

                if (pieceJointeEchange.getId() != null)
                    pieceJointeVO.setId(pieceJointeEchange.getId().toString());
                pieceJointeVO.setFormat(pieceJointeEchange.getFormat());
                if (pieceJointeEchange.getNomFichier() != null)
                    pieceJointeVO.setNomFichier(pieceJointeEchange.getNomFichier());
                if (pieceJointeEchange.getFileSize() != null)
                    pieceJointeVO.setFileSize(pieceJointeEchange.getFileSize());
                // The content is null when there is no blob or when reading it fails.
                pieceJointeVO.setPieceJointe(convertBlobToByte(pieceJointeEchange.getPieceJointeBlob()));

                if (pieceJointeEchange.getType() != null) {
                    pieceJointeVO.setType(PieceJointeVO.TypeEchangePieceJointe.valueOf(pieceJointeEchange.getType()));
                }

                listPieceJointeVO.add(pieceJointeVO);
            }
        }
        echangeVO.setRefPieceJointe(listPieceJointeVO);

        // Uses the full mission converter, so the mission's own attachment metadata, references
        // and attached missions are included as well.
        Mission mission = echange.getRefMission();
        MissionVO missionVO = convertirMissionBO(mission);
        echangeVO.setRefMission(missionVO);

        return echangeVO;
    }

    /**
     * Same steps as convertirEchangeBO, applied to a mission response: attachments with content
     * bytes, then the full linked mission.
     */
    public ReponseMissionVO convertirReponseMissionBO(ReponseMission reponseMission) throws Exception {

        ReponseMissionVO reponseMissionVO = (ReponseMissionVO) converterTools.convertToObjectVO(reponseMission);

        List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
        List<PieceJointeReponse> listPieceJointeReponseBO = reponseMission.getRefPieceJointe();

        if (listPieceJointeReponseBO != null && !listPieceJointeReponseBO.isEmpty()) {

            for (PieceJointeReponse pieceJointeReponse : listPieceJointeReponseBO) {
                PieceJointeVO pieceJointeVO = new PieceJointeVO();

                if (pieceJointeReponse.getId() != null)
                    pieceJointeVO.setId(pieceJointeReponse.getId().toString());
                pieceJointeVO.setFormat(pieceJointeReponse.getFormat());
                if (pieceJointeReponse.getNomFichier() != null)
                    pieceJointeVO.setNomFichier(pieceJointeReponse.getNomFichier());
                if (pieceJointeReponse.getFileSize() != null)
                    pieceJointeVO.setFileSize(pieceJointeReponse.getFileSize());
                pieceJointeVO.setPieceJointe(convertBlobToByte(pieceJointeReponse.getPieceJointeBlob()));

                if (pieceJointeReponse.getType() != null) {
                    pieceJointeVO.setType(PieceJointeVO.TypeEchangePieceJointe.valueOf(pieceJointeReponse.getType()));
                }

                listPieceJointeVO.add(pieceJointeVO);
            }
        }
        reponseMissionVO.setRefPieceJointe(listPieceJointeVO);

        Mission mission = reponseMission.getRefMission();
        MissionVO missionVO = convertirMissionBO(mission);
        reponseMissionVO.setRefMission(missionVO);
        return reponseMissionVO;
    }

    /**
     * Returns null both for a missing blob and for any read failure, so callers cannot tell the
     * two cases apart.
     */
    public byte[] convertBlobToByte(Blob blob) {
        try {

            if (blob == null) {
                return null;
            } else {

                // JDBC Blob positions start at 1, so reading from position 1 for the full length
                // returns every byte. The length is cast to int before the read.
                return blob.getBytes(1, (int) blob.length());

            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts a quittance. It flattens the mission id, modification date, amount, number and
     * type, then picks the beneficiary and mandataire from the first source available.
     */
    public MissionQuittanceVO convertirMissionQuittanceBO(MissionQuittance missionQuittance) throws Exception {

        MissionQuittanceVO missionQuittanceVO = (MissionQuittanceVO) converterTools.convertToObjectVO(missionQuittance);
        Mission mission = missionQuittance.getRefMission();

        if (mission != null && mission.getId() != null) {
            missionQuittanceVO.setIdMission(mission.getId().toString());
        }

        // Formatted with the dateFormat field declared on the class.
        if (missionQuittance.getDateModification() != null)
            missionQuittanceVO.setDateModification(dateFormat.format(missionQuittance.getDateModification()));

        // String.valueOf produces the text form of the amount as stored.
        if (missionQuittance.getMontantQuittance() != null)
            missionQuittanceVO.setMontantQuittance(String.valueOf(missionQuittance.getMontantQuittance()));

        if (missionQuittance.getNumQuittance() != null)
            missionQuittanceVO.setNumQuittance(missionQuittance.getNumQuittance());

        if (missionQuittance.getTypeQuittance() != null) {
            missionQuittanceVO.setTypeQuittance(missionQuittance.getTypeQuittance());
            // A type of "0" gives "Hors forfait", and any other non-null value, for example "1",
            // gives "Forfait".
            String libelle = missionQuittance.getTypeQuittance().equals("0") ? "Hors forfait" : "Forfait";
            missionQuittanceVO.setLibelleTypeQuittance(libelle);
        }

        // setting the beneficiary data
        if (missionQuittance.getRefBeneficiaire() != null) {

            missionQuittanceVO.setCodePrestataire(missionQuittance.getRefBeneficiaire().getCode());
            missionQuittanceVO.setLibellePrestataire(missionQuittance.getRefBeneficiaire().getNomRaisonSocial());

            // When a beneficiary exists but has no activity, the activity fields stay unset. The
            // mission's prestataire activity is not used as a fallback in that case.
            if (missionQuittance.getRefBeneficiaire().getRefActivite() != null) {
                missionQuittanceVO.setIdActivitePrestataire(
                        String.valueOf(missionQuittance.getRefBeneficiaire().getRefActivite().getId()));
                missionQuittanceVO.setLibelleActivitePrestataire(
                        missionQuittance.getRefBeneficiaire().getRefActivite().getLibelle());
            }

        } else if (mission != null && mission.getRefPrestataire() != null) {
            missionQuittanceVO.setCodePrestataire(mission.getRefPrestataire().getCode());
            missionQuittanceVO.setLibellePrestataire(mission.getRefPrestataire().getNomRaisonSocial());
            if (mission.getRefPrestataire().getRefActivite() != null) {
                missionQuittanceVO.setIdActivitePrestataire(String.valueOf(mission.getRefPrestataire().getRefActivite().getId()));
                missionQuittanceVO.setLibelleActivitePrestataire(mission.getRefPrestataire().getRefActivite().getLibelle());
            }
        }

        // Setting Mandataire
        if (missionQuittance.getRefMandataire() != null) {
            missionQuittanceVO.setCodeMandataire(missionQuittance.getRefMandataire().getCode());
            missionQuittanceVO.setLibelleMandataire(missionQuittance.getRefMandataire().getNomRaisonSocial());
        } else if (missionQuittance.getRefBeneficiaire() != null) {
            missionQuittanceVO.setCodeMandataire(missionQuittance.getRefBeneficiaire().getCode());
            missionQuittanceVO.setLibelleMandataire(missionQuittance.getRefBeneficiaire().getNomRaisonSocial());
        } else if (mission != null && mission.getRefPrestataire() != null) {
            missionQuittanceVO.setCodeMandataire(mission.getRefPrestataire().getCode());
            missionQuittanceVO.setLibelleMandataire(mission.getRefPrestataire().getNomRaisonSocial());
        }

        return missionQuittanceVO;
    }

    /**
     * Converts a settlement. The mission and prestation are always passed to their converters,
     * while the quittance is converted only when present, so the VO may hold a null quittance.
     */
    public ReglementVO convertirReglementBO(Reglement reglement) throws Exception {

        ReglementVO reglementVO = (ReglementVO) converterTools.convertToObjectVO(reglement);

        Mission mission = reglement.getRefMission();
        Prestation prestation = reglement.getRefPrestation();
        MissionQuittance missionQuittance = reglement.getRefMissionQuittance();
        // Full mission conversion, including attachments, references and attached missions.
        MissionVO missionVO = convertirMissionBO(mission);
        PrestationVO prestationVO = convertirPrestationBO(prestation);
        MissionQuittanceVO missionQuittanceVO = null;
        if (missionQuittance != null)
            missionQuittanceVO = convertirMissionQuittanceBO(missionQuittance);

        reglementVO.setRefMission(missionVO);
        reglementVO.setRefPrestation(prestationVO);
        reglementVO.setRefMissionQuittance(missionQuittanceVO);

        return reglementVO;
    }

    /**
     * Attaches the converted domain of activity to the prestation VO.
     */
    public PrestationVO convertirPrestationBO(Prestation prestation) throws Exception {

        PrestationVO prestationVO = (PrestationVO) converterTools.convertToObjectVO(prestation);

        DomaineActivite domaineActivite = prestation.getRefDomaineActivite();
        DomaineActiviteVO domaineActiviteVO = convertirDomaineActiviteBO(domaineActivite);

        prestationVO.setRefDomaineActivite(domaineActiviteVO);

        return prestationVO;
    }

    /**
     * Relies entirely on the base conversion and adds no derived fields.
     */
    public SitePrestationNovassVO convertirSitePrestataireBO(SitePrestationNovass sitePrestation) throws Exception {

        SitePrestationNovassVO sitePrestationNovassVO = (SitePrestationNovassVO) converterTools.convertToObjectVO(sitePrestation);

        return sitePrestationNovassVO;
    }

    /**
     * A direct base conversion, also used by convertirPrestationBO.
     */
    public DomaineActiviteVO convertirDomaineActiviteBO(DomaineActivite domaineActivite) throws Exception {

        DomaineActiviteVO domaineActiviteVO = (DomaineActiviteVO) converterTools.convertToObjectVO(domaineActivite);

        return domaineActiviteVO;
    }

    /**
     * Converts an activity and its domain. It calls converterTools directly for the domain, which
     * gives the same result as convertirDomaineActiviteBO since that method only wraps the same
     * call.
     */
    public ActivitePrestataireVO convertirActiviteActiviteBO(ActivitePrestataire activitePrestataire) throws Exception {

        ActivitePrestataireVO activitePrestataireVO = (ActivitePrestataireVO) converterTools.convertToObjectVO(activitePrestataire);

        DomaineActivite domaineActivite = activitePrestataire.getRefDomaineActivite();
        DomaineActiviteVO domaineActiviteVO = (DomaineActiviteVO) converterTools.convertToObjectVO(domaineActivite);

        activitePrestataireVO.setRefDomaineActivite(domaineActiviteVO);

        return activitePrestataireVO;
    }

}
