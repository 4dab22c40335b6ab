/*
 * Hibernate data access for activity domains (DomaineActivite) and their specialities
 * (ActivitePrestataire): creation, HQL searches by code or label, and label updates. Every method
 * takes the current Session from the framework's persistence service through getSession, so all
 * work joins the session and transaction that service holds; nothing here flushes or commits.
 * Updates load the persistent entity and change it in place, relying on Hibernate's dirty checking
 * to write the change when the session flushes.
 */
package eai.devass.gestionprestataire.manager;

import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;

import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.hibernate.Query;
import org.hibernate.Session;

public class ActivitePrestataireManager extends EntiteManagerAbst {

    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

    public void createActivite(DomaineActivite Activite) throws Exception {
        getSession().save(Activite);
    }

    /**
     * Empty strings mean no filter. Both empty returns every domain; code alone matches exactly,
     * ignoring case; label alone matches any label containing the text. Parameters are bound only
     * for non-empty inputs, mirroring the clauses appended, because binding a name absent from the
     * query makes Hibernate throw. Example: code "" and activite "elec" appends "where
     * lower(activite.libelle) like lower(:libelle)" and binds "%elec%". A null argument is not
     * treated as empty and is used as a filter value.
     */
    public List<DomaineActivite> rechercheActiviteByLibelleOrCode(String code, String activite) throws Exception {
        Query q = null;
        StringBuilder queryString = new StringBuilder("from DomaineActivite activite ");
        if (!"".equals(code) && !"".equals(activite)) {
            queryString.append("where  lower(activite.code)=lower(:code) and lower(activite.libelle) like lower(:libelle)");
        } else if (!"".equals(code)) {
            queryString.append("where  lower(activite.code)=lower(:code)");
        } else if (!"".equals(activite)) {
            queryString.append("where  lower(activite.libelle) like lower(:libelle)");
        }
        q = getSession().createQuery(queryString.toString());
        if (!"".equals(activite)) {
            q.setParameter("libelle", "%" + activite + "%");
        }

        if (!"".equals(code)) {
            q.setParameter("code", code);
        }
        return q.list();
    }

    /**
     * Exact, case-sensitive label match, unlike the code search below, which lowercases both
     * sides.
     */
    public List<DomaineActivite> rechercheActiviteByLibelle(String activite) throws Exception {

        Query q = getSession().createQuery(
                "from DomaineActivite activite where  activite.libelle=:libelle");
        q.setParameter("libelle", activite);
        return q.list();
    }

    public List<DomaineActivite> rechercheActiviteByCode(String code) throws Exception {
        Query q = getSession().createQuery(
                "from DomaineActivite activite where   lower(activite.code)=lower(:code)");
        q.setParameter("code", code);
        return q.list();
    }

    public List<DomaineActivite> getAllActivities() throws Exception {
        return getSession().createQuery(
                "from DomaineActivite activite ").list();
    }

    /**
     * Specialities of one domain code whose label equals the given label ignoring case; the code
     * comparison itself is exact.
     */
    public List rechercheSpecialite(String libelle, String code) throws Exception {
        Query q = getSession().createQuery(
                "from ActivitePrestataire s where s.refDomaineActivite.code=:code and  lower(s.libelle)=lower(:libelle) order by s.refDomaineActivite.libelle");
        q.setParameter("code", code);
        q.setParameter("libelle", libelle);
        return q.list();
    }

    public void modifyLibelleActivite(DomaineActivite activite) throws Exception {
        // load returns a proxy without a select. If no domain has this code, Hibernate throws
        // ObjectNotFoundException when the proxy is first used, here at setLibelle. The new label
        // is written at flush by dirty checking.
        DomaineActivite s = (DomaineActivite) getSession().load(DomaineActivite.class, activite.getCode());
        s.setLibelle(activite.getLibelle());
    }

    public List<ActivitePrestataire> rechercheSpecialite(String code) throws Exception {
        Query q = getSession().createQuery(
                "from ActivitePrestataire s where s.refDomaineActivite.code=:code order by s.refDomaineActivite.libelle");
        q.setParameter("code", code);
        return q.list();
    }

    public List<ActivitePrestataire> rechercheSpecialite() throws Exception {
        Query q = getSession().createQuery(
                "from ActivitePrestataire s order by s.refDomaineActivite.libelle");

        return q.list();
    }

    public List<DomaineActivite> getAllActivities(String libelleSpecialite) throws Exception {
        return getSession().createQuery(
                "from DomaineActivite activite   ").list();
    }

    public void createSpecialite(ActivitePrestataire specialite) throws Exception {
        // Creation date is stamped with the server clock before save, so it is part of the insert.
        specialite.setDateCreation(new Date());
        getSession().save(specialite);
    }

    public void modifySpecialite(ActivitePrestataire specialite) throws Exception {
        specialite.setDateModification(new Date());
        // The label is copied onto the persistent entity loaded by id and written at flush; an
        // unknown id surfaces as ObjectNotFoundException on first access.
        ActivitePrestataire s = (ActivitePrestataire) getSession().load(ActivitePrestataire.class, specialite.getId());
        s.setLibelle(specialite.getLibelle());
    }

    public DomaineActivite loadActivite(String code) throws Exception {

        // Returns a proxy; a missing code is only detected when a property other than the id is
        // read.
        return (DomaineActivite) getSession().load(DomaineActivite.class, code);
    }

    /**
     * Looks up the persistence service on every call and casts its session to a Hibernate Session.
     */
    protected Session getSession() throws Exception {
        IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
        return (Session) dao.getSession();
    }
}
