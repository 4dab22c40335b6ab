/*
 * Hibernate queries over branches, directions and profiles: full listings, label searches,
 * branches linked to a Sop through the listSop collection, a count of provider links per branch,
 * and a lookup by id. Each method takes the session from the framework's persistence service
 * through getSession and only reads. Results are persistent entities attached to that session.
 */
package eai.devass.gestionprestataire.manager;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.Direction;
import eai.devass.gestionprestataire.modele.parametrage.Profiles;

import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.hibernate.Query;
import org.hibernate.Session;

public class BrancheManager extends EntiteManagerAbst {

    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

    public List<Branches> getAllBranches() throws Exception {
        return getSession().createQuery("from Branches").list();
    }

    public List<Direction> getAllDirection() throws Exception {
        return getSession().createQuery("from Direction").list();
    }

    public List<Profiles> getAllProfiles() throws Exception {
        return getSession().createQuery("from Profiles").list();
    }

    /**
     * An empty label returns all branches, unordered; otherwise it does a case-insensitive
     * substring match ordered by label. Example: "nord" is bound as "%nord%" and so matches "Casa
     * Nord".
     */
    public List<Branches> rechercheBrancheByLibelle(String libelle) throws Exception {

        Query q = null;

        StringBuilder queryString = new StringBuilder("from Branches branche ");

        if (!"".equals(libelle)) {
            queryString.append("where lower(branche.libelle) like lower(:libelle) order by branche.libelle");
        }

        q = getSession().createQuery(queryString.toString());

        if (!"".equals(libelle)) {
            q.setParameter("libelle", "%" + libelle + "%");
        }

        return q.list();
    }

    /**
     * The inner join on listSop keeps only branches linked to the Sop with this id, filtered by a
     * case-insensitive label substring. idSop must parse as a long, or Long.valueOf throws
     * NumberFormatException.
     */
    public List<Branches> rechercheBrancheByLibelleAndSop(String libelle, String idSop) throws Exception {

        Query q = null;

        StringBuilder queryString
                = new StringBuilder("select branche from Branches branche inner join branche.listSop list");

        queryString.append(" where lower(branche.libelle) like lower(:libelle)  and   list.id=:id  order by branche.libelle");

        q = getSession().createQuery(queryString.toString());

        if (!"".equals(libelle)) {
            q.setParameter("libelle", "%" + libelle + "%");
            q.setParameter("id", Long.valueOf(idSop));
        }

        return q.list();
    }

    /**
     * Branches linked to the given Sop id, ordered by label; a non-numeric idSop throws
     * NumberFormatException.
     */
    public List<Branches> rechercheBrancheByIdSop(String idSop) throws Exception {

        Query q = null;

        StringBuilder queryString
                = new StringBuilder("select branche from Branches branche inner join branche.listSop list");

        queryString.append(" where list.id=:id  order by branche.libelle");

        q = getSession().createQuery(queryString.toString());

        if (!"".equals(idSop)) {
            q.setParameter("id", Long.valueOf(idSop));
        }

        return q.list();
    }

    /**
     * Counts LiaisonPrestataireBranche rows pointing at the branch, so 0 means no provider is
     * linked; HQL count returns a Long, hence the cast.
     */
    public Long getCountPrestataireByBrancheID(long id) throws Exception {

        Query q = null;

        StringBuilder queryString
                = new StringBuilder("select count(id)  from LiaisonPrestataireBranche p where p.branche.id=:id ");

        q = getSession().createQuery(queryString.toString());

        q.setParameter("id", Long.valueOf(id));

        return (Long) q.uniqueResult();
    }

    public Branches getBrancheById(long id) throws Exception {
        // get checks the session cache, then the database, and returns null when no branch has
        // this id, unlike load.
        return (Branches) getSession().get(Branches.class, id);
    }

    /**
     * Fetches the persistence service on each call and casts its session to a Hibernate Session.
     */
    protected Session getSession() throws Exception {
        IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
        return (Session) dao.getSession();
    }

}
