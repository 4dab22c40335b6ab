/*
 * Read-only Hibernate access to EntiteBDC entities: list them all or fetch one by id. The session
 * comes from the framework's persistence service on each call, so results belong to whatever
 * session that service currently holds.
 */
package eai.devass.gestionprestataire.manager;

import eai.devass.gestionprestataire.modele.parametrage.EntiteBDC;

import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.hibernate.Session;

public class EntiteBDCManager extends EntiteManagerAbst {

    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

    public List<EntiteBDC> getAllEntiteBDC() throws Exception {
        return getSession().createQuery("from EntiteBDC").list();
    }
    
    public EntiteBDC getEntiteBDCById(long id) throws Exception {
        // get returns null when no EntiteBDC has this id, so callers must handle a missing entity.
        return (EntiteBDC)getSession().get(EntiteBDC.class, id);
    }

    /**
     * Same session lookup as the other managers, cast to a Hibernate Session.
     */
    protected Session getSession() throws Exception {
        IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
        return (Session) dao.getSession();
    }

}
