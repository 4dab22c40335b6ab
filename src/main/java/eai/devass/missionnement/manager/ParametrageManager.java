package eai.devass.missionnement.manager;

import eai.devass.missionnement.modele.metier.ReferenceMission;
import eai.devass.missionnement.modele.metier.SitePrestationNovass;
import eai.devass.missionnement.modele.metier.TarifPrestationNovass;
import eai.devass.missionnement.modele.parametrage.Convention;
import eai.devass.missionnement.modele.parametrage.ConventionPrestataire;
import eai.devass.missionnement.modele.parametrage.ConventionPrestation;
import eai.devass.missionnement.modele.parametrage.DocumentIdentitePrestataire;
import eai.devass.missionnement.modele.parametrage.DocumentTypePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.NatureMissionReference;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.Prestation;
import eai.devass.missionnement.modele.parametrage.TarifPrestation;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.HibernateTools;
import eai.devass.missionnement.utils.Tools;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.valueobjects.metier.RechercheTarifVO;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.entites.EntiteException;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;
import ma.co.omnidata.framework.services.log.ILog;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Manager des entités métier.
 *
 */
public class ParametrageManager extends EntiteManagerAbst
{
	/** Service persistance. */
	public IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
	ConverterTools converterTools = ConverterTools.getInstance();
	
	
	/**
	 * Retourne la requête permettant de retrouver une liste de l'objet
	 * Méthode interne permettant de build le requête.
	 *
	 * @param objectBO :l'objet recherché.
	 * @param withRef :true(on inclue les répercution des recherche des référence dans la requete) 
	 * @param isDatesIn :Dans le cas de recherche avec dates true, remonte les objet qui les dates saisie sont incluses dans la plage
	 * @return Query
	 * @throws Exception the exception
	 */
	private Query getListObjectQuery(Object objectBO,boolean withRef, boolean isDatesIn) throws Exception {
		int indicateur = 0; //dans le cas withRef = false, on vérifie si il y a au moins un champ ==> sinon on retourne une liste vide
		
		String ClassName = objectBO.getClass().getName();
		// Si JavaSissist
		if(ClassName.indexOf("$") != -1)
			ClassName = ClassName.substring(0, ClassName.indexOf("$"));
		String HQL = "from "+ ClassName +" where 1=1 ";
		Map values = new HashMap();
		int position = 0;
		Field[] fields = converterTools.getAllFields(objectBO.getClass());

		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			String property = field.getName();
			if ("serialVersionUID".equals(property) || property.startsWith("CGLIB") || converterTools.isCollection(field.getType()))
				continue;
			Object ObjetValue =  BeanUtilsBean.getInstance().getPropertyUtils().getProperty(objectBO,property);			
			if (ObjetValue == null || field.getType().equals(Date.class))
				continue;
			else if(field.getType().equals(Boolean.class)  || field.getType().equals(Long.class)) {
				HQL +=" and " + property + " = ?" ;
				values.put(position++, ObjetValue) ;
				if(!withRef)
					indicateur = 1;
			}
			else if (converterTools.isReference(field.getType()) && withRef) {
				Collection col = this.getListObjectNoRef(ObjetValue, isDatesIn) ;
				if(col != null && col.size() > 0) {
					HQL += " and (" ;
					int comp = 0;
					for (Iterator iter = col.iterator(); iter.hasNext();) {
						Object refObjetValue = iter.next();
						if(comp > 0)
							HQL += " or " ;
						HQL +=" "+ property + " = ?" ;
						values.put(position++,refObjetValue);
						comp++;
					}
					HQL += " )" ;
				} else if(!Tools.isNullObjectFields(ObjetValue)) {
					HQL += "and 1=2 " ;
				}
				if(!withRef)
					indicateur = 1;
			}
			else if (!converterTools.isReference(field.getType()) && ObjetValue.toString().length() > 0) {
				HQL += " and " + property + " like '" + ObjetValue.toString().replace('*', '%').replace("'", "''") + "'";
				if(!withRef)
					indicateur = 1;
			}
		}
		 
		if(objectBO instanceof EntiteBO) {
			EntiteBO entiteBO = (EntiteBO) objectBO;
			Date dateDebutValidite = entiteBO.getDateDebutValidite();
			Date dateFinValidite =entiteBO.getDateFinValidite();
			if(dateDebutValidite != null) {
				if (isDatesIn) {
					HQL+= " and dateDebutValidite >= ?  ";
				} else {
					HQL+= " and dateDebutValidite <= ?  ";
				}
				values.put(position++, dateDebutValidite);
				if(!withRef)
					indicateur = 1;
			}
			if(dateFinValidite != null) {
				if (isDatesIn) {
					HQL+= " and dateFinValidite <= ?  ";
				} else {
					
					HQL+= " and dateFinValidite >= ?  ";
				}								
				values.put(position++, dateFinValidite);
				if(!withRef)
					indicateur = 1;
			}
		}

		Query query = this.getSession().createQuery(HQL);
		for (int i = 0; i < position; i++) {
			System.out.println(i);
			query.setParameter(i, values.get(i));
		}
		
		// Dans le cas withRef == false et il n'y a pas au moins un champ
		if(!withRef && indicateur == 0)
			query = null;
		return query;
	}	
	
	/**
	 * Retourne une liste de l'objet par rapport à l'objet passé, sans répercution des recherches des références.
	 * @param objectBO 
	 * @param isDatesIn 
	 * @return Une liste Hibernate.
	 * @throws Exception the exception
	 */
	public Collection getListObjectNoRef(Object objectBO,boolean isDatesIn) throws Exception {
		List<Object> list = new ArrayList();
		if(objectBO == null)
			return list;
		Query query = this.getListObjectQuery(objectBO, false,isDatesIn);	
		if(query == null)
			return new ArrayList();
		else	
			return query.list();
	}
	
	/**
	 * Retourne une liste de l'objet par rapport à l'objet passé.
	 * Le premier paramètre est l'objet recherché, le second (optionnel) le PagerVO.
	 * @param Object 
	 * @param PagerVO 
	 * @return Une liste Hibernate.
	 * @throws Exception the exception
	 */
	public Collection getListObjectSearch(Object... objects) throws Exception {
		Object objectBO = objects[0];
		List<Object> list = new ArrayList();
		if(objectBO == null)
			return list;
		Query query = this.getListObjectQuery(objectBO, true,true);
		if(query == null)
			return new ArrayList();
		else {
			PagerVO pagerVO = objects.length == 2 ? (PagerVO) objects[1] : null;
			if(pagerVO != null)	{
			    return getPartCollectionByCondition(query, pagerVO.getNumPage().intValue(), pagerVO.getPageSize().intValue());
			} else 
				return query.list();
		}
	}
	
	/**
	 * Retourne une liste de l'objet par rapport à l'objet passé.
	 * Le premier paramètre est l'objet recherché, le second (optionnel) le PagerVO.
	 * @param Object 
	 * @param PagerVO 
	 * @return Une liste Hibernate.
	 * @throws Exception the exception
	 */
	public Collection getListObject(Object... objects) throws Exception {
		Object objectBO = objects[0];
		List<Object> list = new ArrayList();
		if(objectBO == null)
			return list;
		Query query = this.getListObjectQuery(objectBO, true, false);	
		if(query == null)
			return new ArrayList();
		else {
			PagerVO pagerVO = objects.length == 2 ? (PagerVO) objects[1] : null;
			if(pagerVO != null)	{
			    return getPartCollectionByCondition(query, pagerVO.getNumPage().intValue(), pagerVO.getPageSize().intValue());
			} else 
				return query.list();
		
		}
	}
	
	/**
	 * Retourne une collection partielle d'une Query.
	 *
	 * @param query : Query
	 * @param page : Page courante
	 * @param pageSize : Taille de la collection par page à retourner
	 * @return Collection 
	 * @throws PersistenceException the persistence exception
	 */
	private List getPartCollectionByCondition(Query query,int page, int pageSize) throws PersistenceException {
		if(query != null) {
		    query.setFirstResult(page * pageSize);
	    	query.setMaxResults(pageSize);
	    	return query.list();
		}
	    return null;	    
	}
	
	/**
	 * Obtient le nombre des objets de l'objet passé.
	 *
	 * @param objectBO:l'objet recherché.
	 * @param withRef :true(on inclue les répercution des recherche des référence dans la requete) 
	 * @param isDatesIn :Dans le cas de recherche avec dates true, remonte les objet qui les dates saisie sont incluses dans la plage
	 * @return Nombre des objets
	 * @throws Exception the exception
	 */
	public Integer getNombreObject(Object objectBO,boolean withRef,boolean isDatesIn) throws Exception {		
		Query query = this.getListObjectQuery(objectBO, withRef,isDatesIn);
		if(query == null)
			return 0;
		List list = query.list();
		if(list != null)
			return list.size();
		else
			return 0;
	}
	
	

	/**
	 * Retourne l'entite BO identifiée par cette clef.
	 *
	 * @param entiteBO the entite bo
	 * @return EntiteBO
	 * @throws Exception the exception
	 */
	public EntiteBO getEntiteByKey(EntiteBO entiteBO) throws Exception {
		StringBuffer HQL = new StringBuffer();		
		HQL.append("from ").append(entiteBO.getClass().getName()).append(" where 1=1 ");
		if(entiteBO.getId() != null)
			HQL.append(" and id = " + entiteBO.getId());		
		// dans le cas Prestataire
		if(entiteBO instanceof Prestataire){
			Prestataire prestataire = (Prestataire)entiteBO;
			HQL.append(" and code = '" + String.valueOf(prestataire.getCode()).replace("'", "''")+"'");
		}	
		
		Query query = this.getSession().createQuery(HQL.toString());
		EntiteBO objet = (EntiteBO) query.uniqueResult();
		return objet;		
	}

	/**
	 * Retourne l'objet s'il existe.
	 *
	 * @param object  : l'objet recherché
	 * @return Object
	 * @throws Exception the exception
	 */
	public Object findObject(Object object) throws Exception{
		String hql = "from "+ object.getClass().getName() +" where 1=1";
		Map values = new HashMap();
		int position = 0;
		Field[] fields = object.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			String property = field.getName();
			if("serialVersionUID".equals(property))
				continue;
			Object refObjet =  BeanUtilsBean.getInstance().getPropertyUtils().getProperty(object,property);
			if(refObjet == null || converterTools.isCollection(field.getType()) )
				continue;
			else if(converterTools.isReference(field.getType())){
				hql += " and " + property + " = ?" ;
				values.put(position,refObjet);
				position++;
			}
			else if(refObjet.toString().length() > 0)
				hql += " and " + property + " like '"+ refObjet.toString().replace('*', '%').replace("'", "''")+"'";
		}
		
		// Validite
		if(object instanceof EntiteBO) {
			EntiteBO entiteBO = (EntiteBO) object;
			Date dateDebutValidite = entiteBO.getDateDebutValidite();
			Date dateFinValidite = entiteBO.getDateFinValidite();
			if(dateDebutValidite != null) {
				hql+= " and dateDebutValidite <= ?  ";
				values.put(position++, dateDebutValidite);
			}
			if(dateFinValidite != null) {
				hql+= " and dateFinValidite >= ?  ";				
				values.put(position++, dateFinValidite);
			}
		}
		Query query = this.getSession().createQuery(hql);	
		for (int i = 0; i <  position; i++) {
			query.setParameter(i,values.get(i));
		}
		Object objet = query.uniqueResult();
		return objet;
	}
 
	/**
	 * Retourne la liste des entités 'similaires' pour dire 'très semblables' à l'entité passée en paramètre.
	 * Implémentation spécifique au projet.
	 *
	 * @param entiteBO the entite bo
	 * @param contextObjet :Valeur de la classe/interface Validate.Context.
	 * @return List<EntiteBO>
	 * @throws Exception the exception
	 */
	public List<EntiteBO> getListSimilarEntiteBO(EntiteBO entiteBO,Validate.Context contextObjet) throws Exception{
		// Creation HQL
		StringBuilder hql = new StringBuilder("from ").append(entiteBO.getClass().getSimpleName()).append(" where 1=1");
		// Identity
		String[] uniqueProperty = entiteBO.getUniqueProperty();
		if(uniqueProperty == null)
			return new ArrayList();
		// Parcour de propriétés à controler    
		Object value = null;
	    int position = 0;
	    Map values = new HashMap();	    
	    // Parcour de proprietes
        for (String  property : uniqueProperty) {
            value = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(entiteBO,property);
            if(value == null || value.toString().length() == 0)
            	continue;            
            Field field = entiteBO.getClass().getDeclaredField(property);
            if(converterTools.isCollection(field.getType()))
                continue;            
            if(converterTools.isReference(field.getType()) || field.getType().equals(Boolean.class) || field.getType().equals(Date.class)){
            	hql.append(" and ").append(property).append(" = ?");
            	values.put(position++,value);
            }else{
            	hql.append(" and replace(upper(").append(property).append("),' ','')='").
            		append(value.toString().replaceAll("'", "''").replaceAll(" ","").toUpperCase()).append("'");
            }
        }
        
        // Validite
		Date dateDebutValidite = entiteBO.getDateDebutValidite();
		Date dateFinValidite = entiteBO.getDateFinValidite();
		// Period non null
		if(dateDebutValidite != null && dateFinValidite != null){
			// [--[--]--]
			// [--[--]]--
			// --[[--]--]
			hql.append(" and ((? <= dateDebutValidite and dateDebutValidite <= ?").
				append(" or ? <= dateFinValidite and dateFinValidite <= ?)");
			values.put(position++,dateDebutValidite);
	        values.put(position++,dateFinValidite);
	        values.put(position++,dateDebutValidite);
	        values.put(position++,dateFinValidite);
			// [[--]--]
			hql.append(" or (dateDebutValidite <= ?").append(" and ? <= dateFinValidite))");
	        values.put(position++,dateDebutValidite);
	        values.put(position++,dateFinValidite);
		}
        
        if(Validate.Context.UPDATE.equals(contextObjet)){
            hql.append(" and id != "+entiteBO.getId());
        }

        // Exécution de la requête
        Query query = this.getSession().createQuery(hql.toString());
        for (int i=0; i<position; i++) {
            query.setParameter(i,values.get(i));
        }
        return query.list();
	}
	//	********************************
	//	Methode pour le code prestataire
	//	********************************
	public synchronized String getSequenceCodePrestataire(String codeActivite) throws PersistenceException {
		Connection connection = ((Session) dao.getSession()).connection();
		String sql = "{call SEQ_CODE_PRESTATAIRE(?,?)}";
		CallableStatement call = null;
		try {
			call = connection.prepareCall(sql);
			call.setString(1,codeActivite);
			call.registerOutParameter(2,Types.VARCHAR);
			call.execute();
			return call.getString(2);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			 try {
		            if (call != null)
		            	call.close();
		        }catch(Exception e){
		        	e.printStackTrace();
		        }
		}
	}

	/**
	 * Recuperer le valeur de CODDOMAINEACTIVITE par code
	 * @param codeDomaineActivite
	 * @return
	 * @throws PersistenceException
	 */
	public List<DomaineActivite> getDomaineActivite(String codeDomaineActivite) throws PersistenceException {
	
		String sql = "select * from PRM_DOMAINE_ACTIVITE where CODDOMAINEACTIVITE='"+String.valueOf(codeDomaineActivite).replace("'", "''")+"'" ;
		return (List) dao.executeSqlQuery(sql,DomaineActivite.class);
	}
 
	/**
	 * Obtient la liste des doccuments convenu au prestataire
	 * @param typePrestataire
	 * @return List des document
	 * @throws PersistenceException
	 */
	public List<DocumentTypePrestataire> getListTypeDocumentPrestataire(String typePrestataire) throws PersistenceException{
		String sql = "select * from PRM_DOCTYPEPREST where TYPEPREST='"+String.valueOf(typePrestataire).replace("'", "''")+"'" ;

		return (List) dao.executeSqlQuery(DocumentTypePrestataire.class,sql);
	}

	/**
	 * Recuperer la liste des identites du prestataire
	 * @param docIdentitePrest 
	 * @return
	 * @throws PersistenceException
	 */
	public List<DocumentIdentitePrestataire> getListIdentiteDocPrest(DocumentIdentitePrestataire docIdentitePrest) throws PersistenceException {
		StringBuilder sql = new StringBuilder("select * from PRM_DOCIDPREST where ").append("CODDOCIDENTIFIANT='")
				.append(String.valueOf(docIdentitePrest.getRefDocument().getCode()).replace("'", "''")).append("' and NUMERODOCUMENT='")
				.append(String.valueOf(docIdentitePrest.getNumeroDocument()).replace("'", "''")).append("'");
		return (List) dao.executeSqlQuery(DocumentIdentitePrestataire.class,sql.toString());
	}
	
	/**
	 * ###############################################################################
	 * Obtient la liste de reference mission par une Reference de nature de mission
	 * @param natureMissionReference
	 * @return Liste de reference mission
	 */
	public List<ReferenceMission> getReferenceMissionByReferenece(NatureMissionReference natureMissionReference) throws PersistenceException{
		StringBuilder sql = new StringBuilder("select * from MIS_REFERENCE_MISSION refMis")
			.append(" where refMis.IDNATUREMISSIONREFERENCE=").append(natureMissionReference.getId());
		return this.getSession().createSQLQuery(sql.toString()).addEntity(ReferenceMission.class).list();
	}
	
	/**
	 * Fournir la liste de nature de mission
	 * @return
	 */
	public List<NatureMission> getListeNature() throws EntiteException, PersistenceException {
		
		try {
			IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
			StringBuffer stringBuffer = new StringBuffer();
			Session sessionH = (Session) dao.getSession();
			stringBuffer.append(" FROM NatureMission ");

			Query q = sessionH.createQuery(stringBuffer.toString());
			return q.list();
		} catch (Exception e) {
			e.printStackTrace();
			((ILog)ServicesFactory.getService(ILog.class)).error("",e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR",e);
		} 

	}

	/**
	 * Retourner une session ouverte
	 * @return l'objet session
	 * @throws PersistenceException
	 */
	public Session getSession() throws PersistenceException {
		return  (Session) dao.getSession();
	}
	
	/**
	 * Retourne une liste paginée de l'objet par rapport à l'objet passé.
	 *
	 * @param objectBO 
	 * @param pagerVO 
	 * @return Une liste Hibernate.
	 * @throws Exception the exception
	 */
	public Collection getListObjectByPartCriteria(Object objectBO,PagerVO pagerVO) throws Exception {
		Criteria criteria = this.getListObjectCriteria(objectBO);		
		List listObjet = getPartCollectionByCondition(criteria, pagerVO.getNumPage().intValue(), pagerVO.getPageSize().intValue());
		return listObjet;		
	}
	
	/**
	 * Obtient le nombre des objets de l'objet passé.
	 *
	 * @param objectBO:l'objet recherché.
	 * @return Nombre des objets
	 * @throws Exception the exception
	 */
	public Integer getNombreObjectCriteria(Object objectBO) throws Exception {		
		Criteria criteria = this.getListObjectCriteria(objectBO);	
		List list = criteria.list();
		if(list != null)
			return new Integer(list.size());
		else
			return null;
	}
	
	/**
	 * Retourne la requête permettant de retrouver une liste de l'objet
	 * Méthode interne permettant de build la requete.
	 *
	 * @param objectBO :l'objet recherché.
	 * @return Criteria
	 * @throws Exception the exception
	 */
	public Criteria getListObjectCriteria(Object objectBO) throws Exception {
		
		Criteria criteria = this.getSession().createCriteria(objectBO.getClass());
		Field[] fields = converterTools.getAllFields(objectBO.getClass());
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			String property = field.getName();
			if("serialVersionUID".equals(property))
				continue;
			Object ObjetValue =  BeanUtilsBean.getInstance().getPropertyUtils().getProperty(objectBO,property);
			
			if(ObjetValue == null || converterTools.isCollection(field.getType()) || field.getType().equals(Date.class))
				continue;
			else if(converterTools.isReference(field.getType()) || field.getType().equals(Boolean.class)  || field.getType().equals(Long.class)) {
				criteria.add(Restrictions.eq(property, ObjetValue));
			}
			else if(ObjetValue.toString().length() > 0)
				criteria.add(Restrictions.like(property, ObjetValue.toString(), MatchMode.ANYWHERE));
		}

		if(objectBO instanceof EntiteBO) {
			EntiteBO entiteBO = (EntiteBO) objectBO;
			Date dateDebutValidite = entiteBO.getDateDebutValidite();
			Date dateFinValidite =entiteBO.getDateFinValidite();
			if(dateDebutValidite != null) 
				criteria.add(Expression.le("dateDebutValidite", dateDebutValidite));
			if(dateFinValidite != null) 
				criteria.add(Expression.ge("dateFinValidite", dateFinValidite));
		}
		criteria.addOrder(Order.desc(HibernateTools.getInstance().getIdentifierPropertyName(objectBO.getClass())));
		return criteria;
	}
	
	/**
	 * Retourne une collection partielle d'un Criteria.
	 *
	 * @param criteria : Criteria
	 * @param page : Page courante
	 * @param pageSize : Taille de la collection par page à retourner
	 * @return Collection
	 * @throws PersistenceException the persistence exception
	 */
	public List getPartCollectionByCondition(Criteria criteria,int page, int pageSize) throws PersistenceException {
		if(criteria != null) {
		    criteria.setFirstResult(page * pageSize);
		    criteria.setMaxResults(pageSize);
	    	return criteria.list();
		}
	    return null;	    
	}
	
	
	/**
	 * @param conventionPrestation
	 * @param convention
	 * @param contextObjet
	 * @return
	 * @throws PersistenceException
	 */
	public List<ConventionPrestation> getListConventionPrestation(ConventionPrestation conventionPrestation,Convention convention, Validate.Context contextObjet) throws PersistenceException{
		// Creation HQL
		StringBuilder hql = new StringBuilder("select convPrest from ConventionPrestation convPrest where convPrest.refPrestation = ?")
			.append(" and convPrest.refConvention.codeEntite=?");
		    	
    	Map values = new HashMap();
    	int position = 0;
		values.put(position++,conventionPrestation.getRefPrestation());
		values.put(position++,convention.getCodeEntite());
        
        // Validite
		Date dateDebutValidite = conventionPrestation.getDateDebutValidite();
		Date dateFinValidite = conventionPrestation.getDateFinValidite();
		// Period non null
		if(dateDebutValidite != null && dateFinValidite != null){
			// [--[--]--]
			// [--[--]]--
			// --[[--]--]
			hql.append(" and ((? <= convPrest.dateDebutValidite and convPrest.dateDebutValidite <= ?").
				append(" or ? <= convPrest.dateFinValidite and convPrest.dateFinValidite <= ?)");
			values.put(position++,dateDebutValidite);
	        values.put(position++,dateFinValidite);
	        values.put(position++,dateDebutValidite);
	        values.put(position++,dateFinValidite);
			// [[--]--]
			hql.append(" or (convPrest.dateDebutValidite <= ?").append(" and ? <= convPrest.dateFinValidite))");
	        values.put(position++,dateDebutValidite);
	        values.put(position++,dateFinValidite);
		}
        
        if(Validate.Context.UPDATE.equals(contextObjet)){
            hql.append(" and convPrest.refConvention.id != "+convention.getId());
        }

        // Exécution de la requête
        Query query = this.getSession().createQuery(hql.toString());
        for (int i=0; i<position; i++) {
            query.setParameter(i,values.get(i));
        }
        return query.list();
	}
	
	//--------------- Fournir la liste des etats (hors code '0'), triés par code ------------------------
	/**
	 * @return
	 * @throws EntiteException
	 * @throws PersistenceException
	 */
	public List getListeEtat() throws EntiteException, PersistenceException {
		
		try {
			IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
			StringBuffer stringBuffer = new StringBuffer();
			Session sessionH = (Session) dao.getSession();
			stringBuffer.append(" FROM Etat where code <> '0' order by cast(code as integer)  ");
			Query q = sessionH.createQuery(stringBuffer.toString());
			return q.list();
		} catch (Exception e) {
			e.printStackTrace();
			((ILog)ServicesFactory.getService(ILog.class)).error("",e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR",e);
		} 

	}

	/**
	 * Recuperer le libelle de la prestation par l'id
	 * @param codePrestation
	 * @return libelle 
	 * @throws EntiteException
	 * @throws PersistenceException
	 */
	public String getLibellePrestation(String codePrestation) throws EntiteException, PersistenceException {
		
		try {
			String sql = "select * from PRM_PRESTATION where IDPRESTATION=?";
			List<Prestation> list= (List) this.getSession().createSQLQuery(sql).addEntity(Prestation.class)
					.setLong(0, Long.parseLong(codePrestation.trim())).list();
			if (list.size()!=1)
				return null;
			else
				return list.get(0).getLibelle();
		} catch (Exception e) {
			e.printStackTrace();
			((ILog)ServicesFactory.getService(ILog.class)).error("",e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR",e);
		} 

	}	
	
	/**
	 * Recuperer la liste de tous les conventions de certain prestataire.
	 * @param conventionPrestataireBO
	 * @return
	 * @throws EntiteException
	 * @throws PersistenceException
	 */
	public List getCurrentConventionPrestataire(ConventionPrestataire conventionPrestataireBO) throws EntiteException, PersistenceException {
		
		try {
			IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
			StringBuffer stringBuffer = new StringBuffer();
			Session sessionH = (Session) dao.getSession();
			Object value = null;
		    int position = 0;
			Map values = new HashMap();
			stringBuffer.append(" FROM ConventionPrestataire conv where conv.refPrestataire.code ='"+String.valueOf(conventionPrestataireBO.getRefPrestataire().getCode()).replace("'", "''")+"'   ");
			Query q = sessionH.createQuery(stringBuffer.toString());
			return q.list();
		} catch (Exception e) {
			e.printStackTrace();
			((ILog)ServicesFactory.getService(ILog.class)).error("",e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR",e);

		} 

	}
	
	
	/**
	 * @param codePrestataire
	 * @return
	 * @throws EntiteException
	 * @throws PersistenceException
	 */
	public List getCurrentConventionByPrestataireCode(String codePrestataire) throws EntiteException, PersistenceException {
		
		try {
			IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
			StringBuffer stringBuffer = new StringBuffer();
			Session sessionH = (Session) dao.getSession();
			Object value = null;
		    int position = 0;
			Map values = new HashMap();
			stringBuffer.append(" FROM ConventionPrestataire conv where conv.refPrestataire.code ='"+String.valueOf(codePrestataire).replace("'", "''")+"'");
			Date dateValidite = new Date();
		    stringBuffer.append(" and (conv.dateDebutValidite <= ?").append(" and ? <= conv.dateFinValidite)");
				values.put(position++,dateValidite);
		        values.put(position++,dateValidite);
			Query q = sessionH.createQuery(stringBuffer.toString());
		     for (int i=0; i<position; i++) {
		            q.setParameter(i,values.get(i));
		        }
			return q.list();
		} catch (Exception e) {
			e.printStackTrace();
			((ILog)ServicesFactory.getService(ILog.class)).error("",e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR",e);

		} 

	}

	/**
	 * @param tarifPresationBO
	 * @param montantCreance
	 * @return
	 * @throws EntiteException
	 * @throws PersistenceException
	 */
	public List getTarifPrestation(TarifPrestation tarifPresationBO,String montantCreance) throws EntiteException, PersistenceException {
		
		try {
			IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
			StringBuffer stringBuffer = new StringBuffer();
			Session sessionH = (Session) dao.getSession();
			Object value = null;
		    int position = 0;
			Map values = new HashMap();
			stringBuffer.append(" FROM TarifPrestation tarif where tarif.codeEntite ='"+String.valueOf(tarifPresationBO.getCodeEntite()).replace("'", "''")+"'   ");
			stringBuffer.append(" and  tarif.refPrestation.id ="+tarifPresationBO.getRefPrestation().getId()+"   ");
			stringBuffer.append(" and  tarif.refNatureMission.id ="+tarifPresationBO.getRefNatureMission().getId()+"   ");
			if(montantCreance!=null && !"".equals(montantCreance)) {
				stringBuffer.append(" and  tarif.seuilMin <= ? and tarif.seuilMax>= ?");
				Double montant = Double.valueOf(montantCreance.trim());
				values.put(position++,montant);
				values.put(position++,montant);
			}
			Query q = sessionH.createQuery(stringBuffer.toString());
			for (int i=0; i<position; i++) {
				q.setParameter(i,values.get(i));
			}
			return q.list();
		} catch (Exception e) {
			e.printStackTrace();
			((ILog)ServicesFactory.getService(ILog.class)).error("",e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR",e);

		} 

	}
	
	/**
	 * @param codeEntite
	 * @param recherchevo
	 * @return
	 * @throws EntiteException
	 * @throws PersistenceException
	 */
	public List getTarifPrestationBis(String codeEntite,  RechercheTarifVO recherchevo) throws EntiteException, PersistenceException {
		
		try {
			IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
			StringBuffer stringBuffer = new StringBuffer();
			Session sessionH = (Session) dao.getSession();
			Object value = null;
		    int position = 0;
			Map values = new HashMap();
			stringBuffer.append(" FROM TarifPrestation tarif where tarif.codeEntite ='"+String.valueOf(codeEntite).replace("'", "''")+"'   ");
			stringBuffer.append(" and  tarif.refPrestation.id = ?   ");
			values.put(position++,Long.valueOf(String.valueOf(recherchevo.getCodePrestation()).trim()));
			stringBuffer.append(" and  tarif.refNatureMission.id = ?   ");
			values.put(position++,Long.valueOf(String.valueOf(recherchevo.getCodeNatureMission()).trim()));
			if(recherchevo.getMontantCreance()!=null && !"".equals(recherchevo.getMontantCreance())) {
				stringBuffer.append(" and  tarif.seuilMin <= ? and tarif.seuilMax>= ?");
				Double montant = Double.valueOf(String.valueOf(recherchevo.getMontantCreance()).trim());
				values.put(position++,montant);
				values.put(position++,montant);
			}
			Date dateValidite = new Date();
			stringBuffer.append(" and (tarif.dateDebutValidite <= ?").append(" and ? <= tarif.dateFinValidite)");
			values.put(position++,dateValidite);
	        values.put(position++,dateValidite);
			Query q = sessionH.createQuery(stringBuffer.toString());
		     for (int i=0; i<position; i++) {
		            q.setParameter(i,values.get(i));
		        }
			return q.list();
		} catch (Exception e) {
			e.printStackTrace();
			((ILog)ServicesFactory.getService(ILog.class)).error("",e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR",e);

		} 

	}
	

	/**
	 * Retourne la liste des prestataires actifs dont le type de relation compagnie a le code '1' ou '2', triés par code
	 * @return
	 * @throws EntiteException
	 * @throws PersistenceException
	 */
	public List<Prestataire> getListActifPrestataireForfait() throws EntiteException, PersistenceException {
		
		try {
			IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
			Session sessionH = (Session) dao.getSession();
			
			String sql="from Prestataire where refEtatCollaboration.code='1' and (refTypeRelationCompagnie.code='1' or refTypeRelationCompagnie.code='2')  order by code";
			Query q = sessionH.createQuery(sql);
			List<Prestataire> list = q.list();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			((ILog)ServicesFactory.getService(ILog.class)).error("",e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR",e);
		} 

	}


	/**
	 * Retourner la liste des références valides à la date en cours pour la nature de mission donnée
	 * @param natureMissionReference
	 * @return
	 * @throws EntiteException
	 * @throws PersistenceException
	 */
	public  List<NatureMissionReference> getListActifReferenceByNatureMission(NatureMissionReference natureMissionReference) throws EntiteException, PersistenceException {
		
		try {
			IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
			Session sessionH = (Session) dao.getSession();
			int position = 0;
			String sql="from NatureMissionReference where refNatureMission.id="+natureMissionReference.getRefNatureMission().getId() ;
			Date dateValidite = new Date();
			sql+=" and (dateDebutValidite <= ? and ? <= dateFinValidite)";
			Map values = new HashMap();
			values.put(position++,dateValidite);
	        values.put(position++,dateValidite);
			
			Query q = sessionH.createQuery(sql);
			 for (int i=0; i<position; i++) {
		            q.setParameter(i,values.get(i));
		        }
			List<NatureMissionReference> list = q.list();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			((ILog)ServicesFactory.getService(ILog.class)).error("",e);
			throw new EntiteException("FWK.ENTITE.DOGET.ERROR",e);
		} 

	}

	/**
	 * Obtention de prestation selon prestataire
	 * @param rechercheNovassvo
	 * @return liste des tarifs, null en cas d'erreur
	 * @throws PersistenceException
	 */
	public List getTarifPrestationNovass(TarifPrestationNovassVO rechercheNovassvo) throws PersistenceException {
		
		try {
			IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
			StringBuffer stringBuffer = new StringBuffer();
			Session sessionH = (Session) dao.getSession();
			stringBuffer.append("FROM TarifPrestationNovass tarif where tarif.codePrestataire ='"+String.valueOf(rechercheNovassvo.getCodePrestataire()).replace("'", "''")+"'   ");
			if(rechercheNovassvo.getTypePrestataire()!=null )
				{stringBuffer.append("and tarif.typePrestataire ='"+String.valueOf(rechercheNovassvo.getTypePrestataire()).replace("'", "''")+"'  ");}
			Query q = sessionH.createQuery(stringBuffer.toString());
			List<TarifPrestationNovass> list = q.list();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;

		} 
	}
	
	/**
	 * Obtention de prestation selon prestataire
	 * @param prestataire
	 * @return liste des tarifs
	 * @throws Exception 
	 */
	public List<TarifPrestationNovass> getSiteByCodePrestataire(TarifPrestationNovass prestataire) throws Exception{
		StringBuffer stringBuffer = new StringBuffer();
		Session sessionH = (Session) dao.getSession();
		stringBuffer.append("from TarifPrestationNovass tarif where tarif.codePrestataire ='"+ String.valueOf(prestataire.getCodePrestataire()).replace("'", "''")+"'");
		if (prestataire.getTypePrestataire()!=null)
		{
			stringBuffer.append("and tarif.typePrestataire ='"+String.valueOf(prestataire.getTypePrestataire()).replace("'", "''")+"'  ");
		}
		List<TarifPrestationNovass> res = getSession().createQuery(stringBuffer.toString()).list();
		return res;
	}
	
	/**
	 * Obtient la liste de site par une liste des site
	 * @param list
	 * @return liste des site
	 * @throws Exception
	 */
	public List<SitePrestationNovass> getListSite(List list) throws Exception{
		
		if(list == null)
			return null;
		else{
			String HQL = " from SitePrestationNovass site where site.idSitePrestataire in (:ids)";
			return getSession().createQuery(HQL).setParameterList("ids", list).list();
		}
	}
}
