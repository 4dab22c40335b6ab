/*
 * Gathers the data-access operations of the missionnement module in one manager: missions, their
 * journals, states, exchanges, responses, quittances, settlements, users, providers, and the
 * NOVASS tariffs and medecin rotation. Most methods build an HQL or native SQL string from the
 * non-null fields of an example object, open a query on the Hibernate session reached through the
 * shared dao, bind any named parameters, then list or fetch one result. Each list method that has
 * a count counterpart shares a private query builder with it, so a filter change affects both, and
 * paging goes through getPartCollectionByCondition. Two stored procedures are called over JDBC,
 * one on the session's connection and one on a connection opened from the injected datasource
 * properties.
 */
package eai.devass.missionnement.manager;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.AllowedActionException;
import eai.devass.missionnement.modele.metier.ActiviteNovass;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.JournalAction;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.modele.metier.PieceJointe;
import eai.devass.missionnement.modele.metier.PrestataireMedecin;
import eai.devass.missionnement.modele.metier.Reglement;
import eai.devass.missionnement.modele.metier.ReponseMission;
import eai.devass.missionnement.modele.metier.SuiviPrestataire;
import eai.devass.missionnement.modele.metier.TarifPrestationNovass;
import eai.devass.missionnement.modele.metier.UserAffecte;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.ConventionPrestataire;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.TypeEchange;
import eai.devass.missionnement.utils.Fonctions;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.dao.hibernate.HibernatePersistenceService;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.beans.factory.annotation.Value;

/**
 * Extends the framework entity manager base; each instance holds its own dao reference and date
 * formatter, which the query builders below read.
 */
public class MissionnementManager extends EntiteManagerAbst implements IConstantes {

    /**
     * Datasource URL, user and password are injected by Spring from the spring.datasource
     * properties; in this class only executeProc reads them, to open its own JDBC connection
     * outside the Hibernate session.
     */
    @Value("${spring.datasource.url}")
    private String url;
    @Value("${spring.datasource.username}")
    private String userName;
    @Value("${spring.datasource.password}")
    private String password;

    /**
     * Persistence service looked up from the framework factory when the manager is built; its
     * getSession() result is cast to a Hibernate Session for every query here, either directly or
     * through getSession().
     */
    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
    /**
     * Formats the day part of the to_date literals in construireDcDate and
     * getListPrestataireConventionne; its dd/MM/yyyy pattern matches the dd/MM/yyyy HH24:MI:SS
     * mask written next to each formatted value.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");


    /**
     * permet de verifier si l'utilisation de l'action sur un mission par un profil est autorisé dans cet etat
     *
     * @param mission
     * @param codeProfil
     * @param action
     * @return
     * @throws AllowedActionException
     */
    public boolean controlAllowedActionByCodeProfil(Mission mission, String codeProfil, String action) throws AllowedActionException {
        // Checks whether at least one WorkFlowMission row allows the action for this profile,
        // connection flag, state and mission type. Every failure inside the try, including the
        // EXP_ETAT_MISSION_REQUIRED exception thrown below, reaches the catch and is rethrown as a
        // new AllowedActionException built from its message.
        try {
            Etat etat = null;
            // A mission without an id is matched against the workflow rows of an Etat built from
            // "0" rather than a stored state; a saved mission must carry its state, otherwise the
            // required-state exception is raised.
            if (mission.getId() == null) {
                etat = new Etat("0");
            } else if (mission.getRefEtatMission() == null || mission.getRefEtatMission().getRefEtat() == null) {
                throw new AllowedActionException("EXP_ETAT_MISSION_REQUIRED");
            } else {
                etat = mission.getRefEtatMission().getRefEtat();
            }
            // A mission with no source mission is matched as type "S", one attached to a source
            // mission as type "R"; this value is written into the HQL as a literal, while the
            // other criteria are positional parameters.
            String typeMission;
            if (mission.getRefMissionSource() == null) {
                typeMission = "S";
            } else {
                typeMission = "R";
            }

            String HQL = " from WorkFlowMission work where work.codeProfil=?" +
                    " and work.etatConnexion=? " +
                    " and work.refEtatActuel=?" +
                    " and work.typeMisson='" + typeMission + "'" +
                    " and work.refAction.id = ?";
            // Positional parameters 0 to 3 follow the order of the ? markers: profile code, the
            // mission's connection flag, the Etat entity, and the action id, which is bound as a
            // string.
            Query query = ((Session) dao.getSession()).createQuery(HQL);
            query.setString(0, codeProfil);
            query.setBoolean(1, mission.getConnecte());
            query.setParameter(2, etat);
            query.setString(3, action);

            // Any matching row grants the action; an empty result returns false rather than
            // throwing.
            List list = query.list();
            if (list != null && list.size() > 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            throw new AllowedActionException(e.getMessage());
        }
    }


    /**
     * return la liste des journals ( actions ) sur un mission par son id
     *
     * @param idMission : id de la mission
     * @return List<JournalAction>
     * @throws Exception
     */
    public List getListJournalActionByMissionId(long idMission) throws Exception {
        // Journal entries for the mission in ascending id order, so element 0 is the oldest entry
        // and the last element the most recent.
        String HQL = " from JournalAction journal where journal.refMission.id=" + idMission + " order by journal.id ";
        Query query = ((Session) dao.getSession()).createQuery(HQL);
        List list = query.list();

        return list;
    }


    /**
     * return le dernier journal ( actions ) sur un mission par son id
     *
     * @param idMission : id de la mission
     * @return JournalAction
     * @throws Exception
     */
    public JournalAction getLastJournalActionByMissionId(String idMission) throws Exception {
        // Sorted by descending id so element 0 is the newest entry; null is returned when the
        // mission has no journal.
        String HQL = " from JournalAction journal where journal.refMission.id=" + idMission + " order by journal.id desc";
        Query query = ((Session) dao.getSession()).createQuery(HQL);
        List list = query.list();
        JournalAction journalAction = null;
        if (list != null && !list.isEmpty()) {
            journalAction = (JournalAction) list.get(0);
        }
        return journalAction;
    }


    /**
     * Reourne une mission par son id
     *
     * @param idMission
     * @return Mission
     * @throws Exception
     */
    public Mission getMissionById(Long idMission) throws Exception {
        // A null id returns null without querying; uniqueResult yields null when no mission has
        // the id.
        if (idMission == null)
            return null;
        String HQL = " from Mission mission where mission.id=" + idMission;

        return (Mission) getSession().createQuery(HQL).uniqueResult();
    }

    /**
     * Retourner une mission par son numéro dossier
     *
     * @param NumDossier
     * @return
     */
    public List<Mission> getMissionByNumDossier(String NumDossier) throws Exception {
        // The 1=1 seed lets each optional clause start with and; with a null NumDossier no clause
        // is added and every mission is returned.
        StringBuffer HQL = new StringBuffer("from Mission mission where 1=1 ");
        if (NumDossier != null)
            HQL.append(" and mission.numDossier='").append(NumDossier).append("' ");

        Query query = ((Session) dao.getSession()).createQuery(HQL.toString());
        return query.list();
    }


    /**
     * Runs two queries: the smallest indexM over all PrestataireMedecin rows, then the row holding
     * that value. If several rows share the minimum, uniqueResult throws Hibernate's
     * NonUniqueResultException.
     */
    public PrestataireMedecin getMedecinByIndexMin() throws Exception {
        String HQL = " Select min(prestataireMedecin.indexM) From PrestataireMedecin prestataireMedecin";
        Query query = ((Session) dao.getSession()).createQuery(HQL);
        Long minIndex = (Long) query.uniqueResult();
        String HQL1 = " from PrestataireMedecin prestataireMedecin where prestataireMedecin.indexM='" + minIndex + "'";
        return (PrestataireMedecin) getSession().createQuery(HQL1).uniqueResult();
    }

    /**
     * Retourne un TypeEchange par son code
     *
     * @param typeEchange : un objet TypeEchange
     * @return TypeEchange
     * @throws Exception
     */
    public TypeEchange getTypeEchangeByCode(TypeEchange typeEchange) throws Exception {
        // Looks up by the code of the example object only; when several types share a code the
        // first listed one is returned, and null when none matches.
        if (typeEchange == null)
            return null;

        String HQL = " from TypeEchange typeEchange where typeEchange.code='" + typeEchange.getCode() + "'";
        Query query = getSession().createQuery(HQL);

        List list = query.list();
        if (list != null && list.size() > 0) {
            return (TypeEchange) list.get(0);
        }
        return null;
    }

    /**
     * cette méthode retourne la sequence numerique d'une mission fournie par la procedure PROC_NUM_MISSION
     *
     * @param annee : l'année de la demande de la sequence
     * @param mois  : le mois de la sequence
     * @return Long
     */
    private synchronized Long getSequenceNumMission(int annee, int mois) throws PersistenceException {
        // Calls PROC_NUM_MISSION on the JDBC connection behind the current Hibernate session, so
        // it shares that session's connection. The method is synchronized on the manager instance,
        // so callers of the same instance run it one at a time.
        Connection connection = getSession().connection();
        String sql = "{call PROC_NUM_MISSION(?,?,?)}";
        CallableStatement call = null;
        // The month is left-padded to two digits, e.g. mois 3 becomes "03" and 11 stays "11"; the
        // year is passed as its decimal text.
        String strMois = StringUtils.leftPad(String.valueOf(mois), 2, '0');
        try {

            call = connection.prepareCall(sql);
            call.setString(1, String.valueOf(annee));
            call.setString(2, strMois);
            // The third parameter is an output VARCHAR read back after execute and parsed with
            // Long.valueOf, so a non-numeric value ends up in the catch.
            call.registerOutParameter(3, Types.VARCHAR);
            call.execute();
            return Long.valueOf(call.getString(3));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The statement is closed whether or not the call succeeded; the connection is left
            // open because it was taken from the session.
            try {
                if (call != null) {
                    call.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Retourne un prestataire par son code
     *
     * @param codePrestataire
     * @return Prestataire
     */
    public Prestataire getPrestataireByCode(String codePrestataire) throws PersistenceException {
        // Native SQL mapped onto the Prestataire entity; null when no row has the code, and more
        // than one row makes uniqueResult throw.
        String sql = "select * from PRM_PRESTATAIRE where CODPRESTATAIRE='" + codePrestataire + "'";

        return (Prestataire) getSession().createSQLQuery(sql).addEntity(Prestataire.class).uniqueResult();
    }

    /**
     * Filters on the code only when it is set; with a null code every Prestataire is returned.
     */
    public List<Prestataire> getListePrestataire(Prestataire prestataire) throws PersistenceException {
        StringBuffer HQL = new StringBuffer("from Prestataire prestataire where 1=1 ");
        if (prestataire.getCode() != null)
            HQL.append(" and prestataire.code=").append(prestataire.getCode()).append(" ");

        Query query = ((Session) dao.getSession()).createQuery(HQL.toString());
        return query.list();
    }

    /**
     * Retourne le code et la raison sociale de tous les prestataires
     *
     * @return
     */
    public List<Prestataire> getListePrestataireMod() throws PersistenceException {
        // A two-column projection: despite the declared element type, each list element is an
        // Object[] holding code then nomRaisonSocial, not a Prestataire entity.
        StringBuffer HQL = new StringBuffer("select code,nomRaisonSocial from Prestataire prestataire where 1=1 ");

        Query query = ((Session) dao.getSession()).createQuery(HQL.toString());
        List list = query.list();
        return list;
    }


    /**
     * Selectionner les prestataires qui ne sont pas affectés a la mission ou a sa mission source
     *
     * @param prestataire
     * @param idMission
     * @param idMissionSource
     * @return List Prestataire
     */
    public List<Prestataire> getListePrestataireNonAffecte(Prestataire prestataire, Long idMission, Long idMissionSource)
            throws PersistenceException {
        // Excludes every provider whose code appears in MIS_USERAFFECTE for either the mission or
        // its source, whether the assignment is active or not. Both ids are appended as text, e.g.
        // 12 and 7 give IN (12,7); a null source id renders as null, leaving only the mission id
        // to match.
        StringBuilder sql = new StringBuilder("select * from PRM_PRESTATAIRE prest ")
                .append(" where prest.CODPRESTATAIRE not in (select userAffecte.codUser from MIS_USERAFFECTE userAffecte where userAffecte.IDMISSION in (")
                .append(idMission)
                .append(",")
                .append(idMissionSource)
                .append("))");

        // Each location filter is added only when its reference and code are both present; the
        // four checks are independent, so any combination narrows the list.
        if (prestataire.getRefPays() != null && StringUtils.isNotEmpty(prestataire.getRefPays().getCode())) {
            sql.append(" and prest.CODPAYS='").append(prestataire.getRefPays().getCode()).append("'");
        }

        if (prestataire.getRefVille() != null && StringUtils.isNotEmpty(prestataire.getRefVille().getCode())) {
            sql.append(" and prest.CODVILLE='").append(prestataire.getRefVille().getCode()).append("'");
        }

        if (prestataire.getRefRegion() != null && StringUtils.isNotEmpty(prestataire.getRefRegion().getCode())) {
            sql.append(" and prest.CODREGION='").append(prestataire.getRefRegion().getCode()).append("'");
        }

        if (prestataire.getRefQuartier() != null && StringUtils.isNotEmpty(prestataire.getRefQuartier().getCode())) {
            sql.append(" and prest.CODQUARTIER='").append(prestataire.getRefQuartier().getCode()).append("'");
        }

        return getSession().createSQLQuery(sql.toString())
                .addEntity("prest", Prestataire.class)
                .list();
    }

    /**
     * Lister tous les prestaires d'un branche pour l'affectation automatique
     *
     * @param prestataire
     * @return
     */
    public List<Prestataire> getListePrestataireAutomatique(Prestataire prestataire) throws PersistenceException {
        // Optional filters on activity and prestation-type ids (numeric, unquoted) and on country,
        // city, region, district and collaboration-state codes (quoted); with no criteria every
        // row of PRM_PRESTATAIRE is returned.
        StringBuilder sql = new StringBuilder("select * from PRM_PRESTATAIRE prest ")
                .append(" where 1=1 ");

        if (prestataire.getRefActivite() != null && prestataire.getRefActivite().getId() != null) {
            sql.append(" and prest.IDACTIVITEPREST=").append(prestataire.getRefActivite().getId());
        }

        if (prestataire.getRefTypePrestation() != null && prestataire.getRefTypePrestation().getId() != null) {
            sql.append(" and prest.IDTYPEPRESTATION=").append(prestataire.getRefTypePrestation().getId());
        }

        if (prestataire.getRefPays() != null && StringUtils.isNotEmpty(prestataire.getRefPays().getCode())) {
            sql.append(" and prest.CODPAYS='").append(prestataire.getRefPays().getCode()).append("'");
        }

        if (prestataire.getRefVille() != null && StringUtils.isNotEmpty(prestataire.getRefVille().getCode())) {
            sql.append(" and prest.CODVILLE='").append(prestataire.getRefVille().getCode()).append("'");
        }

        if (prestataire.getRefRegion() != null && StringUtils.isNotEmpty(prestataire.getRefRegion().getCode())) {
            sql.append(" and prest.CODREGION='").append(prestataire.getRefRegion().getCode()).append("'");
        }

        if (prestataire.getRefQuartier() != null && StringUtils.isNotEmpty(prestataire.getRefQuartier().getCode())) {
            sql.append(" and prest.CODQUARTIER='").append(prestataire.getRefQuartier().getCode()).append("'");
        }

        if (prestataire.getRefEtatCollaboration() != null && StringUtils.isNotEmpty(prestataire.getRefEtatCollaboration().getCode())) {
            sql.append(" and prest.CODETATCOLLABORATION='").append(prestataire.getRefEtatCollaboration().getCode()).append("'");
        }

        return getSession().createSQLQuery(sql.toString())
                .addEntity("prest", Prestataire.class)
                .list();
    }

    /**
     * Lister tous les prestaires d'un branche pour l'affectation automatique
     *
     * @param prestataire
     * @return
     */
    public List<TarifPrestationNovass> getListePrestataireAutomatique(TarifPrestationNovass prestataire) throws PersistenceException {
        // getListActivite() must be non-null, since it is iterated without a check; an empty list
        // leaves activite null and drops the activity filter.
        ActiviteNovass activite = null;
        // seule la derniere activite de la liste est retenue
        for (Iterator<ActiviteNovass> it = prestataire.getListActivite().iterator(); it.hasNext(); ) {
            activite = it.next();

        }
        // Joins tariffs to PRM_PRESTACT on the shared ID column, so a tariff with no matching
        // PRM_PRESTACT row is never returned.
        StringBuilder sql = new StringBuilder("select * from PRM_TARIF_PRESTATION_NOVASS prest INNER  JOIN PRM_PRESTACT preAct ON preAct.ID = prest.ID ")
                .append(" where 1=1 ");
        if (prestataire.getRefVille() != null && StringUtils.isNotEmpty(prestataire.getRefVille().getCode())) {
            sql.append(" and prest.CODVILLE='").append(prestataire.getRefVille().getCode()).append("'");
        }
        if (activite != null) {
            // The activity id is compared as a quoted string literal against IDACTIVITE.
            sql.append(" and preAct.IDACTIVITE='").append(activite.getIdActivite()).append("'");
        }
        // Rows are ordered by INDEX_M ascending, so the first element is the tariff with the
        // lowest index.
        sql.append("ORDER BY prest.INDEX_M");
        List<TarifPrestationNovass> trS = getSession().createSQLQuery(sql.toString())
                .addEntity("prest", TarifPrestationNovass.class)
                .list();
        return trS;
    }

    public int getRandomIndexFromInterval(int min, int max) throws PersistenceException {
        // Returns a value from min inclusive to max exclusive: Math.random() lies in [0,1), so
        // with min 2 and max 5 the product lies in [0,3), truncates to 0, 1 or 2, and the result
        // is 2, 3 or 4. When max equals min the result is min.
        int random = (int) (Math.random() * (max - min)) + min;
        return random;
    }

    /**
     * Single cast point from the framework persistence service to a Hibernate Session; other
     * methods mix this helper with direct dao.getSession() casts, both reaching the same service.
     */
    public Session getSession() throws PersistenceException {
        return ((Session) dao.getSession());
    }

    /**
     * retourne la query de recherche sur les Missions
     *
     * @param mission
     * @return
     * @throws Exception
     */
    private Query getListMissionQuery(Mission mission, HashMap paramsDate) throws Exception {
        // Builds the mission search used by both getListMission and getNombreMission, so any
        // filter added here changes the list and its count together. A null example is rejected
        // with an exception rather than meaning no filter.
        if (mission == null)
            throw new Exception("l'objet Mission en entrne peut null");

        // distinct is needed because the fetch joins and the extra joined entities can repeat a
        // mission; the two fetch joins load type and nature together with the mission.
        StringBuffer HQL = new StringBuffer("select distinct mission from Mission mission ");
        HQL.append("left join fetch mission.refTypeDossier ");
        HQL.append("left join fetch mission.refNatureMission ");
        // VEtatMission is always joined by the where clause below, so a mission without a row in
        // that view never appears in the results.
        HQL.append(", VEtatMission vEtat ");

        // The VReferenceMission alias is declared only under the same four-part condition that
        // later adds both its join clause and its filter; the three guards must stay identical, or
        // the query references an undeclared alias or gains an unconstrained cross join.
        if (mission.getRefReferenc() != null && mission.getRefReferenc().getId() != null
                && mission.getReferenceMisison() != null && mission.getReferenceMisison().getValeur() != null)
            HQL.append(", VReferenceMission vRef ");

        // The JournalAction alias is likewise declared only when a modifying user code is set,
        // matching the clause added further down.
        if (mission.getCodeUtilisateurModif() != null && !mission.getCodeUtilisateurModif().equals(""))
            HQL.append(", JournalAction journal ");

        HQL.append(" where mission.id = vEtat.refMission.id ");

        if (mission.getRefReferenc() != null && mission.getRefReferenc().getId() != null
                && mission.getReferenceMisison() != null && mission.getReferenceMisison().getValeur() != null)
            HQL.append(" and mission.id =vRef.refMission.id");

        if (mission.getId() != null)
            HQL.append(" and mission.id=").append(mission.getId()).append(" ");

        // numDossier is bound as a named parameter; the later setParameter call repeats the same
        // isNotEmpty test, so placeholder and binding always go together.
        if (StringUtils.isNotEmpty(mission.getNumDossier()))
            HQL.append(" and mission.numDossier=:numDossier ");

        if (mission.getRefMissionSource() != null && mission.getRefMissionSource().getId() != null)
            HQL.append(" and mission.refMissionSource.id=").append(mission.getRefMissionSource().getId()).append(" ");

        if (mission.getRefPrestataire() != null && StringUtils.isNotEmpty(mission.getRefPrestataire().getCode()))
            HQL.append(" and mission.refPrestataire.code='").append(mission.getRefPrestataire().getCode()).append("' ");

        if (mission.getRefPrestataire() != null && mission.getRefPrestataire().getRefActivite() != null &&
                mission.getRefPrestataire().getRefActivite().getId() != null)
            HQL.append(" and mission.refPrestataire.refActivite.id=").append(mission.getRefPrestataire().getRefActivite().getId()).append(" ");

        if (mission.getRefPrestataire() != null && mission.getRefPrestataire().getRefActivite() != null &&
                mission.getRefPrestataire().getRefActivite().getRefDomaineActivite() != null &&
                mission.getRefPrestataire().getRefActivite().getRefDomaineActivite().getCode() != null)
            HQL.append(" and mission.refPrestataire.refActivite.refDomaineActivite.code='").append(mission.getRefPrestataire().getRefActivite().getRefDomaineActivite().getCode()).append("' ");

        if (mission.getRefPrestataire() != null && mission.getRefPrestataire().getType() != null)
            HQL.append(" and mission.refPrestataire.type='").append(mission.getRefPrestataire().getType()).append("' ");

        boolean addClauseTypeDoss = false;
        // The type filter compares the whole TypeDossier entity through :typDoss, bound to the
        // example's object; the flag records that the placeholder was written.
        if (mission.getRefTypeDossier() != null && StringUtils.isNotEmpty(mission.getRefTypeDossier().getCode())) {
            HQL.append(" and mission.refTypeDossier = :typDoss ");
            addClauseTypeDoss = true;
        }

        if (mission.getRefNatureMission() != null && mission.getRefNatureMission().getId() != null)
            HQL.append(" and mission.refNatureMission.id=").append(mission.getRefNatureMission().getId()).append(" ");

        if (StringUtils.isNotEmpty(mission.getCodeEntiteCreatrice()))
            HQL.append(" and mission.codeEntiteCreatrice='").append(mission.getCodeEntiteCreatrice()).append("' ");

        if (StringUtils.isNotEmpty(mission.getCodeEntiteDestinatrice()))
            HQL.append(" and mission.codeEntiteDestinatrice='").append(mission.getCodeEntiteDestinatrice()).append("' ");

        if (StringUtils.isNotEmpty(mission.getCodeGarantie()))
            HQL.append(" and mission.codeGarantie='").append(mission.getCodeGarantie()).append("' ");

        // Builds the state set for the IN clause from refEtatMissions, skipping it when
        // Fonctions.isEmpty reports that list as empty.
        List<Etat> listEtat = new ArrayList<Etat>();
        List<EtatMission> listEtatmiss = mission.getRefEtatMissions();
        if (!Fonctions.isEmpty(listEtatmiss)) {
            for (EtatMission curEtatMission : listEtatmiss) {
                listEtat.add(curEtatMission.getRefEtat());
            }
        }
        boolean addClauseEtat = false;
        // The state filter is added only when the single refEtatMission carries a state with a
        // code. The list gathered above then wins if it has entries, and the single state is only
        // a fallback: two states in refEtatMissions plus one in refEtatMission filter on the two.
        // Without a coded refEtatMission the list is ignored.
        if (mission.getRefEtatMission() != null && mission.getRefEtatMission().getRefEtat() != null
                && StringUtils.isNotEmpty(mission.getRefEtatMission().getRefEtat().getCode())) {

            HQL.append(" and vEtat.refEtat in (:codeEtat)");
            addClauseEtat = true;
            if (listEtat.isEmpty())
                listEtat.add(mission.getRefEtatMission().getRefEtat());
        }

        if (mission.getRefReferenc() != null && mission.getRefReferenc().getId() != null
                && mission.getReferenceMisison() != null && mission.getReferenceMisison().getValeur() != null)
            HQL.append(" and vRef.refReference.id=").append(mission.getRefReferenc().getId())
                    .append(" and vRef.valeur='").append(mission.getReferenceMisison().getValeur()).append("' ");

        if (StringUtils.isNotEmpty(mission.getCodeBranche()))
            HQL.append(" and mission.codeBranche='").append(mission.getCodeBranche()).append("' ");

        // Restricts to missions journaled by the given user with fonctionnalite 310 or 313; the
        // journal alias was added to the from list under this same condition.
        if (mission.getCodeUtilisateurModif() != null && !mission.getCodeUtilisateurModif().equals(""))
            HQL.append(" and mission.id = journal.refMission.id " +
                    "and journal.codeUser='").append(mission.getCodeUtilisateurModif()).
                    append("' and (journal.refFonctionnalite='").append("310").
                    append("' or journal.refFonctionnalite='").append("313").append("')");


        // Dates apply only when both DATE_DEBUT and DATE_FIN are present, on vEtat.dateEtat; a
        // single bound is ignored here, unlike the quittance and prestataire searches, which pass
        // a one-sided range to construireDcDate.
        if (paramsDate != null && paramsDate.get("DATE_DEBUT") != null && paramsDate.get("DATE_FIN") != null)
            HQL.append(construireDcDate((Date) paramsDate.get("DATE_DEBUT"), (Date) paramsDate.get("DATE_FIN"), "vEtat.dateEtat"));


        Query query = getSession().createQuery(HQL.toString());
        // Named parameters are bound after createQuery and only when their clause was appended,
        // since Hibernate rejects binding a name absent from the query and fails on a placeholder
        // left unbound.
        if (addClauseEtat)
            query.setParameterList("codeEtat", listEtat);

        if (addClauseTypeDoss)
            query.setParameter("typDoss", mission.getRefTypeDossier());

        if (StringUtils.isNotEmpty(mission.getNumDossier()))
            query.setParameter("numDossier", mission.getNumDossier());

        return query;

    }

    /**
     * API SERVICE qui retourne une collection des objects d'une requete HQL
     *
     * @param query
     * @param page
     * @param pageSize
     * @return List
     * @throws PersistenceException
     */
    public List getPartCollectionByCondition(Query query, int page, int pageSize) throws PersistenceException {

        // page is zero-based: page 2 with pageSize 10 skips 20 rows and returns rows 20 to 29. The
        // query must be non-null, because it is configured before the check below.
        query.setFirstResult(page * pageSize);
        query.setMaxResults(pageSize);

        if (query != null) {
            return query.list();
        }
        return null;
    }

    /**
     * Retourner la liste des missions par partie selon une mission et node/PageSize
     *
     * @param mission    : attention ne pas passer un objet Mission nulle
     * @param paramsDate : les dates de debut et de fin
     * @param pagerVO    : page voulue et taille de la page
     * @return Collection up Mission
     * @throws Exception
     */
    public List<Mission> getListMission(Mission mission, HashMap paramsDate, PagerVO pagerVO) throws Exception {
        // A null example yields an empty list; otherwise the shared builder is used, and the
        // result is paged when a PagerVO is given.
        List<Mission> list = new ArrayList<Mission>();
        if (mission == null)
            return list;

        Query query = getListMissionQuery(mission, paramsDate);

        if (pagerVO != null)
            return this.getPartCollectionByCondition(query, pagerVO.getNumPage(), pagerVO.getPageSize());
        else {
            query.list();
            return query.list();
        }
    }

    /**
     * Retourne le nombre des missions qui repondent a la demande de la mission
     *
     * @param mission
     * @return Integer
     * @throws Exception
     */
    public Integer getNombreMission(Mission mission, HashMap paramsDate) throws Exception {
        // Counts by loading every matching mission and taking the list size, so the count follows
        // the same filters and distinct as getListMission but ignores paging. A null mission makes
        // the builder throw.
        Query query = getListMissionQuery(mission, paramsDate);
        List list = query.list();

        if (list != null)
            return list.size();
        return 0;

    }

    /**
     * retourner la liste des utilisateurs de missionnement
     *
     * @param user
     * @return Collection Utilisateur
     * @throws Exception
     */
    public List<Utilisateur> getListUtilisateur(Utilisateur user, PagerVO pagerVO) throws Exception {
        // An empty list for a null example; paging works as in getListMission.
        List<Utilisateur> list = new ArrayList<Utilisateur>();
        if (user == null)
            return list;

        Query query = getListUserQuery(user);

        if (pagerVO != null)
            return this.getPartCollectionByCondition(query, pagerVO.getNumPage(), pagerVO.getPageSize());
        else
            return query.list();
    }


    /**
     * retourne un query d'une liste des utilisateurs de missionnement
     *
     * @param user
     * @return
     * @throws Exception
     */
    private Query getListUserQuery(Utilisateur user) throws Exception {
        // Shared by getListUtilisateur and getNombreUtilisateur. The Utilisateur entity is named
        // by its fully qualified class name in the HQL.
        if (user == null)
            throw new Exception("l'objet Utilisateur en entr\u00e9e ne peut \u00eatre null");

        StringBuffer HQL = new StringBuffer("from eai.devass.missionnement.authentification.Utilisateur user where 1=1 ");

        // An idUser of 0 is treated like null, so no id filter is added.
        if (user.getIdUser() != null && user.getIdUser().longValue() != 0)
            HQL.append(" and user.idUser=").append(user.getIdUser()).append(" ");

        // String criteria use named placeholders; each is bound below under the same non-null,
        // non-empty test that appended it.
        if (user.getLogin() != null && !user.getLogin().equals(""))
            HQL.append(" and user.login=:login ");

        if (user.getMotdepasse() != null && !user.getMotdepasse().equals(""))
            HQL.append(" and user.motdepasse=:motdepasse ");

        if (user.getCodeUser() != null && !user.getCodeUser().equals(""))
            HQL.append(" and user.codeUser=:codeUser ");

        if (user.getTypeUser() != null && !user.getTypeUser().equals(""))
            HQL.append(" and user.typeUser=:typeUser ");

        // Only users with actif '1' are returned, whatever the other criteria.
        HQL.append(" and user.actif='1'");

        Query query = ((Session) dao.getSession()).createQuery(HQL.toString());
        if (user.getLogin() != null && !user.getLogin().equals(""))
            query.setParameter("login", user.getLogin());

        if (user.getMotdepasse() != null && !user.getMotdepasse().equals(""))
            query.setParameter("motdepasse", user.getMotdepasse());

        if (user.getCodeUser() != null && !user.getCodeUser().equals(""))
            query.setParameter("codeUser", user.getCodeUser());

        if (user.getTypeUser() != null && !user.getTypeUser().equals(""))
            query.setParameter("typeUser", user.getTypeUser());

        return query;
    }

    /**
     * retourne le nombre des utlisateurs qui répondent à la demande
     *
     * @param user
     * @return
     * @throws Exception
     */
    public Integer getNombreUtilisateur(Utilisateur user) throws Exception {
        // Counts by listing all matches through the same builder; a null user makes the builder
        // throw.
        Query query = getListUserQuery(user);
        List list = query.list();

        if (list != null)
            return list.size();
        return 0;

    }

    /**
     * Retourne un query d'une liste des echanges de missionnement
     *
     * @param echange
     * @return
     * @throws Exception
     */
    private Query getListEchangeQuery(Echange echange) throws Exception {
        // Id and mission-id filters are numeric literals and the exchange-type code a quoted
        // literal; results are sorted by ascending id.
        if (echange == null)
            throw new Exception("l'objet Echange en entr\u00e9e ne peut \u00eatre null");

        StringBuffer HQL = new StringBuffer("from Echange echange where 1=1 ");

        if (echange.getId() != null)
            HQL.append(" and echange.id=").append(echange.getId()).append(" ");

        if (echange.getRefMission() != null && echange.getRefMission().getId() != null)
            HQL.append(" and echange.refMission.id=").append(echange.getRefMission().getId()).append(" ");

        if (echange.getRefTypeEchange() != null && StringUtils.isNotEmpty(echange.getRefTypeEchange().getCode()))
            HQL.append(" and echange.refTypeEchange.code='").append(echange.getRefTypeEchange().getCode()).append("' ");

        HQL.append(" order by echange.id asc");
        Query query = ((Session) dao.getSession()).createQuery(HQL.toString());

        return query;
    }

    /**
     * retourner la liste des eachanges de missionnement
     *
     * @param echange
     * @return
     * @throws Exception
     */
    public List<Echange> getListEchange(Echange echange, PagerVO pagerVO) throws Exception {
        // An empty list for a null echange; paged through getPartCollectionByCondition when a
        // PagerVO is given.
        List<Echange> listEchange = new ArrayList<Echange>();
        if (echange == null)
            return listEchange;

        Query query = getListEchangeQuery(echange);

        if (pagerVO != null)
            return this.getPartCollectionByCondition(query, pagerVO.getNumPage(), pagerVO.getPageSize());
        else
            return query.list();
    }


    /**
     * retourne le nombre des echanges qui répondent à la demande
     *
     * @param echange
     * @return
     * @throws Exception
     */
    public Integer getNombreEchange(Echange echange) throws Exception {
        // The count lists every matching exchange; an empty result gives 0.
        Query query = getListEchangeQuery(echange);
        List list = query.list();

        if (list != null && list.size() != 0)
            return list.size();
        return 0;

    }

    /**
     * Recuperer le code de user createur d'une mission
     *
     * @param idMission : l'id de mission
     * @return
     * @throws Exception
     */
    public String getPrestataireCreateurMission(Long idMission) throws Exception {
        // Returns the codeUser of the mission's oldest journal entry (lowest id); null when the
        // mission has no journal entry.
        String codeUser = null;

        StringBuffer HQL = new StringBuffer("from JournalAction journal where journal.refMission.id ='").
                append(idMission).append("' order by journal.id asc");

        Query query = ((Session) dao.getSession()).createQuery(HQL.toString());
        List list = query.list();

        if (list.size() > 0) {
            JournalAction journal = (JournalAction) list.get(0);
            codeUser = journal.getCodeUser();

        }
        return codeUser;
    }

    /**
     * Tester si user est un prestataire
     *
     * @param codeUser : l'id de user
     * @return
     * @throws Exception
     */
    public Boolean isUserPrestataire(String codeUser) throws Exception {

        // True as soon as any Prestataire has this code.
        StringBuffer HQL = new StringBuffer("from Prestataire where code='").
                append(codeUser).append("' ");

        Query query = ((Session) dao.getSession()).createQuery(HQL.toString());
        List list = query.list();
        if (list.size() > 0) {
            return true;

        }
        return false;
    }


    /**
     * Récuperer le user affecté par son idMission
     *
     * @param idMission
     * @return
     */
    public UserAffecte getUserAffecteByMission(Long idMission) throws PersistenceException {

        // Only the active assignment row is read; none gives null, and more than one makes
        // uniqueResult throw.
        String sql = "select * from MIS_USERAFFECTE where ACTIF=1 and IDMISSION=" + idMission;

        return (UserAffecte) getSession().createSQLQuery(sql).addEntity(UserAffecte.class).uniqueResult();
    }

    /**
     * Construire une clause Where Between Avec les paramètres
     *
     * @param dateDebut
     * @param dateFin
     * @param property
     * @return
     */
    private String construireDcDate(Date dateDebut, Date dateFin, String property) throws PersistenceException {
        // Returns an HQL fragment that starts with " and " or is empty, so callers append it
        // directly. Both dates give the start day at 00:00:00 through the end day at 23:59:59,
        // covering both days whole. An end date alone uses a fixed far-past lower bound, a start
        // date alone a fixed far-future upper bound, and no dates give the empty string.
        String whereBetween = "";
        try {
            if (dateDebut != null && dateFin != null) {
                whereBetween = whereBetween + ("" +
                        " and " + property + " between to_date('" + dateFormat.format(dateDebut) + " 00:00:00','" + "dd/MM/yyyy HH24:MI:SS" + "') " +
                        "and to_date('" + dateFormat.format(dateFin) + " 23:59:59','" + "dd/MM/yyyy HH24:MI:SS" + "')");
            } else if (dateFin != null) {
                whereBetween = whereBetween + ("" +
                        " and " + property + " between to_date('" + "01/01/1600" + " 00:00:00','" + "dd/MM/yyyy HH24:MI:SS" + "') " +
                        "and to_date('" + dateFormat.format(dateFin) + " 23:59:59','" + "dd/MM/yyyy HH24:MI:SS" + "')");
            } else if (dateDebut != null) {
                whereBetween = whereBetween + ("" +
                        " and " + property + " between to_date('" + dateFormat.format(dateDebut) + " 00:00:00','" + "dd/MM/yyyy HH24:MI:SS" + "') " +
                        "and to_date('" + "01/01/5000" + " 23:59:59','" + "dd/MM/yyyy HH24:MI:SS" + "')");
            }
            return whereBetween;
        } catch (Exception e) {
            // Any formatting failure is reported as a PersistenceException carrying this class,
            // with an empty message and no cause.
            throw new PersistenceException(this.getClass(), "", 0);
        }
    }

    /**
     * retourne la query de recherche sur les reponse mission
     *
     * @param reponseMission
     * @return
     * @throws Exception
     */
    private Query getListReponseMissionQuery(ReponseMission reponseMission) throws Exception {
        // Shared by the list and the count of responses; with no criteria every ReponseMission
        // matches.
        if (reponseMission == null)
            throw new Exception("l'objet ReponseMission en entr\u00e9e ne peut \u00eatre null");

        StringBuffer HQL = new StringBuffer("from ReponseMission reponseMission where 1=1 ");

        if (reponseMission.getId() != null)
            HQL.append(" and reponseMission.id=").append(reponseMission.getId()).append(" ");

        if (reponseMission.getRefMission() != null && reponseMission.getRefMission().getId() != null)
            HQL.append(" and reponseMission.refMission.id=").append(reponseMission.getRefMission().getId()).append(" ");

        // The invoiced amount is written as its double value, so the match is an exact numeric
        // equality.
        if (reponseMission.getMontantFacture() != null)
            HQL.append(" and reponseMission.montantFacture=").append(reponseMission.getMontantFacture().doubleValue()).append(" ");

        // The response text is trimmed and matched as a substring with like '%...%'.
        if (StringUtils.isNotEmpty(reponseMission.getReponse()))
            HQL.append(" and reponseMission.reponse like '%").append(reponseMission.getReponse().trim()).append("%' ");


        Query query = getSession().createQuery(HQL.toString());

        return query;
    }

    /**
     * retourner la liste des reponse mission
     *
     * @param reponseMission
     * @return
     * @throws Exception
     */
    public List<ReponseMission> getListReponseMission(ReponseMission reponseMission, PagerVO pagerVO) throws Exception {
        List<ReponseMission> listReponseMission = new ArrayList<ReponseMission>();
        if (reponseMission == null)
            return listReponseMission;

        Query query = getListReponseMissionQuery(reponseMission);

        if (pagerVO != null)
            return this.getPartCollectionByCondition(query, pagerVO.getNumPage(), pagerVO.getPageSize());
        else
            return query.list();
    }


    /**
     * retourne le nombre des reponse mission qui répondent à la demande
     *
     * @param reponseMission
     * @return
     * @throws Exception
     */
    public Integer getNombreReponseMission(ReponseMission reponseMission) throws Exception {
        Query query = getListReponseMissionQuery(reponseMission);
        List list = query.list();

        if (list != null && list.size() != 0)
            return list.size();
        return 0;

    }

    /**
     * permet de savoir si une reponse a déjà été fournie pour la mission en entrée
     *
     * @param idMission
     * @return
     * @throws Exception
     */
    public boolean reponseMissionDejaFournieById(long idMission) throws Exception {
        // True when at least one ReponseMission points at the mission; no row gives false.
        StringBuffer HQL = new StringBuffer("from ReponseMission reponse where");
        HQL.append(" reponse.refMission.id=").append(idMission);
        Query query = getSession().createQuery(HQL.toString());

        List list = query.list();
        if (list != null && list.size() > 0)
            return true;

        return false;
    }

    /**
     * permet de savoir si la mission fournie en entrée a des missions rattachées
     *
     * @param idMission
     * @return
     * @throws Exception
     */
    public boolean hasMissionRattacheById(long idMission) throws Exception {
        // True when any mission names this one as its refMissionSource.
        StringBuffer HQL = new StringBuffer("select mission from Mission mission where  ");
        HQL.append(" mission.refMissionSource.id=").append(idMission);
        Query query = getSession().createQuery(HQL.toString());

        List list = query.list();
        if (list != null && list.size() > 0)
            return true;

        return false;
    }

    /**
     * Selectionner les missions par entite et a etat a traiter
     *
     * @param param
     * @param profil
     * @param codeEtat
     * @return
     */
    public List<Object[]> getListMissionATraiter(String param, String codeEtat, Profil profil) throws PersistenceException {
        // Native SQL returning Object[] pairs: the Mission and its active UserAffecte, the latter
        // null when the outer join finds none. Hibernate expands the {miss.*} and {userAffecte.*}
        // placeholders into the mapped columns of the entities registered with addEntity under the
        // same aliases.
        StringBuilder sql = new StringBuilder("select distinct {miss.*},{userAffecte.*} from MIS_MISSION miss")
                .append(" LEFT OUTER JOIN MIS_USERAFFECTE userAffecte ON miss.IDMISSION=userAffecte.IDMISSION AND userAffecte.actif=1, V_MIS_ETAT_MISSION etat");
        sql.append(" where etat.IDMISSION=miss.IDMISSION");
        // Keeps only missions whose state in V_MIS_ETAT_MISSION is listed for this profile in
        // MIS_PROFIL_ETAT with atraiter=1.
        sql.append(" and exists (select w.CODETAT ")
                .append("from MIS_PROFIL_ETAT w where w.codprofil='")
                .append(profil.getCode())
                .append("' and w.atraiter=1 and w.CODETAT=etat.codetat)");

        // An optional extra state restriction, appended unquoted; null keeps every state the
        // profile allows.
        if (codeEtat != null) {
            sql.append(" and etat.codetat=").append(codeEtat);
        }
        /** Ces missions ne doivent pas etre affecter a un autre prestataire */
        sql.append(" AND (miss.CONNECTE=0 OR (miss.CONNECTE=1  AND NVL(useraffecte.actif,0)=0))");
        // The profile-specific restriction is appended last, after the connection filter, and
        // includes the source-mission rule of the Bis variant.
        getComplementSqlStatmentBis(sql, profil, param);
        return getSession().createSQLQuery(sql.toString())
                .addEntity("miss", Mission.class)
                .addEntity("userAffecte", UserAffecte.class)
                .list();
    }

    public List<Object[]> getListMissionATraiterPrestataire(String codePrestataire) throws PersistenceException {
        // Returns Object[] pairs of Mission and SuiviPrestataire, the latter null when no
        // follow-up row exists, for the missions actively assigned to the given code.
        StringBuilder sql = new StringBuilder("select distinct {miss.*},{suivi.*} from MIS_MISSION miss")
                .append(" LEFT OUTER JOIN MIS_SUIVI_PRESTATAIRE suivi ON miss.IDMISSION=suivi.IDMISSION")
                .append(",MIS_USERAFFECTE userAffecte where 1=1");

        sql.append(" and miss.IDMISSION=userAffecte.IDMISSION and userAffecte.actif=1");
        sql.append(" and userAffecte.CODUSER='").append(codePrestataire).append("'");

        return getSession().createSQLQuery(sql.toString())
                .addEntity("miss", Mission.class)
                .addEntity("suivi", SuiviPrestataire.class)
                .list();
    }

    /**
     * Liste des missions soumises par medecin
     *
     * @param param
     * @param profil
     * @param codeEtat
     * @return
     */
    public List<Mission> getListMissionSoumise(String param, String codeEtat, Profil profil) throws PersistenceException {
        // Returns missions in states flagged soumise=1 for the profile. For profiles other than
        // code "3" the actif=1 test sits in the ON clause of the outer join, so it limits which
        // assignment rows join, not which missions appear.
        StringBuilder sql = new StringBuilder("select distinct {miss.*} from MIS_MISSION miss")
                .append(" LEFT OUTER JOIN MIS_USERAFFECTE userAffecte ON miss.IDMISSION=userAffecte.IDMISSION");
        if (!"3".equals(profil.getCode())) {
            sql.append(" and userAffecte.actif=1");
        }

        sql.append(", V_MIS_ETAT_MISSION etat where etat.IDMISSION=miss.IDMISSION");
        sql.append(" and exists (select w.CODETAT ")
                .append("from MIS_PROFIL_ETAT w where w.codprofil='")
                .append(profil.getCode())
                .append("' and w.soumise=1 and w.CODETAT=etat.codetat)");

        if (codeEtat != null) {
            sql.append(" and etat.codetat=").append(codeEtat);
        }
        // Order matters: the profile restriction must be appended before
        // getComplementSqlStatmentSoumisePrestataire, which for profile code "3" ends the first
        // SELECT and starts a UNION; anything appended after it applies only to the second SELECT.
        getComplementSqlStatment(sql, profil, param);
        getComplementSqlStatmentSoumisePrestataire(sql, profil, param);
        return getSession().createSQLQuery(sql.toString())
                .addEntity("miss", Mission.class)
                .list();
    }

    /**
     * Liste des missions cloturee
     *
     * @param param
     * @param profil
     * @return
     */
    public List<Mission> getListMissionCloturer(String param, Profil profil) throws PersistenceException {
        // Missions whose row in V_MIS_ETAT_MISSION has state code 10, narrowed by the profile
        // restriction; no assignment table is joined here.
        StringBuilder sql = new StringBuilder("select distinct {miss.*} from MIS_MISSION miss,")
                .append(" V_MIS_ETAT_MISSION etat");
        sql.append(" where ");
        sql.append(" etat.IDMISSION=miss.IDMISSION");

        sql.append(" and etat.codetat=").append("10");

        getComplementSqlStatment(sql, profil, param);

        return getSession().createSQLQuery(sql.toString())
                .addEntity("miss", Mission.class).list();
    }

    /**
     * Avoir le complement de la requete translatée.
     *
     * @param sql
     * @param profil
     * @param param
     */
    private void getComplementSqlStatment(StringBuilder sql, Profil profil, String param) {
        // Appends the profile-dependent visibility filter; how param is read depends on the
        // branch. Branches are tried in order: code "3" compares param with the mission's
        // CODPRESTATAIRE, code "2" requires a journal entry by user param, and code "1" or any
        // responsable profile compares an entity column with param. A responsable profile with
        // code "3" or "2" takes the earlier branch; any other profile adds no filter.
        if ("3".equals(profil.getCode())) {
            sql.append(" and miss.CODPRESTATAIRE='").append(param).append("'");
        } else if ("2".equals(profil.getCode())) {
            sql.append(" and exists (select journal.IDMISSION from")
                    .append(" MIS_JOURNAL_ACTION journal where miss.IDMISSION=journal.IDMISSION")
                    .append(" and journal.CODUSER='").append(param).append("')");
        } else if ("1".equals(profil.getCode())
                || profil.isResponsable()) {
            String clauseCodeEntite = "CODENTITECREATRICE";

            // Responsable profiles compare with the destination entity even when their code is
            // "1"; a plain code "1" compares with the creating entity.
            if (profil.isResponsable()) {
                clauseCodeEntite = "CODENTITEDESTINATRICE";
            }

            sql.append(" and ").append(clauseCodeEntite).append("='").append(param).append("'");

        }
    }


    /**
     * Same three branches as getComplementSqlStatment, with an extra restriction in the entity
     * branch on missions attached to a source mission.
     */
    private void getComplementSqlStatmentBis(StringBuilder sql, Profil profil, String param) {
        if ("3".equals(profil.getCode())) {
            sql.append(" and miss.CODPRESTATAIRE='").append(param).append("'");
        } else if ("2".equals(profil.getCode())) {
            sql.append(" and exists (select journal.IDMISSION from")
                    .append(" MIS_JOURNAL_ACTION journal where miss.IDMISSION=journal.IDMISSION")
                    .append(" and journal.CODUSER='").append(param).append("')");
        } else if ("1".equals(profil.getCode())
                || profil.isResponsable()) {
            String clauseCodeEntite = "CODENTITECREATRICE";

            if (profil.isResponsable()) {
                clauseCodeEntite = "CODENTITEDESTINATRICE";
            }

            sql.append(" and ").append(clauseCodeEntite).append("='").append(param).append("'");

            /** Cette clause permet d'enlever les missions réouvertes ou rejetees en cas ou il y a une nouvelle mission */
            sql.append(" and (miss.idMissionsource is null or ( miss.idMissionsource is not null ");
            // A mission with a source is kept only when that source mission has some
            // MIS_ETAT_MISSION row with state 3 or 8 and the same entity column equal to param;
            // missions without a source always pass. The inner alias miss shadows the outer one,
            // so the unqualified entity column there refers to the source mission.
            sql.append(" and miss.idMissionsource in (select distinct miss.idmission as missionsource");
            sql.append(" from MIS_MISSION miss,MIS_ETAT_MISSION etat   where ");
            sql.append(" etat.IDMISSION=miss.IDMISSION and etat.CODETAT in(3,8) and ")
                    .append(clauseCodeEntite).append("='").append(param).append("')))");
        }
    }

    /**
     * Acts only for profile code "3". It first restricts the main SELECT to missions whose joined
     * assignment belongs actively to another user or inactively to this code. It then appends a
     * UNION whose second SELECT returns missions this code journaled with CODETAT 2 that are now
     * actively assigned to another user and whose state is not 10. The second part selects
     * {miss.*} under the same alias, so the single addEntity mapping fits both parts.
     */
    private void getComplementSqlStatmentSoumisePrestataire(StringBuilder sql, Profil profil, String codePrestataire) {
        if ("3".equals(profil.getCode())) {
            sql.append("  AND  ( (useraffecte.coduser <>'").append(codePrestataire).append("' AND useraffecte.actif = 1 )").append(" \t\tOR (useraffecte.coduser = '").append(codePrestataire).append("' AND useraffecte.actif = 0)\t)");
            sql.append("union select distinct {miss.*}");
            sql.append(" FROM MIS_MISSION miss LEFT OUTER JOIN MIS_USERAFFECTE useraffecte ON miss.idmission = useraffecte.idmission");
            sql.append(" INNER JOIN  v_mis_etat_mission etat ON etat.idmission = miss.idmission");
            sql.append("  WHERE ").append("  EXISTS (SELECT journal.idmission  FROM MIS_JOURNAL_ACTION journal WHERE miss.idmission = journal.idmission AND journal.coduser = '").append(codePrestataire).append("' AND journal.CODETAT=").append("2").append(")");
            sql.append("  AND useraffecte.CODUSER<>'").append(codePrestataire).append("' AND useraffecte.actif = 1");
            sql.append("  AND etat.CODETAT<>'").append("10").append("'");
        }
    }

    /**
     * Lister les liaisons avec les missions
     *
     * @param idMission
     * @param codePrestataire
     * @return
     * @throws PersistenceException
     */
    public SuiviPrestataire getMissionSuiviPrestataire(Long idMission, String codePrestataire) throws PersistenceException {
        // The follow-up row for one mission and provider code; null when absent, and uniqueResult
        // throws if the pair occurs twice.
        StringBuilder sql = new StringBuilder("select * from MIS_SUIVI_PRESTATAIRE where IDMISSION=").append(idMission).append(" and CODPREST='")
                .append(codePrestataire).append("'");
        return (SuiviPrestataire) getSession().createSQLQuery(sql.toString())
                .addEntity(SuiviPrestataire.class)
                .uniqueResult();

    }

    /**
     * Récuperer la valeur d'etat de connexion d'un prestataire
     *
     * @param codePrestataire : seléctionne une valeur booleen dans la base
     * @return true si le prestataire est connecté , false sinon
     * @throws PersistenceException
     */
    public Boolean getEtatConnexion(String codePrestataire) throws PersistenceException {
        // The native scalar comes back as a BigDecimal for this numeric column; a missing provider
        // or a null value gives false, and only the value 1 gives true.
        BigDecimal etatConnexionBD = (BigDecimal) getSession().createSQLQuery("select ETATCONNEXION from PRM_PRESTATAIRE where CODPRESTATAIRE='" + codePrestataire + "'").uniqueResult();
        return etatConnexionBD != null && etatConnexionBD.intValue() == 1 ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Récuperer le liste des mission rattachés par son etat
     *
     * @param idMissionSource : l'id de la mission source
     * @param codeEtats       : la liste des etats a exclure
     * @return List<Mission>
     * @throws PersistenceException
     */
    public List<Mission> getListMissionRattacheByEtat(Long idMissionSource, String... codeEtats) throws PersistenceException {
        // Attached missions of a source, optionally excluding some states; with no codes the
        // exclusion is skipped.
        StringBuilder sql = new StringBuilder("select {miss.*} from MIS_MISSION miss,V_MIS_ETAT_MISSION etat")
                .append(" where miss.IDMISSIONSOURCE=").append(idMissionSource)
                .append(" and etat.IDMISSION=miss.IDMISSION");
        if (codeEtats != null && codeEtats.length > 0) {
            sql.append(" and etat.CODETAT not in ('");
            for (String codeEtat : codeEtats) {
                sql.append(codeEtat).append("','");
            }
            // The loop leaves a trailing "','", whose last two characters are swapped for ")":
            // codes A and B build not in ('A','B',' and the replacement turns it into not in
            // ('A','B').
            sql.replace(sql.length() - 2, sql.length(), ")");
        }

        return getSession().createSQLQuery(sql.toString())
                .addEntity("miss", Mission.class)
                .list();

    }

    /**
     * @param idMission
     * @param codeUser
     * @param actif
     * @return
     * @throws PersistenceException
     */
    public List<UserAffecte> getListeUserAffecte(Long idMission, String codeUser, Boolean actif) throws PersistenceException {

        // Each argument is optional, and a null or empty one adds no clause; actif is appended
        // through its string form, true or false.
        StringBuffer HQL = new StringBuffer("from UserAffecte userAffecte where 1=1 ");
        if (idMission != null)
            HQL.append(" and refMission.id=").append(idMission).append(" ");
        if (StringUtils.isNotEmpty(codeUser))
            HQL.append(" and codeUser = '").append(codeUser).append("' ");
        if (actif != null)
            HQL.append(" and actif = ").append(actif).append(" ");

        Query query = ((Session) dao.getSession()).createQuery(HQL.toString());
        List list = query.list();

        return list;
    }

    /**
     * Retourne la Query de l'ObjetMissionQuittaance par critères
     *
     * @param missionQuittance
     * @param paramsDate
     * @return
     * @throws Exception
     */
    private Query getListMissionQuittanceQuery(MissionQuittance missionQuittance, HashMap paramsDate) throws Exception {
        // Shared by the quittance list and count. The three fetch joins load beneficiary,
        // mandatary and mission with each quittance.
        if (missionQuittance == null)
            throw new Exception("l'objet MissionQuittance en entr\u00e9e ne peut \u00eatre null");

        StringBuffer HQL = new StringBuffer("from MissionQuittance missionQuittance  ");
        HQL.append(" left join fetch missionQuittance.refBeneficiaire ");
        HQL.append(" left join fetch missionQuittance.refMandataire ");
        HQL.append(" left join fetch missionQuittance.refMission ");
        HQL.append(" where 1=1 ");

        if (missionQuittance.getId() != null)
            HQL.append(" and missionQuittance.id=").append(missionQuittance.getId()).append(" ");

        if (missionQuittance.getNumQuittance() != null)
            HQL.append(" and missionQuittance.numQuittance='").append(missionQuittance.getNumQuittance()).append("' ");

        if (missionQuittance.getMontantQuittance() != null)
            HQL.append(" and missionQuittance.montantQuittance=").append(missionQuittance.getMontantQuittance().doubleValue()).append(" ");

        if (missionQuittance.getTypeQuittance() != null)
            HQL.append(" and missionQuittance.typeQuittance='").append(missionQuittance.getTypeQuittance()).append("' ");

        // getRefMission() is dereferenced here without a null test, so the example must carry a
        // mission object, even an empty one; a null one raises a NullPointerException.
        if (missionQuittance.getRefMission().getId() != null)
            HQL.append(" and missionQuittance.refMission.id=").append(missionQuittance.getRefMission().getId()).append(" ");

        if (missionQuittance.getRefMission().getNumDossier() != null)
            HQL.append(" and missionQuittance.refMission.numDossier='").append(missionQuittance.getRefMission().getNumDossier()).append("' ");

        if (missionQuittance.getRefMission().getRefTypeDossier() != null &&
                missionQuittance.getRefMission().getRefTypeDossier().getCode() != null)
            HQL.append(" and missionQuittance.refMission.refTypeDossier.code='").
                    append(missionQuittance.getRefMission().getRefTypeDossier().getCode()).append("' ");

        if (missionQuittance.getRefBeneficiaire() != null && StringUtils.isNotEmpty(missionQuittance.getRefBeneficiaire().getCode()))
            HQL.append(" and missionQuittance.refBeneficiaire.code='").append(missionQuittance.getRefBeneficiaire().getCode()).append("' ");

        if (missionQuittance.getRefMandataire() != null && StringUtils.isNotEmpty(missionQuittance.getRefMandataire().getCode()))
            HQL.append(" and missionQuittance.refMandataire.code='").append(missionQuittance.getRefMandataire().getCode()).append("' ");

        // Provider filters apply only when the mission carries a provider; code and company name
        // are exact matches and the activity is matched by id.
        if (missionQuittance.getRefMission() != null && missionQuittance.getRefMission().getRefPrestataire() != null) {

            if (StringUtils.isNotEmpty(missionQuittance.getRefMission().getRefPrestataire().getCode()))
                HQL.append(" and missionQuittance.refMission.refPrestataire.code='").append(missionQuittance.getRefMission().getRefPrestataire().getCode()).append("' ");

            if (StringUtils.isNotEmpty(missionQuittance.getRefMission().getRefPrestataire().getNomRaisonSocial())) {
                HQL.append(" and missionQuittance.refMission.refPrestataire.nomRaisonSocial='").append(missionQuittance.getRefMission().getRefPrestataire().getNomRaisonSocial()).append("' ");
            }

            if (missionQuittance.getRefMission().getRefPrestataire().getRefActivite() != null &&
                    missionQuittance.getRefMission().getRefPrestataire().getRefActivite().getId() != null)
                HQL.append(" and missionQuittance.refMission.refPrestataire.refActivite.id=").append(missionQuittance.getRefMission().getRefPrestataire().getRefActivite().getId()).append(" ");
        }

        // A non-null map always goes through construireDcDate, so one date alone gives an
        // open-ended range on dateModification and a map without dates adds nothing.
        if (paramsDate != null)
            HQL.append(construireDcDate((Date) paramsDate.get("DATE_DEBUT"), (Date) paramsDate.get("DATE_FIN"), "missionQuittance.dateModification"));

        Query query = getSession().createQuery(HQL.toString());
        return query;
    }

    /**
     * Retourner une liste des quittances
     *
     * @param missionQuittance : représente la misison quittance
     * @param map              : la liste des dates
     * @param pagerVO          : pager
     * @return List<MissionQuittance>
     * @throws PersistenceException
     */
    public List<MissionQuittance> getListMissionQuittance(MissionQuittance missionQuittance, HashMap map, PagerVO pagerVO) throws Exception {
        // Unlike the mission search, a null example returns null rather than an empty list.
        if (missionQuittance == null)
            return null;

        Query query = getListMissionQuittanceQuery(missionQuittance, map);

        if (pagerVO != null)
            return this.getPartCollectionByCondition(query, pagerVO.getNumPage(), pagerVO.getPageSize());
        else
            return query.list();
    }

    /**
     * retourne le nombre des quittances mission qui répondent à la demande
     *
     * @param missionQuittance
     * @return
     * @throws PersistenceException
     */
    public Integer getNombreMissionQuittance(MissionQuittance missionQuittance, HashMap map) throws Exception {
        // A null quittance makes the builder throw; otherwise the count is the size of the full,
        // unpaged list.
        Query query = getListMissionQuittanceQuery(missionQuittance, map);
        List list = query.list();

        if (list != null && list.size() != 0)
            return list.size();
        return 0;

    }

    /**
     * Retourner une quittance Mission par son id
     *
     * @param idQuittance: l'id du quittance
     * @return MissionQuittance
     * @throws PersistenceException
     */
    public MissionQuittance getMissionQuittanceById(Long idQuittance) throws Exception {
        // Lookup by primary key; a null id returns null without querying.
        if (idQuittance == null)
            return null;

        String HQL = " from MissionQuittance missionQuittance where missionQuittance.id=" + idQuittance;
        return (MissionQuittance) getSession().createQuery(HQL).uniqueResult();
    }

    /**
     * Retourner une quittance Mission par son numQuittance
     *
     * @param numQuittance: la quittance par son nom
     * @return MissionQuittance
     * @throws PersistenceException
     */
    public MissionQuittance getMissionQuittanceByNumQuittance(String numQuittance) throws Exception {
        // Exact match on the quittance number; null input returns null, and duplicates make
        // uniqueResult throw.
        if (numQuittance == null)
            return null;

        String HQL = " from MissionQuittance missionQuittance where missionQuittance.numQuittance='" + numQuittance + "'";
        return (MissionQuittance) getSession().createQuery(HQL).uniqueResult();
    }

    /**
     * Retourner une liste de reglements par l'id du quittance
     *
     * @param idQuittance
     * @return
     * @throws PersistenceException
     */
    public List<Reglement> getListReglementByIdQuittance(Long idQuittance) throws Exception {
        List<Reglement> listReglement = new ArrayList<Reglement>();
        if (idQuittance == null)
            return listReglement;

        // refMissionQuittance is compared directly with the numeric id; a null id returns an empty
        // list instead.
        StringBuffer HQL = new StringBuffer("from Reglement reglement where  reglement.refMissionQuittance =")
                .append(idQuittance).append(" ");

        Query query = ((Session) dao.getSession()).createQuery(HQL.toString());
        listReglement = query.list();
        return listReglement;
    }

    /**
     * Retourne une liste de reglements d'une mission temporaires
     *
     * @param idMission
     * @return
     */
    public List<Reglement> getListReglementMissionTemporaire(Long idMission) throws Exception {
        List<Reglement> listReglement = new ArrayList<Reglement>();
        if (idMission == null)
            return listReglement;

        // Settlements of the mission that are not yet attached to any quittance, i.e.
        // refMissionQuittance is null.
        StringBuffer HQL = new StringBuffer("from Reglement reglement where 1=1 ");
        HQL = HQL.append(" and reglement.refMission=").append(idMission);
        HQL = HQL.append(" and reglement.refMissionQuittance is null");

        Query query = ((Session) dao.getSession()).createQuery(HQL.toString());
        listReglement = query.list();
        return listReglement;

    }

    /**
     * Return la liste des actions ( retour un tableau d'Object[]) sur un mission par son id
     *
     * @param mission     : a traiter
     * @param utilisateur : user authentifie
     * @return List
     * @throws Exception
     */
    public List getAutorisedActionsByUserByEtat(Mission mission, Utilisateur utilisateur) throws Exception {
        // Only the first profile of the user is considered; a user without profiles gets
        // EXP_AUCUN_PROFILS_N_EST_ATTRIBUE_AU_USER. State and mission type are derived as in
        // controlAllowedActionByCodeProfil, but the result is the distinct list of allowed actions
        // rather than a yes/no answer.
        List<Profil> profils = utilisateur.getRefProfils();
        if (profils != null && !profils.isEmpty()) {
            Profil profil = profils.get(0);
            String codeProfil = profil.getCode();
            Etat etat = null;
            if (mission.getId() == null) {
                etat = new Etat("0");
            } else if (mission.getRefEtatMission() == null || mission.getRefEtatMission().getRefEtat() == null) {
                throw new AllowedActionException("EXP_ETAT_MISSION_REQUIRED");
            } else {
                etat = mission.getRefEtatMission().getRefEtat();
            }


            String typeMission;
            if (mission.getRefMissionSource() == null) {
                typeMission = "S";
            } else {
                typeMission = "R";
            }

            // Profile code, state code and type are written as literals, and rows whose hideAction
            // is not '0' are excluded; only the connection flag is positional, bound as parameter
            // 0 below.
            String HQL = (" select distinct work.refAction from WorkFlowMission work where work.codeProfil='" + codeProfil + "'") +
                    " and work.etatConnexion=? " +
                    " and work.hideAction='0' " +
                    " and work.refEtatActuel.code ='" + etat.getCode() + "'" +
                    " and work.typeMisson='" + typeMission + "'";

            // For an attached mission and profile code "3", typePrestataire D is required when the
            // mission's provider code equals the user's code, and S otherwise; this path needs
            // getRefPrestataire() to be non-null.
            if (typeMission == "R") {
                if (codeProfil.equals("3")) {
                    if (mission.getRefPrestataire().getCode().equals(utilisateur.getCodeUser()))
                        HQL = HQL + " and work.typePrestataire='D'";
                    else
                        HQL = HQL + " and work.typePrestataire='S'";
                }
            }

            Query query = ((Session) dao.getSession()).createQuery(HQL);
            query.setBoolean(0, mission.getConnecte());

            List list = query.list();
            return list;

        } else {
            throw new AllowedActionException("EXP_AUCUN_PROFILS_N_EST_ATTRIBUE_AU_USER");
        }


    }

    /**
     * Selectionner une piéce jointe par son id
     *
     * @param idPieceJointe
     * @return
     * @throws Exception
     */
    public PieceJointe getPieceJointeById(Long idPieceJointe) throws Exception {
        // Native lookup by primary key; null when no row matches.
        String sql = "select * from MIS_PIECE_JOINTE where IDPIECEJOINTE=" + idPieceJointe;

        return (PieceJointe) getSession().createSQLQuery(sql).addEntity(PieceJointe.class).uniqueResult();
    }

    /**
     * Récuperer un objet Echange par son ID
     *
     * @param idEchange l'id de l'echange
     * @return Echange
     * @throws Exception
     */
    public Echange getEchange(Long idEchange) throws Exception {
        // Native lookup by primary key; null when no row matches.
        String sql = "select * from MIS_ECHANGE where IDECHANGE=" + idEchange;

        return (Echange) getSession().createSQLQuery(sql).addEntity(Echange.class).uniqueResult();
    }

    /**
     * Null for a null example; paging works as in the other list methods.
     */
    public List<Prestataire> getListPrestataire(Prestataire prestataire, HashMap map, PagerVO pagerVO) throws Exception {
        if (prestataire == null)
            return null;

        Query query = getListPrestataireQuery(prestataire, map);

        if (pagerVO != null)
            return this.getPartCollectionByCondition(query, pagerVO.getNumPage(), pagerVO.getPageSize());
        else
            return query.list();
    }

    /**
     * Same shape as getListPrestataire but backed by getListPrestataireMQuery, which requires a
     * PrestationSpecialite row per provider.
     */
    public List<Prestataire> getListPrestataireM(Prestataire prestataire, HashMap map, PagerVO pagerVO) throws Exception {
        if (prestataire == null)
            return null;

        Query query = getListPrestataireMQuery(prestataire, map);

        if (pagerVO != null)
            return this.getPartCollectionByCondition(query, pagerVO.getNumPage(), pagerVO.getPageSize());
        else
            return query.list();
    }


    /**
     * retourne la query de recherche sur les prestataires
     *
     * @param prestataire
     * @param paramsDate
     * @return
     * @throws Exception
     */
    private Query getListPrestataireQuery(Prestataire prestataire, HashMap paramsDate) throws Exception {
        // Shared by getListPrestataire and getNombrePrestataire. The liaisonBranche alias is
        // fetch-joined, so the branch links load with each provider.
        if (prestataire == null)
            throw new Exception("l'objet Prestataire en entrne peut null");

        StringBuilder HQL = new StringBuilder("select prestataire from Prestataire prestataire  ");
        HQL.append(" left join fetch prestataire.refActivite ");
        HQL.append(" left join fetch prestataire.refPays ");
        HQL.append(" left join fetch prestataire.refVille ");
        HQL.append(" left join fetch prestataire.refTypePrestation ");
        HQL.append(" left join fetch prestataire.ListLiaisonBranches as liaisonBranche ");
        HQL.append(" left join liaisonBranche.branche ");
        HQL.append(" where 1=1 ");

        if (prestataire.getId() != null)
            HQL.append(" and prestataire.id='").append(prestataire.getId()).append("' ");

        // Code and company name are substring matches with like '%...%'; the name comparison
        // upper-cases both sides.
        if (prestataire.getCode() != null)
            HQL.append(" and upper(prestataire.code) like '%").append(prestataire.getCode()).append("%' ");

        if (prestataire.getNomRaisonSocial() != null)
            HQL.append(" and upper(prestataire.nomRaisonSocial) like upper('%")
                    .append(prestataire.getNomRaisonSocial().toUpperCase())
                    .append("%') ");

        if (prestataire.getType() != null)
            HQL.append(" and prestataire.type='").append(prestataire.getType()).append("' ");

        if (prestataire.getEtatConnexion() != null)
            HQL.append(" and prestataire.etatConnexion=").append(prestataire.getEtatConnexion()).append(" ");

        if (prestataire.getRas() != null)
            HQL.append(" and prestataire.ras='").append(prestataire.getRas()).append("' ");

        if (prestataire.getRasTva() != null)
            HQL.append(" and prestataire.rasTva='").append(prestataire.getRasTva()).append("' ");

        if (prestataire.getIsAttestation() != null)
            HQL.append(" and prestataire.isAttestation='").append(prestataire.getIsAttestation()).append("' ");

        if (prestataire.getMotifAttestation() != null)
            HQL.append(" and prestataire.motifAttestation='").append(prestataire.getMotifAttestation()).append("' ");

        if (prestataire.getDateDebAttestation() != null)
            HQL.append(" and prestataire.dateDebAttestation='").append(prestataire.getDateDebAttestation()).append("' ");

        if (prestataire.getDateFinAttestation() != null)
            HQL.append(" and prestataire.dateFinAttestation='").append(prestataire.getDateFinAttestation()).append("' ");

        if (prestataire.getTaux() != null)
            HQL.append(" and prestataire.taux='").append(prestataire.getTaux()).append("' ");

        if (prestataire.getComerce() != null)
            HQL.append(" and prestataire.comerce='").append(prestataire.getComerce()).append("' ");

        if (prestataire.getDelaiPaiement() != null)
            HQL.append(" and prestataire.delaiPaiement='").append(prestataire.getDelaiPaiement()).append("' ");

        // Country, city, prestation type and collaboration state compare whole entities through
        // named parameters; each binding below repeats its guard exactly, so the two places must
        // change together.
        if (prestataire.getRefPays() != null && prestataire.getRefPays().getCode() != null)
            HQL.append(" and prestataire.refPays = :codPays ");

        if (prestataire.getRefVille() != null && prestataire.getRefVille().getCode() != null)
            HQL.append(" and prestataire.refVille = :codVille ");

        boolean addClauseBranche = false;
        if (prestataire.getRefTypePrestation() != null && prestataire.getRefTypePrestation().getId() != null) {
            HQL.append(" and prestataire.refTypePrestation = :id ");
        }
        if (prestataire.getRefEtatCollaboration() != null && prestataire.getRefEtatCollaboration().getCode() != null) {
            HQL.append(" and prestataire.refEtatCollaboration = :etaColl ");
        }

        boolean addClauseDomainAct = false;
        // An activity id widens to all secondary activities of that principal through
        // addClauseCodeActivite; the domain is a separate entity comparison bound through
        // :domainAct.
        if (prestataire.getRefActivite() != null) {
            if (prestataire.getRefActivite().getId() != null)
                addClauseCodeActivite(prestataire.getRefActivite().getId(), HQL);
            if (prestataire.getRefActivite().getRefDomaineActivite() != null
                    && prestataire.getRefActivite().getRefDomaineActivite().getCode() != null) {
                HQL.append(" and prestataire.refActivite.refDomaineActivite = :domainAct ");
                addClauseDomainAct = true;
            }
        }


        // A non-null map always calls construireDcDate, so one bound is enough to filter on
        // dateModification.
        if (paramsDate != null)
            HQL.append(construireDcDate((Date) paramsDate.get("DATE_DEBUT"), (Date) paramsDate.get("DATE_FIN"), "prestataire.dateModification"));

        Query query = getSession().createQuery(HQL.toString());
        if (prestataire.getRefPays() != null && prestataire.getRefPays().getCode() != null) {
            query.setParameter("codPays", prestataire.getRefPays());
        }
        if (prestataire.getRefVille() != null && prestataire.getRefVille().getCode() != null) {
            query.setParameter("codVille", prestataire.getRefVille());
        }
        if (prestataire.getRefTypePrestation() != null && prestataire.getRefTypePrestation().getId() != null) {
            query.setParameter("id", prestataire.getRefTypePrestation());
        }
        if (prestataire.getRefEtatCollaboration() != null && prestataire.getRefEtatCollaboration().getCode() != null) {
            query.setParameter("etaColl", prestataire.getRefEtatCollaboration());
        }
        if (addClauseDomainAct)
            query.setParameter("domainAct", prestataire.getRefActivite().getRefDomaineActivite());

        return query;

    }

    private void addClauseCodeActivite(long idAct, StringBuilder hql) {
        // Appends a subquery that keeps providers whose activity is listed in ActActivite as a
        // secondary activity of idAct; a principal with no ActActivite rows makes the subquery
        // empty and matches no provider.
        hql.append(" and prestataire.refActivite.id in (select act.idActiviteSecondaire")
                .append(" from ActActivite act where act.idActivitePrincipal=")
                .append(idAct).append(")");
    }

    /**
     * Retourner une liste des prestaires conventionnés
     *
     * @param conventionPrestataire
     * @return un object List<Prestataire>
     * @throws Exception
     */
    public List<Prestataire> getListPrestataireConventionne(ConventionPrestataire conventionPrestataire) throws Exception {
        // Returns the providers of convention links, filtered on provider fields and ordered by
        // provider code. getRefPrestataire() is dereferenced without a null test, so the example
        // must carry a provider object.
        StringBuffer HQL = new StringBuffer("select conventionPrestataire.refPrestataire from ConventionPrestataire conventionPrestataire  ");
        HQL.append(" left join fetch conventionPrestataire.refPrestataire.refActivite ");
        HQL.append(" left join fetch conventionPrestataire.refPrestataire.refPays ");
        HQL.append(" left join fetch conventionPrestataire.refPrestataire.refVille ");

        HQL.append(" where 1=1 ");

        if (conventionPrestataire.getRefPrestataire().getId() != null)
            HQL.append(" and conventionPrestataire.refPrestataire.id='").append(conventionPrestataire.getRefPrestataire().getId()).append("' ");

        if (conventionPrestataire.getRefPrestataire().getCode() != null)
            HQL.append(" and conventionPrestataire.refPrestataire.code='").append(conventionPrestataire.getRefPrestataire().getCode()).append("' ");

        if (conventionPrestataire.getRefPrestataire().getNomRaisonSocial() != null)
            HQL.append(" and conventionPrestataire.refPrestataire.nomRaisonSocial='").append(conventionPrestataire.getRefPrestataire().getNomRaisonSocial()).append("' ");

        if (conventionPrestataire.getRefPrestataire().getType() != null)
            HQL.append(" and conventionPrestataire.refPrestataire.type='").append(conventionPrestataire.getRefPrestataire().getType()).append("' ");


        if (conventionPrestataire.getRefPrestataire().getEtatConnexion() != null)
            HQL.append(" and conventionPrestataire.refPrestataire.etatConnexion=").append(conventionPrestataire.getRefPrestataire().getEtatConnexion()).append(" ");

        if (conventionPrestataire.getRefPrestataire().getRefPays() != null && conventionPrestataire.getRefPrestataire().getRefPays().getCode() != null)
            HQL.append(" and conventionPrestataire.refPrestataire.refPays.code='").append(conventionPrestataire.getRefPrestataire().getRefPays().getCode()).append("' ");

        if (conventionPrestataire.getRefPrestataire().getRefVille() != null && conventionPrestataire.getRefPrestataire().getRefVille().getCode() != null)
            HQL.append(" and conventionPrestataire.refPrestataire.refVille.code='").append(conventionPrestataire.getRefPrestataire().getRefVille().getCode()).append("' ");


        if (conventionPrestataire.getRefPrestataire().getRefEtatCollaboration() != null && conventionPrestataire.getRefPrestataire().getRefEtatCollaboration().getCode() != null)
            HQL.append(" and conventionPrestataire.refPrestataire.refEtatCollaboration.code='").append(conventionPrestataire.getRefPrestataire().getRefEtatCollaboration().getCode()).append("' ");


        if (conventionPrestataire.getRefPrestataire().getRefActivite() != null) {
            if (conventionPrestataire.getRefPrestataire().getRefActivite().getId() != null) {
                HQL.append(" and conventionPrestataire.refPrestataire.refActivite.id=").append(conventionPrestataire.getRefPrestataire().getRefActivite().getId()).append(" ");

            }
            if (conventionPrestataire.getRefPrestataire().getRefActivite().getRefDomaineActivite() != null &&
                    conventionPrestataire.getRefPrestataire().getRefActivite().getRefDomaineActivite().getCode() != null) {
                HQL.append(" and conventionPrestataire.refPrestataire.refActivite.refDomaineActivite.code='").append(conventionPrestataire.getRefPrestataire().getRefActivite().getRefDomaineActivite().getCode()).append("' ");
            }
        }


        // The validity dates apply only when an entity code is given: the link must start on or
        // before today at 00:00:00 and end on or after that same instant, so a link ending today
        // still qualifies.
        if (conventionPrestataire.getRefConvention() != null && conventionPrestataire.getRefConvention().getCodeEntite() != null) {
            HQL.append(" and conventionPrestataire.refConvention.codeEntite='").append(conventionPrestataire.getRefConvention().getCodeEntite()).append("'");
            HQL.append(" and conventionPrestataire.dateDebutValidite<= to_date('").append(dateFormat.format(new Date())).append(" 00:00:00','").append("dd/MM/yyyy HH24:MI:SS").append("')");
            HQL.append(" and conventionPrestataire.dateFinValidite>= to_date('").append(dateFormat.format(new Date())).append(" 00:00:00','").append("dd/MM/yyyy HH24:MI:SS").append("')");
        }

        HQL.append(" order by conventionPrestataire.refPrestataire.code");
        Query query = getSession().createQuery(HQL.toString());

        return query.list();
    }

    /**
     * retourne le nombre des prestataires qui repondent à la demande
     *
     * @param prestataire
     * @param map
     * @return
     * @throws Exception
     */
    public Integer getNombrePrestataire(Prestataire prestataire, HashMap map) throws Exception {
        // Counts through the same builder as getListPrestataire by listing every match; an empty
        // result gives 0.
        Query query = getListPrestataireQuery(prestataire, map);
        List list = query.list();

        if (list != null && list.size() != 0)

            return list.size();
        return 0;

    }

    /**
     * retourne le nombre des prestataires qui repondent à la demande
     *
     * @param prestataire
     * @param map
     * @return
     * @throws Exception
     */
    public Integer getNombrePrestataireM(Prestataire prestataire, HashMap map) throws Exception {
        // Count counterpart of getListPrestataireM, listing every match through
        // getListPrestataireMQuery.
        Query query = getListPrestataireMQuery(prestataire, map);
        List list = query.list();

        if (list != null && list.size() != 0)

            return list.size();
        return 0;

    }

    /**
     * Recontrer les historiques etats d'une mission par son id
     *
     * @param idMission
     * @return
     * @throws Exception
     */
    public List<EtatMission> getEtatsMissionById(Long idMission) throws Exception {
        // State history of the mission, newest first by id; null input returns null rather than an
        // empty list.
        if (idMission == null)
            return null;
        String HQL = " from EtatMission etat where etat.refMission.id=" + idMission + " order by etat.id desc";
        Query query = getSession().createQuery(HQL.toString());

        return query.list();
    }

    // NOVASS
    public List<Prestataire> getListPrestataireNovass(Prestataire prestataire, HashMap map, PagerVO pagerVO)
            throws Exception {
        // Null for a null example; paged when a PagerVO is given, otherwise the full list is
        // returned.
        if (prestataire == null) {
            return null;
        }
        Query query = getListPrestataireNovassQuery(prestataire, map);

        if (pagerVO != null) {
            return getPartCollectionByCondition(query, pagerVO.getNumPage(), pagerVO.getPageSize());
        }
        return query.list();
    }

    /**
     * retourne la query de recherche sur les prestataires
     *
     * @param prestataire
     * @param paramsDate
     * @return
     * @throws Exception
     */
    private Query getListPrestataireNovassQuery(Prestataire prestataire, HashMap paramsDate) throws Exception {
        // Variant of getListPrestataireQuery without the prestation-type and branch joins: the
        // prestation type is a numeric IdTypePrestation literal and results are sorted by code.
        if (prestataire == null) {
            throw new Exception("l'objet Prestataire en entr\u00e9e ne peut \u00eatre null");
        }
        StringBuilder HQL = new StringBuilder("select prestataire from Prestataire prestataire  ");
        HQL.append(" left join fetch prestataire.refActivite ");
        HQL.append(" left join fetch prestataire.refPays ");
        HQL.append(" left join fetch prestataire.refVille ");
        HQL.append(" where 1=1 ");

        if (prestataire.getId() != null) {
            HQL.append(" and prestataire.id='").append(prestataire.getId()).append("' ");
        }
        if (prestataire.getCode() != null) {
            HQL.append(" and upper(prestataire.code) like '%").append(prestataire.getCode()).append("%' ");
        }

        if (prestataire.getNomRaisonSocial() != null) {
            HQL.append(" and upper(prestataire.nomRaisonSocial) like upper('%")
                    .append(prestataire.getNomRaisonSocial().toUpperCase())
                    .append("%') ");
        }

        if (prestataire.getType() != null) {
            HQL.append(" and prestataire.type='").append(prestataire.getType()).append("' ");
        }

        if (prestataire.getEtatConnexion() != null) {
            HQL.append(" and prestataire.etatConnexion=").append(prestataire.getEtatConnexion()).append(" ");
        }

        if (prestataire.getIdTypePrestation() != null) {
            HQL.append(" and prestataire.IdTypePrestation = ").append(prestataire.getIdTypePrestation().intValue())
                    .append(" ");
        }

        if (prestataire.getRefPays() != null && prestataire.getRefPays().getCode() != null) {
            HQL.append(" and prestataire.refPays = :codPays ");
        }

        if (prestataire.getRefVille() != null && prestataire.getRefVille().getCode() != null) {
            HQL.append(" and prestataire.refVille = :codVille ");
        }

        if (prestataire.getRefEtatCollaboration() != null && prestataire.getRefEtatCollaboration().getCode() != null) {
            HQL.append(" and prestataire.refEtatCollaboration = :etaColl ");
        }

        boolean addClauseDomainAct = false;
        if (prestataire.getRefActivite() != null) {
            if (prestataire.getRefActivite().getId() != null) {
                addClauseCodeActivite(prestataire.getRefActivite().getId(), HQL);
            }
            if (prestataire.getRefActivite().getRefDomaineActivite() != null
                    && prestataire.getRefActivite().getRefDomaineActivite().getCode() != null) {
                HQL.append(" and prestataire.refActivite.refDomaineActivite = :domainAct ");
                addClauseDomainAct = true;
            }
        }

        if (paramsDate != null) {
            HQL.append(construireDcDate((Date) paramsDate.get("DATE_DEBUT"), (Date) paramsDate.get("DATE_FIN"),
                    "prestataire.dateModification"));
        }
        HQL.append(" order by prestataire.code");
        Query query = getSession().createQuery(HQL.toString());
        if (prestataire.getRefPays() != null && prestataire.getRefPays().getCode() != null) {
            query.setParameter("codPays", prestataire.getRefPays());
        }
        if (prestataire.getRefVille() != null && prestataire.getRefVille().getCode() != null) {
            query.setParameter("codVille", prestataire.getRefVille());
        }

        if (prestataire.getRefEtatCollaboration() != null && prestataire.getRefEtatCollaboration().getCode() != null) {
            query.setParameter("etaColl", prestataire.getRefEtatCollaboration());
        }
        if (addClauseDomainAct) {
            query.setParameter("domainAct", prestataire.getRefActivite().getRefDomaineActivite());
        }
        return query;
    }

    /**
     * Enregistrer un tarif prestataire
     *
     * @param prestataire
     * @return
     */
    public TarifPrestationNovass savePrestataire(TarifPrestationNovass prestataire, HashMap map) {
        // Inserts the tariff through the dao and returns the same instance; a PersistenceException
        // is printed and rethrown unchecked, so callers see a RuntimeException. A null tariff
        // returns null without touching the database.
        if (prestataire == null)
            return null;
        try {
            this.dao.createObject(prestataire);
        } catch (PersistenceException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return prestataire;
    }

    public void deleteTarifPrestataire(String codePrestataire) throws PersistenceException {
        // Bulk HQL delete of every tariff with this provider code, run in its own transaction on a
        // session from HibernatePersistenceService rather than the dao. A bulk delete does not
        // load entities, so tariff objects already held in a session keep their state.
        HibernatePersistenceService persistenceService = (HibernatePersistenceService) ServicesFactory
                .getService(HibernatePersistenceService.class);
        Session session = (Session) persistenceService.getSession();
        long id = persistenceService.beginTransaction(session);
        try {
            Query q = session.createQuery(
                    "delete from TarifPrestationNovass pr where pr.codePrestataire = :codePrestataire");
            q.setString("codePrestataire", codePrestataire);
            q.executeUpdate();
            persistenceService.commitTransaction(id, session);
        } catch (RuntimeException e) {
            // On a runtime failure the still-active transaction is rolled back before rethrowing;
            // the session is closed in every case.
            if (session.getTransaction() != null && session.getTransaction().isActive())
                session.getTransaction().rollback();
            throw e;
        } finally {
            session.close();
        }
    }

    public List<ActivitePrestataire> getListeActivitiesNovass(ActivitePrestataire activitePrestataire)
            throws PersistenceException {

        // Activities of one domain, matched by the domain code; getRefDomaineActivite() must be
        // non-null.
        String HQL = " from ActivitePrestataire activite where activite.refDomaineActivite.code='"
                + activitePrestataire.getRefDomaineActivite().getCode() + "'";
        Query query = ((Session) dao.getSession()).createQuery(HQL);

        List list = query.list();
        return list;
    }

    /**
     * Round-robin choice of a medecin among providers of the city and domain. Every matching
     * provider lacking a PrestataireMedecin row first gets one with an index one below the current
     * minimum, placing newcomers first in line. The row with the lowest index is then taken and
     * moved behind the highest: with indexes 3, 4 and 5 and a newcomer given 2, the newcomer is
     * chosen and set to 6.
     */
    public PrestataireMedecin getPrestataireNovass(Prestataire prestataire) throws Exception {
        if (prestataire == null)
            return null;

        // refVille and refActivite with its domain must be non-null; the city clause is always
        // present, the domain clause only when its code is set.
        String HQL = " from Prestataire prestataire where prestataire.refVille.code='"
                + prestataire.getRefVille().getCode() + "'";
        if (prestataire.refActivite.getRefDomaineActivite().getCode() != null) {
            HQL += "and prestataire.refActivite.refDomaineActivite.code='"
                    + prestataire.getRefActivite().getRefDomaineActivite().getCode() + "'";
        }
        Query query = getSession().createQuery(HQL);
        List<Prestataire> list = query.list();
        for (Prestataire p : list) {
            PrestataireMedecin pm = getPrestataireMByCodePrestataire(p);
            if (pm == null) {
                PrestataireMedecin pmr = new PrestataireMedecin();
                Long index = getIndexMin();
                pmr.setCodePrestataire(p.getCode());
                // An empty PrestataireMedecin table gives a null minimum, so the first row starts
                // at index 0.
                pmr.setIndexM(index == null ? 0L : index - 1);
                dao.createObject(pmr);
            }

        }

        Long index = getIndexMin();
        PrestataireMedecin p = getPrestataireMByIndex(index);
        // The chosen row's index becomes the current maximum plus one, and saveOrUpdate persists
        // it through the shared session.
        p.setIndexM(getMedecinByIndexMax() + 1);
        getSession().saveOrUpdate(p);

        return p;
    }

    /**
     * Largest indexM, or null when there are no rows.
     */
    public Long getMedecinByIndexMax() throws Exception {
        String HQL = " Select max(prestataireMedecin.indexM) From PrestataireMedecin prestataireMedecin";
        Query query = ((Session) dao.getSession()).createQuery(HQL);
        Long maxIndex = (Long) query.uniqueResult();
        return maxIndex;
    }

    /**
     * Medecin row for a provider's code; null when absent, and uniqueResult throws if the code
     * appears twice.
     */
    public PrestataireMedecin getPrestataireMByCodePrestataire(Prestataire p) throws Exception {
        String HQL = " from PrestataireMedecin pr where pr.codePrestataire='" + p.getCode() + "'";
        Query query = ((Session) dao.getSession()).createQuery(HQL);
        PrestataireMedecin pr = (PrestataireMedecin) query.uniqueResult();
        return pr;
    }

    /**
     * Smallest indexM, or null when there are no rows; getPrestataireNovass relies on this null to
     * seed the first index at 0.
     */
    public Long getIndexMin() throws Exception {
        String HQL = " Select min(prestataireMedecin.indexM) From PrestataireMedecin prestataireMedecin";
        Query query = ((Session) dao.getSession()).createQuery(HQL);
        Long minIndex = (Long) query.uniqueResult();
        return minIndex;
    }

    /**
     * Row holding the given indexM; uniqueResult throws if two rows share that index.
     */
    public PrestataireMedecin getPrestataireMByIndex(Long index) throws Exception {
        String HQL = " from PrestataireMedecin pr where pr.indexM='" + index + "'";
        Query query = ((Session) dao.getSession()).createQuery(HQL);
        PrestataireMedecin pr = (PrestataireMedecin) query.uniqueResult();
        return pr;
    }

    public List<TarifPrestationNovass> getPrestataireByTypeAndSeuil(TarifPrestationNovass pre)
            throws PersistenceException {
        // Tariffs of one provider type with exactly the given seuilMax; both values are inserted
        // through their string form.
        String sql = "from TarifPrestationNovass pr where pr.typePrestataire='" + pre.getTypePrestataire() + "'";
        sql = sql + "and pr.seuilMax=" + pre.getSeuilMax() + "";
        Query query = ((Session) dao.getSession()).createQuery(sql);

        List list = query.list();
        return list;

    }

    /* CALCUL MEDCIN */
    /* CALCUL MEDCIN */
    /* CALCUL MEDCIN */
    /* CALCUL MEDCIN */
    /**
     * retourne la query de recherche sur les prestataires
     *
     * @param prestataire
     * @param paramsDate
     * @return
     * @throws Exception
     */
    private Query getListPrestataireMQuery(Prestataire prestataire, HashMap paramsDate) throws Exception {
        // Joins PrestationSpecialite by provider id, so only providers with at least one specialty
        // row are returned, and distinct removes the duplicates several specialties would create.
        // Name and first name are substring matches, the city is compared by code and the
        // prestation type through ps.idTypePrestation.
        if (prestataire == null)
            throw new Exception("l'objet Prestataire en entrne peut null");

        StringBuilder HQL = new StringBuilder(
                "select distinct  prestataire from Prestataire prestataire , PrestationSpecialite ps ");
        HQL.append(" left join fetch prestataire.refActivite ");
        HQL.append(" left join fetch prestataire.refPays ");
        HQL.append(" left join fetch prestataire.refVille ");

        HQL.append(" where prestataire.id = ps.idPrestataire ");

        if (prestataire.getId() != null)
            HQL.append(" and prestataire.id='").append(prestataire.getId()).append("' ");

        if (prestataire.getCode() != null)
            HQL.append(" and upper(prestataire.code) like '%").append(prestataire.getCode()).append("%' ");

        if (prestataire.getNomRaisonSocial() != null)
            HQL.append(" and upper(prestataire.nomRaisonSocial) like upper('%")
                    .append(prestataire.getNomRaisonSocial().toUpperCase())
                    .append("%') ");
        if (prestataire.getNom() != null)
            HQL.append(" and upper(prestataire.nom) like '%").append(prestataire.getNom().toUpperCase()).append("%' ");
        if (prestataire.getPrenom() != null)
            HQL.append(" and upper(prestataire.prenom) like '%").append(prestataire.getPrenom().toUpperCase())
                    .append("%' ");

        if (prestataire.getType() != null)
            HQL.append(" and prestataire.type='").append(prestataire.getType()).append("' ");

        if (prestataire.getEtatConnexion() != null)
            HQL.append(" and prestataire.etatConnexion=").append(prestataire.getEtatConnexion()).append(" ");

        if (prestataire.getRefPays() != null && prestataire.getRefPays().getCode() != null)
            HQL.append(" and prestataire.refPays = :codPays ");

        if (prestataire.getRefVille() != null && prestataire.getRefVille().getCode() != null)
            HQL.append(" and prestataire.refVille.code ='").append(prestataire.getRefVille().getCode()).append("' ");

        if (prestataire.getRefTypePrestation() != null && prestataire.getRefTypePrestation().getId() != null)
            HQL.append(" and ps.idTypePrestation='").append(prestataire.getRefTypePrestation().getId()).append("' ");

        if (prestataire.getRefEtatCollaboration() != null && prestataire.getRefEtatCollaboration().getCode() != null)
            HQL.append(" and prestataire.refEtatCollaboration = :etaColl ");

        boolean addClauseDomainAct = false;
        if (prestataire.getRefActivite() != null) {
            if (prestataire.getRefActivite().getId() != null)
                addClauseCodeActivite(prestataire.getRefActivite().getId(), HQL);
            if (prestataire.getRefActivite().getRefDomaineActivite() != null
                    && prestataire.getRefActivite().getRefDomaineActivite().getCode() != null) {
                HQL.append(" and prestataire.refActivite.refDomaineActivite = :domainAct ");
                addClauseDomainAct = true;
            }

        }

        if (paramsDate != null)
            HQL.append(construireDcDate((Date) paramsDate.get("DATE_DEBUT"), (Date) paramsDate.get("DATE_FIN"),
                    "prestataire.dateModification"));

        // Ordered by provider code; only country, collaboration state and domain remain named
        // parameters, each bound under the same guard as its clause.
        HQL.append(" order by prestataire.code");
        Query query = getSession().createQuery(HQL.toString());
        if (prestataire.getRefPays() != null && prestataire.getRefPays().getCode() != null) {
            query.setParameter("codPays", prestataire.getRefPays());
        }

        if (prestataire.getRefEtatCollaboration() != null && prestataire.getRefEtatCollaboration().getCode() != null) {
            query.setParameter("etaColl", prestataire.getRefEtatCollaboration());
        }

        if (addClauseDomainAct)
            query.setParameter("domainAct", prestataire.getRefActivite().getRefDomaineActivite());

        return query;

    }

    /**
     * Delegates directly to executeProc and returns the counter produced by INCREMENT_COMPT_QTC.
     */
    public long affectationAutomatique(long codBranche, long exercice, long mois) {
        return executeProc(codBranche, exercice, mois);
    }

    public long executeProc(long codBranche, long exercice, long mois) {
        Long countCompteurQtc = null;
        // Opens a fresh JDBC connection from the injected spring.datasource URL and credentials
        // instead of using the Hibernate session, so the procedure runs outside any Hibernate
        // transaction on a connection that starts in auto-commit mode. try-with-resources closes
        // call, statement and connection in reverse order.
        try (Connection conn = DriverManager.getConnection(url, userName, password);
             Statement stmt = conn.createStatement();
             CallableStatement call = conn.prepareCall("{call INCREMENT_COMPT_QTC(?,?,?,?,?)}")) {
            call.setLong(1, codBranche);
            call.setLong(2, exercice);
            call.setLong(3, mois);
            // The fourth argument is the fixed text PRIME; the fifth is registered as an output
            // parameter and read back with getLong after execute.
            call.setString(4, "PRIME");
            call.registerOutParameter(5, java.sql.Types.DOUBLE);

            call.execute();
            countCompteurQtc = call.getLong(5);
            call.close();
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return countCompteurQtc;
    }

    public List<Prestataire> getListeAffectationAutomatique(TarifPrestationNovass prestataire)
            throws PersistenceException {

        // Returns every row of PRM_PRESTATAIRE mapped as Prestataire; no criteria are added to the
        // 1=1 seed.
        StringBuilder sql = new StringBuilder("select * from PRM_PRESTATAIRE prest ").append(" where 1=1 ");

        return getSession().createSQLQuery(sql.toString()).addEntity("prest", Prestataire.class).list();
    }

    /**
     * Sets the tariff's index to max and updates the existing row instead of inserting;
     * PersistenceException is wrapped in a RuntimeException as in the other overload, and a null
     * tariff returns null.
     */
    public TarifPrestationNovass savePrestataire(TarifPrestationNovass prestataire, long max) {
        if (prestataire == null)
            return null;
        prestataire.setIndex(max);
        try {
            this.dao.updateObject(prestataire);
        } catch (PersistenceException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return prestataire;
    }

    public List<TarifPrestationNovass> getPrestataireByTypeAndCodeVille(TarifPrestationNovass pre)
            throws PersistenceException {

        // The type is a quoted literal, while the city is compared as an entity through :codVille,
        // bound only under the same guard that appended the clause.
        String sql = "from TarifPrestationNovass pr  where pr.typePrestataire='" + pre.getTypePrestataire() + "'";
        if (pre.getRefVille() != null && pre.getRefVille().getCode() != null)
            sql += "and pr.refVille = :codVille ";

        Query query = ((Session) dao.getSession()).createQuery(sql);
        if (pre.getRefVille() != null && pre.getRefVille().getCode() != null) {
            query.setParameter("codVille", pre.getRefVille());
        }
        List list = query.list();

        return list;

    }

}
