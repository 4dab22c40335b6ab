/*
 * Manages ParamHonoraire records through the Hibernate session supplied by the persistence
 * service: creation, searches by prestation type and label or by example, in-place modification,
 * and loading by id. The static getListValHonoraire reads a single LiaisonPrestataireBranche for a
 * prestataire code and branch, then flattens its honoraire entries for one prestation type into
 * string-only HonorairePrestaValeur rows. Every method fetches the session through getSession, so
 * each call runs in whatever session the persistence service currently exposes.
 */
package eai.devass.gestionprestataire.manager;

import eai.devass.gestionprestataire.modele.parametrage.HonorairePrestaValeur;
import eai.devass.gestionprestataire.modele.parametrage.HonorairePrestataion;
import eai.devass.gestionprestataire.modele.parametrage.ParamHonoraire;
import eai.devass.gestionprestataire.utils.CommonTools;
import eai.devass.missionnement.modele.parametrage.LiaisonPrestataireBranche;

import java.util.ArrayList;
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
public class ParamHonoraireManager
    extends EntiteManagerAbst
{
    /**
     * Service de persitance
     */
    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
    
    
    /**
     * Shared helper, used only by modifyParamHonoraireManager to compute the end of the validity
     * period.
     */
    private CommonTools commonTools = CommonTools.getInstance();
    /**
     * Créer l'entité ParamHonoraire
     * 
     * @param paramHonoraire le ParamHonoraire
     *            
     * @throws Exception
     */
    public void createParamHonoraire(ParamHonoraire paramHonoraire)
        throws Exception
    {
        // The creation date is always set here, overwriting any value the caller put on the
        // entity.
        paramHonoraire.setDateCreation(new Date());
        // Saving only attaches the entity to the current session; the insert is written when that
        // session is flushed or committed elsewhere.
        getSession().save(paramHonoraire);
    }
    /**
     * Recherche de ParamHonoraire par libellé
     * 
     * @param idPrestation l'identifiant du Type de la Prestation
     * 
     * @param libelleParam le libellé du ParamHonoraire à rechercher
     * 
     * @return List la liste des ParamHonoraire ramenés par la recherche
     * 
     * @throws Exception
     */
    public List<ParamHonoraire> rechercheParamHonoraire(Long idPrestation,
                                                        String libelleParam)
        throws Exception
    {
        Query q = null;
        // A null label is treated like an empty one, so the search then filters on the prestation
        // type alone.
        if (libelleParam == null)
        {
            libelleParam = "";
        }
        StringBuilder queryString =
            new StringBuilder("from ParamHonoraire paramHonoraire where paramHonoraire.refTypePrestation.id=:codeTypePrestation ");
        if (!"".equals(libelleParam))
        {
            // The ordering clause is added only together with the label filter, so an unfiltered
            // search has no order by.
            queryString.append(" and lower(paramHonoraire.libRef) like lower(:libelleRef) order by paramHonoraire.refTypePrestation.id");
        }
        q = getSession().createQuery(queryString.toString());
        q.setParameter("codeTypePrestation", idPrestation);
        if (!"".equals(libelleParam))
        {
            // The trimmed label is wrapped in wildcards for a case-insensitive substring match;
            // for example " pièce " becomes "%pièce%".
            q.setParameter("libelleRef", "%" + libelleParam.trim() + "%");
        }
        return q.list();
    }
    /**
     * Rechercher tous les ParamHonoraire
     * 
     * @return La liste des paramHonoraires
     * 
     * @throws Exception
     */
    public List<ParamHonoraire> rechercheParamHonoraireAll()
        throws Exception
    {
        // Sorted by prestation type id in descending order, the same order used by the by-example
        // search.
        return getSession().createQuery("from ParamHonoraire paramHonoraire order by paramHonoraire.refTypePrestation.id desc").list();
    }
    /**
     * Rechercher les ParamHonoraire suivant les critères selectionnés
     * 
     * @param paramHonoraire un ParamHonoraire
     * 
     * @return La liste des ParamHonoraire
     * 
     * @throws Exception
     */
    public List<ParamHonoraire> rechercheParamHonoraire(ParamHonoraire paramHonoraire)
        throws Exception
    {
        // Search by example: each non-null, non-empty property of the probe adds one equality
        // condition; with no criteria at all, every ParamHonoraire is returned.
        if (paramHonoraire != null)
        {
            String query = "from ParamHonoraire paramHonoraire ";
            // The probe must carry a refTypePrestation object, because its id is read here and in
            // the later checks even when no type filter is wanted.
            if (paramHonoraire.getRefTypePrestation().getId() != null)
            {
                query += " join fetch paramHonoraire.refTypePrestation typePrestation ";
            }
            // The always-true condition lets every optional filter below start with "and",
            // whatever combination is present.
            query += " where 1=1 ";
            if ((paramHonoraire.getLibRef() != null) && !("".equals(paramHonoraire.getLibRef())))
            {
                query += " and lower(paramHonoraire.libRef)=lower(:libelleRef) ";
            }
            if ((paramHonoraire.getTypeRef() != null) && !("".equals(paramHonoraire.getTypeRef())))
            {
                query += " and lower(paramHonoraire.typeRef)=lower(:typeRefValue) ";
            }
            if ((paramHonoraire.getObligatoire() != null) && !("".equals(paramHonoraire.getObligatoire())))
            {
                query += " and paramHonoraire.obligatoire = (:obligatoireValue) ";
            }
            if (paramHonoraire.getRefTypePrestation().getId() != null)
            {
                query += " and paramHonoraire.refTypePrestation.id =(:idTypePrestation) ";
            }
            query += " order by paramHonoraire.refTypePrestation.id desc ";
            Query q = getSession().createQuery(query);
            // Parameters are bound under the same conditions that added their placeholders, since
            // binding a name absent from the query would fail.
            if ((paramHonoraire.getLibRef() != null) && !("".equals(paramHonoraire.getLibRef())))
            {
                q.setParameter("libelleRef", paramHonoraire.getLibRef());
            }
            if ((paramHonoraire.getTypeRef() != null) && !("".equals(paramHonoraire.getTypeRef())))
            {
                q.setParameter("typeRefValue", paramHonoraire.getTypeRef());
            }
            if ((paramHonoraire.getObligatoire() != null) && !("".equals(paramHonoraire.getObligatoire())))
            {
                q.setParameter("obligatoireValue", paramHonoraire.getObligatoire());
            }
            if (paramHonoraire.getRefTypePrestation().getId() != null)
            {
                q.setParameter("idTypePrestation", paramHonoraire.getRefTypePrestation().getId());
            }
            return q.list();
        }
        
        // A null probe yields null, not an empty list, so callers must check for it.
        return null;
    }
    /**
     * Modifier le ParamHonoraire
     * 
     * @param paramHonoraire le ParamHonoraire portant les nouvelles valeurs
     *            
     * @throws Exception
     */
    public void modifyParamHonoraireManager(ParamHonoraire paramHonoraire)
        throws Exception
    {
        // load returns a persistent instance, so the setters below reach the database when the
        // session is flushed, without an explicit update call.
        ParamHonoraire s =
            (ParamHonoraire)getSession().load(ParamHonoraire.class, paramHonoraire.getId());
        Date dateDuJour = new Date();
        s.setDatemodification(dateDuJour);
        // Each modification restarts validity at today and sets its end from today and 30 through
        // ajouterAnnee; the creation date is left untouched.
        s.setDatedebutvalidite(dateDuJour);
        Date dateFinValidite = commonTools.ajouterAnnee(dateDuJour,30);
        s.setDatefinvalidite(dateFinValidite);
        s.setLibRef(paramHonoraire.getLibRef());
        s.setTypeRef(paramHonoraire.getTypeRef());
        s.setMode(paramHonoraire.getMode());
        s.setObligatoire(paramHonoraire.getObligatoire());
        s.setRefTypePrestation(paramHonoraire.getRefTypePrestation());
    }
    /**
     * Récupérer le ParamHonoraire en fonction de son id
     * 
     * @param id L'identifiant de type Long de l'ParamHonoraire
     * 
     * @return Le ParamHonoraire récupéré
     * 
     * @throws Exception
     */
    public ParamHonoraire loadParamHonoraire(Long id)
        throws Exception
    {
        // load may return an uninitialised proxy, so a missing id surfaces as an exception only
        // when the entity is first accessed.
        return (ParamHonoraire)getSession().load(ParamHonoraire.class, id);
    }
    /**
     * Static so that the static getListValHonoraire can use it; it asks the service factory for
     * the persistence service on every call.
     */
    protected static Session getSession()
        throws Exception
    {
        IPersistenceService dao =
            (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
        return (Session)dao.getSession();
    }
    /**
     * Charger la liste des honoraires
     * 
     * @param codePrestataire
     * 
     * @param idBranche
     * 
     * @param idTypePrestation
     * 
     * @throws Exception
     * 
     */
    public static List<HonorairePrestaValeur> getListValHonoraire(String codePrestataire,
                                                                  int idBranche,
                                                                  int idTypePrestation)
        throws Exception
    {
        Query q = null;
        // The code is matched in upper case, so "ab12" is searched as "AB12"; a null code throws a
        // NullPointerException here.
        String codePrestataireMaj = codePrestataire.toUpperCase();
        StringBuilder queryString =
            new StringBuilder("  \tfrom LiaisonPrestataireBranche br \twhere br.prestataire.code = :codePrestataire and " +
        "   br.branche.id = " + idBranche + "" +
        			"");
        
        q = getSession().createQuery(queryString.toString());
        q.setParameter("codePrestataire", codePrestataireMaj);
        List<HonorairePrestaValeur> listHonorairePrestaValeur = new ArrayList<HonorairePrestaValeur>();
        List<LiaisonPrestataireBranche> ListResult = q.list();
        
        if (!ListResult.isEmpty() && (ListResult != null))
        {
            int countRecord = ListResult.size();
            // At most one liaison is accepted for a code and branch pair; two or more raise an
            // exception instead of picking one.
            if (countRecord > 1)
            {
                throw new Exception("ERREUR : getListValHonoraire => Requette retourne deux branches");
            }
            LiaisonPrestataireBranche liaisonPrestataireBranche = ListResult.get(0);
            // One HonorairePrestaValeur per HonorairePrestataion of the liaison for the requested
            // prestation type, with every identifier converted to a String; a liaison with none
            // yields an empty list.
            for (HonorairePrestataion honorairePrestation : liaisonPrestataireBranche.getListHonorairePrestation())
            {
                // Type ids are compared as strings, so idTypePrestation 3 matches a reference type
                // whose id prints as "3".
                if (!String.valueOf(idTypePrestation).equals(honorairePrestation.getIdParamHonoraire().getRefTypePrestation().getId().toString()))
                {
                    continue;
                }
                
                HonorairePrestaValeur honorairePrestaValeur = new HonorairePrestaValeur();
                // Every identifier and value is stored as its toString form, so the result carries
                // strings only.
                honorairePrestaValeur.setIdPrestataire(liaisonPrestataireBranche.getPrestataire().getId().toString());
                honorairePrestaValeur.setCodePrestataire(liaisonPrestataireBranche.getPrestataire().getCode().toString());
                honorairePrestaValeur.setIdBranche(liaisonPrestataireBranche.getBranche().getId().toString());
                honorairePrestaValeur.setIdTypePrestataion(honorairePrestation.getIdParamHonoraire().getRefTypePrestation().getId().toString());
                honorairePrestaValeur.setIdRef(honorairePrestation.getIdParamHonoraire().getId().toString());
                honorairePrestaValeur.setLibelleRef(honorairePrestation.getIdParamHonoraire().getLibRef().toString());
                honorairePrestaValeur.setValRef(honorairePrestation.getValParamHonoraire().toString());
                listHonorairePrestaValeur.add(honorairePrestaValeur);
            }
            return listHonorairePrestaValeur;
            
        }
        else
        {
            // No matching liaison for the code and branch raises an exception rather than
            // returning an empty list.
            throw new Exception("ERREUR : getListValHonoraire => R\u00e9sultat Requette NULL");
        }
        
    }
    
}
