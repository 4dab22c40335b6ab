package eai.devass.gestionprestataire.manager;

import eai.devass.gestionprestataire.datasource.DataSourceFactory;
import eai.devass.gestionprestataire.modele.parametrage.EntiteBDC;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.utils.BundleTools;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * @see L'interface d'accès à la base de données
 */
public class SocieteManager extends EntiteManagerAbst
{
    /**
     * Service de persitance
     */
    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
    
    /**
     * select de toutes les Societe
     * 
     * @return 
     * 
     * @throws Exception
     */
    public List<Societe> getAllSociete()
            throws Exception
        {
            // Societies with a dateSuppression set are excluded.
            return  getSession().createQuery("from Societe where dateSuppression is null").list();
        }
    /**
     * Recherche de Societes selon le libellé
     * 
     * @param libelle le libellé de la Societe à rechercher @
     * 
     * @return List la liste des Societes ramenées par la recherche @
     * 
     * @throws Exception
     */
    public List<Societe> rechercheSocieteByLibelle(String libelle)
        throws Exception
    {
        Query q = null;
        StringBuilder queryString = new StringBuilder("from Societe societe ");
        queryString.append("where ");
        // An empty label drops the label filter; the "where" is then completed by the
        // dateSuppression condition added below.
        if (!"".equals(libelle))
        {
            queryString.append(" lower(societe.libelle) like lower(:libelle) and ");
        }
        queryString.append(" dateSuppression is null order by societe.libelle");
        q = getSession().createQuery(queryString.toString());
        if (!"".equals(libelle))
        {
            // Case-insensitive substring match on the label as given, without trimming.
            q.setParameter("libelle", "%" + libelle + "%");
        }
        return q.list();
    }
    
    
    
    
    /**
     * Recherche de Societes selon le libellé et l'entité
     * 
     * @param libelle le libellé de la Societe à rechercher @
     * 
     * @param idEntite l'identifiant de l'entité
     * 
     * @return List la liste des Societes ramenées par la recherche @
     * 
     * @throws Exception
     */
    public List<Societe> rechercheSocieteByLibelleAndEntiteBDC(String libelle,String idEntite)
        throws Exception
    {
        Query q = null;
        // The inner join keeps only societies linked to the given EntiteBDC; selecting societe
        // returns Societe entities rather than tuples.
        StringBuilder queryString = new StringBuilder("select societe" +
        " from Societe societe inner join societe.listEntiteBDC list");
        queryString.append(" where lower(societe.libelle) like lower(:libelle)  and "+" "+
        		" list.id=:id  order by societe.libelle");
        
        q = getSession().createQuery(queryString.toString());
        if (!"".equals(libelle))
        {
            q.setParameter("libelle", "%" + libelle + "%");
        }
        else
        {
            q.setParameter("libelle", "%");
        }
        // idEntite must hold a decimal number, or Long.valueOf throws NumberFormatException.
        q.setParameter("id", Long.valueOf(idEntite));
        return q.list();
    }
    /**
     * Recherche de Societes selon le Code d'entite de type long
     * 
     * @param codeEntite L'identifiant de type Long de l'entite @
     * 
     * @return La liste des Societes de l'Entite choisie.
     * 
     * @throws Exception
     */
    public List<Societe> rechercheSocieteByCodeEntite(long codeEntite)
        throws Exception
    {
        Query q = null;
        StringBuilder queryString = new StringBuilder("select societe" +
        " from Societe societe inner join societe.listEntiteBDC list");
       
       queryString.append(" where"+
       		" list.id=:id  order by societe.libelle");
       
        q = getSession().createQuery(queryString.toString());
        if (!"".equals(codeEntite))
        {
        	q.setParameter("id", Long.valueOf(codeEntite));
        }
        return q.list();
    }
    /**
     * Récupérer le nombre de prestataire affecté à une Société en fonction de
     * son id
     * 
     * @param id L'identifiant de type Long d'une Société
     * 
     * @return le nombre de prestataire
     * 
     * @throws Exception
     */
    
    public Long getCountPrestataireBySocieteID(long id)
        throws Exception
    {
        Query q = null;
        // Counts the liaisons that reference the société; the count query yields a Long, 0 when
        // there are none.
        StringBuilder queryString =
            new StringBuilder("select count(id)  from LiaisonPrestataireBranche p where p.societe.id=:id ");
        q = getSession().createQuery(queryString.toString());
        q.setParameter("id", Long.valueOf(id));
        return (Long) q.uniqueResult();
    }
    /**
     * Récupérer la société en fonction de son id
     * 
     * @param id L'identifiant de type Long d'une Société
     * 
     * @return La société récupérée
     * 
     * @throws Exception
     */
    public Societe getSocieteById(long id)
        throws Exception
    {
        // get returns null when no société has this id.
        return (Societe)getSession().get(Societe.class, id);
    }
    /**
     * Reads the SOCIETE table of the central database over plain JDBC, mapping each row to a map
     * with keys "code" (COD_STE) and "libelle" (LIB_STE).
     */
    private List<Map<String, Object>> getEntiteFromBDC()
            throws SQLException, FonctionnelleException
        {
            PreparedStatement stmt = null;
            Connection conn=null;
            ResultSet resultSet = null;
            Map<String, Object> curEntite = null;
            try
            {
            // Datasource name, URL and credentials all come from the default message bundle.
            String datasourcename =	BundleTools.getInstance().getDefaultMessage("baseCentrale.datasource");
            String url=	BundleTools.getInstance().getDefaultMessage("baseCenctrale.url");
            String user=BundleTools.getInstance().getDefaultMessage("baseCenctrale.username");
	     	String pwd=BundleTools.getInstance().getDefaultMessage("baseCenctrale.password");	     
            conn =DataSourceFactory.getInstance().getConnexionBDC(datasourcename,url,user,pwd);
                
                StringBuilder sql = new StringBuilder();
                sql.append("select * from SOCIETE");
                stmt = conn.prepareStatement(sql.toString());
                resultSet = stmt.executeQuery();
                List listEntite = new ArrayList<Map<String, Object>>();
                while (resultSet.next())
                {
                    curEntite = new HashMap<String, Object>();
                    curEntite.put("code", resultSet.getString("COD_STE"));
                    curEntite.put("libelle", resultSet.getString("LIB_STE"));
                    listEntite.add(curEntite);
                }
                return listEntite;
            }
            catch (Exception e)
            {
                // Any failure, including obtaining the connection, is rethrown as
                // FonctionnelleException carrying only the message.
                throw new FonctionnelleException(e.getMessage());
                
            }
            finally
            {
                // Resources are closed in the reverse order of opening; close failures of the
                // result set and statement are ignored so the connection still gets closed.
                if (resultSet != null)
                {
                    try
                    {
                        resultSet.close();
                    }
                    catch (SQLException e)
                    {
                        
                    }
                    resultSet = null;
                }
                if (stmt != null)
                {
                    try
                    {
                        stmt.close();
                    }
                    catch (SQLException e)
                    {
                    }
                    stmt = null;
                }
                if (conn != null)
                {
                    try
                    {
                        try
                        {
                            conn.close();
                        }
                        catch (SQLException e)
                        {
                            throw new FonctionnelleException(e.getMessage());
                        }
                        conn = null;
                    }
                    finally
                    {
                        conn = null;
                    }
                }
            }
        }
    /**
     * Only EntiteBDC rows without a dateSuppression are returned.
     */
    public  List<EntiteBDC>  getListEntiteRMA()
    	    throws Exception
    	{
    	    return getSession().createQuery("from EntiteBDC where dateSuppression is null").list();	
    	}
    /**
     * The persistence service is looked up on every call; the session it returns serves every
     * query of this manager.
     */
    protected Session getSession()
        throws Exception
    {
        IPersistenceService dao =
            (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
        return (Session)dao.getSession();
    }
}
