package eai.devass.gestionprestataire.manager;

import eai.devass.gestionprestataire.modele.parametrage.Sop;

import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.hibernate.Session;

/**
 * @see L'interface d'accès à la base de données
 */
public class SopManager
    extends EntiteManagerAbst
{
    /**
     * Service de persitance
     */
    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
    /**
     * select de tous les Sop
     * 
     * @return un objet List<Sop>
     * 
     * @throws Exception
     */

    public List<Sop> getAllSop()
        throws Exception
    {
        // Returns every Sop, with no filter or ordering.
        return getSession().createQuery("from Sop").list();
    }
    /**
     * Récupérer le Sop en fonction de son id
     * 
     * @param id L'identifiant de type Long d'un sop
     * 
     * @return Le sop récupéré
     * 
     * @throws Exception
     */
    public Sop getSopById(long id)
        throws Exception
    {
        // get returns null when no Sop has this id.
        return (Sop)getSession().get(Sop.class, id);
    }
    /**
     * The persistence service is looked up on every call.
     */
    protected Session getSession()
        throws Exception
    {
        IPersistenceService dao =
            (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
        return (Session)dao.getSession();
    }
}
