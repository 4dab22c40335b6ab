package eai.devass.gestionprestataire.manager;

import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;

import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * @see L'interface d'accès à la base de données
 */
public class TypePrestationManager
    extends EntiteManagerAbst
{
    /**
     * Service de persitance
     */
    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
    /**
     * Créer le Type Prestation
     * 
     * @param typePrestation le Type Prestation @
     * 
     * @throws Exception
     */
    public void createTypePrestation(TypePrestation typePrestation)
        throws Exception
    {
        // The creation date is set here from the server clock, overwriting any value from the
        // caller.
        typePrestation.setDateCreation(new Date());
        getSession().save(typePrestation);
    }
    /**
     * Recherche d'un Type Prestation
     * 
     * @param TypePrestation correspond au libellé du Type de la Prestation donnée @
     * 
     * @return List la liste des Type Prestation ramenés par la recherche @
     * 
     * @throws Exception
     */
    public List<TypePrestation> rechercheTypePrestation(String TypePrestation)
        throws Exception
    {
        // Exact, case-insensitive equality, not a substring match: "Expertise" matches "EXPERTISE"
        // but not "Expertises".
        Query q =
            getSession().createQuery("from TypePrestation typePrestation where lower(typePrestation.libelle)=lower(:libelle)");
        q.setParameter("libelle", TypePrestation);
        return q.list();
    }
    /**
     * select de tous les Types de prestations
     * 
     * @return Une liste des Type de prestation
     * 
     * @throws Exception
     */
    public List<TypePrestation> rechercheTypePrestationAll()
        throws Exception
    {
        return getSession().createQuery("from TypePrestation").list();
    }
    /**
     * modify le Type de la prestation
     * 
     * @param typePrestation le Type de la prestation portant le nouveau libellé
     *            
     * @throws Exception
     */
    public void modifyTypePrestation(TypePrestation typePrestation)
        throws Exception
    {
        // Only the label is copied; the loaded instance is written back by Hibernate dirty
        // checking at flush, with no explicit update.
        TypePrestation s =
            (TypePrestation)getSession().load(TypePrestation.class, typePrestation.getId());
        s.setLibelle(typePrestation.getLibelle());
    }
    /**
     * Récupérer le Type de la prestation en fonction de son id
     * 
     * @param id L'identifiant de type Long du Type prestation
     * 
     * @return Le Type prestation récupéré
     * 
     * @throws Exception
     */
    public TypePrestation loadTypePrestation(Long id)
        throws Exception
    {
        // load never returns null: an unknown id surfaces as ObjectNotFoundException when the
        // proxy is first used.
        return (TypePrestation)getSession().load(TypePrestation.class, id);
    }
    protected Session getSession()
        throws Exception
    {
        IPersistenceService dao =
            (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
        return (Session)dao.getSession();
    }
}
