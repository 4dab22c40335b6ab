/*
 * Implements the persistence service on Hibernate. One SessionFactory is built from
 * "config.hbm.xml", and each thread gets its own Session from a ThreadLocal; most overloads that
 * take no session use currentSession(). Transactions begin on a session the caller passes in and
 * are stored in a per-instance synchronized map keyed by the transaction's hash code, which
 * callers pass back to commit, roll back or release. Queries turn a Condition into a Criteria
 * through convert(), or use HQL "FROM <class>" when there is none, and report methods turn each
 * result into an array of getter values.
 */
package ma.co.omnidata.framework.services.dao.hibernate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.dao.Condition;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.criterion.Projections;

public class HibernatePersistenceService implements IPersistenceService {
   /**
    * Names this class as the origin of most PersistenceExceptions thrown here; in
    * getObjectByCondition a parameter named clazz shadows it, so that method passes the caller's
    * class instead.
    */
   private final static Class clazz = HibernatePersistenceService.class;
	/**
	 * Static and shared by every instance; only the first constructor call assigns it.
	 */
	private static SessionFactory sessionFactory;
	/**
	 * Holds the Session of the current thread, so each thread works in its own session.
	 */
	private static ThreadLocal thread = new ThreadLocal();
	/**
	 * Per instance, so a transaction id only resolves on the instance that began it.
	 */
	private Map trxs = Collections.synchronizedMap(new HashMap());
	/**
	 * Creating this instance runs the constructor during class loading, so the shared factory is
	 * built from "config.hbm.xml" on first use of the class. Later constructor calls (the
	 * PersistenceService bean) keep that factory.
	 */
	private static HibernatePersistenceService instance = new HibernatePersistenceService();
	
	public static HibernatePersistenceService getInstance() {
		return instance;
	}
	
	public HibernatePersistenceService() {
		// Skips the costly mapping load when an earlier instance already built the factory.
		if (sessionFactory != null)
			return;
		System.out.println("Début chargement mapping Hibernate");
		Configuration cfg = new Configuration();
		
		cfg =cfg.configure("config.hbm.xml");
		sessionFactory = cfg.buildSessionFactory();
		
		System.out.println("Fin chargement mapping Hibernate");
	}

	public static Session currentSession() throws HibernateException {
		Session session = (Session) thread.get();
		// A session closed by releaseSession fails isOpen(), so the next call opens and stores a
		// fresh one.
		if (session == null || !session.isOpen()) {
			session = sessionFactory.openSession();
			thread.set(session);
		}
		return session;
	}

	// Persistence
	public long beginTransaction(Object tplSession)	throws PersistenceException {
		try {			
			Session hSession = (Session)tplSession;
			Transaction trx = hSession.beginTransaction();
			// The key is the transaction's hash code boxed as an Integer; for example, a hash of
			// 12345 is stored under Integer 12345 and returned as 12345L.
			trxs.put(new Integer(trx.hashCode()),trx);
			return trx.hashCode();
		} catch (Exception e) {			
			throw new PersistenceException(clazz, " Getting transaction ", 0);
		}
	}

	public void commitTransaction(long id,Object tplSession) throws PersistenceException {
		// The id is turned back into the Integer key by parsing its decimal string, so an id
		// outside int range throws NumberFormatException; an id with no entry gives null, and
		// commit then throws NullPointerException.
		Transaction trx =  (Transaction)trxs.get(new Integer(""+id));
		// After the commit, the session is flushed and cleared, which detaches every loaded
		// object, and only then is the map entry removed.
		trx.commit();		
		((Session)tplSession).flush();
		((Session)tplSession).clear();
		trxs.remove(new Integer(""+id));
	}

	public void createObject(Object object)	throws PersistenceException {
		this.createObject(object,currentSession());		
	}
	public void createObject(Object object,Object tplSession)	throws PersistenceException {		
		Session hSession = (Session)tplSession;
		// persist makes the object managed; it is inserted when the session flushes or its
		// transaction commits.
		hSession.persist(object);		
	}

	public void delete(long id,Object object) throws PersistenceException {
		delete(id,object,currentSession());
	}
	public void delete(long id,Object object,Object tplSession) throws PersistenceException {		
		Session hSession = (Session)tplSession;
		// The id argument is not used; deletion goes by the object alone.
		hSession.delete(object);		
	}
	public void delete(Object object) throws PersistenceException {
		delete(0,object,currentSession());		
	}
	
	
	public void evict(Object object) throws PersistenceException {
		Session hSession =  this.currentSession();
		hSession.evict(object);
	}

	public void deleteAll(long id, Collection objects)throws PersistenceException {
		deleteAll(id, objects, currentSession());		
	}

	public void deleteAll(long id, Collection objects, Object session) throws PersistenceException {
		Session hSession = (Session)session;
		Iterator iter  = objects.iterator();
		while(iter.hasNext()) {
			Object obj = iter.next();
			hSession.delete(obj);
		}
	}

	public void deleteAll(Collection objects)throws PersistenceException {
		deleteAll(0,objects,currentSession());
	}
	
	

	public void deleteByCondition(long id, Class thisClazz,	Condition cond)	throws PersistenceException {		
		// The id is ignored, and the null session makes the four-argument form use the current
		// thread's session.
		deleteByCondition(0, thisClazz, cond,null);		
	}
	public void deleteByCondition(Class thisClazz, Condition cond) throws PersistenceException {
		deleteByCondition(0, thisClazz, cond,null);
	}
	
	public void deleteByCondition(long id, Class thisClazz, Condition cond, Object session) throws PersistenceException {		
		// The matches are loaded first and then deleted one by one; a null cond makes convert
		// return null, and the list() call then fails.
		Criteria criteria  = convert(cond, thisClazz);
		List result = criteria.list();
		Session hSession = null;
		if(session!=null)
			 hSession = (Session)session;
		else
			 hSession = currentSession();
		Iterator iter  = result.iterator();
		while(iter.hasNext()) {
			Object obj = iter.next();
			hSession.delete(obj);
		}
	}



 public Object executeSqlQuery(Class theclazz,String sql) throws PersistenceException {


	SQLQuery q = ((Session)getSession()).createSQLQuery(sql);

	if(theclazz!=null){      
        // The SQL must select the entity's columns so they can be mapped under the alias "t"; the
        // result is a list of entities.
        q.addEntity("t", theclazz);
        return q.list();
    }else {
	     // With no entity class, the SQL runs as a statement that changes data, and nothing is
	     // returned.
	     q.executeUpdate();
         return null;
    }

 }

  
	public Collection getAllObjects(Class clazz) throws PersistenceException {
		return getAllObjects(clazz,getSession());
	}
	public Collection getAllObjects(Class clazz,Object tplSession) throws PersistenceException {		
		Session hSession =  (Session)tplSession;
		// Class.toString() gives, for example, "class com.x.Client", so removing the prefix leaves
		// the full name that the HQL needs.
		String classFullName = clazz.toString().replaceFirst("class ","");
		Query query = hSession.createQuery("FROM "+classFullName);
		return query.list();
	}

	
	
	public Collection getCollectionByCondition(Class clazz, Condition condition) throws PersistenceException {
		Criteria criteria = convert(condition,clazz);
		// A null criteria means no filter, so every object of the class is returned.
		if(criteria!=null) {			
			return criteria.list();
		}else {
			return this.getAllObjects(clazz);			
		}		
	}
	
	public Collection getCollectionByCondition(Class clazz, Condition condition,Object tplSession)	throws PersistenceException {
		// The session argument is ignored; the query runs on the thread session that convert uses.
		return getCollectionByCondition(clazz,condition);
	}	
	public Collection getCollectionByCondition(Class clazz, Condition condition,long trxId) throws PersistenceException {
		return getCollectionByCondition(clazz,condition);
	}

	public int getCount(Class theclazz, Condition condition)	throws PersistenceException {
		try {
			Criteria criteria =	convert(condition,theclazz);
			// A count projection on "id" returns a single row, so the first element is the total;
			// a null condition makes criteria null here.
			List result = criteria.setProjection(Projections.count("id")).list();
			return ((Integer) result.get(0)).intValue();
		} catch (HibernateException e) {
			e.printStackTrace();
			throw new PersistenceException(clazz, "Getting count of data", 0);
		}		
	}
	
    public int getCount(Class theclazz, String sqlQuery)	
    throws PersistenceException {
      try {
			
    	  // Uses its own session, closed in finally, so the thread session is not touched; the
    	  // count comes from loading every matching row as an entity and taking the list size.
    	  Session countSession = sessionFactory.openSession();
    	  try {
    	  SQLQuery q = countSession.createSQLQuery(sqlQuery);
          q.addEntity("t", theclazz);
          
		 
	      return q.list().size();
    	  } finally {
    		  countSession.close();
    	  }
	    } catch (HibernateException e) {
	      e.printStackTrace();
	      throw new PersistenceException(clazz, "Getting count of data", 0);
	    }		
		

    }
	
	public Iterator getIteratorByCondition(Class clazz, Condition condition)	
    throws PersistenceException {
		Iterator iter = this.getCollectionByCondition(clazz, condition).iterator();		
		return iter;
	} 
	
	public Iterator getIteratorByCondition(Class clazz, Condition condition, Object tplSession)	
    throws PersistenceException {
		return getIteratorByCondition(clazz,condition);		
	}
	
	public Condition getNewCondition() throws PersistenceException {
		HibernateCondition condition = new HibernateCondition();
		if (condition == null) {
			throw new PersistenceException(clazz, " Instantiating Condition ", 0);
		}
		return (Condition) (Object) condition;
	}

	public Object getObjectByCondition(Class clazz, Condition condition,long trxId)	throws PersistenceException {
		return getObjectByCondition(clazz, condition);
	}
	
	public Object getObjectByCondition(Class clazz, Condition condition) 	throws PersistenceException {
		Object o = null;
		Collection col;
		try {
			col = getCollectionByCondition(clazz, condition);
		} catch (PersistenceException e) {
			e.printStackTrace();
			throw new PersistenceException(clazz, " Getting one Object", 0);
		}
		// Returns the first element in the order the collection gives, or null when nothing
		// matches.
		if (col != null && col.size() > 0)	{
			o = col.iterator().next();
		}
		return o;
	}

	public Object getObjectByCondition(Class thisClazz, Condition condition,Object tplSession)throws PersistenceException {
		return getObjectByCondition(thisClazz,condition);
	}
	
	
	public Object getObjectByCondition(Class clazz, Long id) throws PersistenceException	{
		Session hSession = (Session) getSession();
		
		String className = clazz.getName();
		// Cuts the class name at the first "$" when it is not the first character; for example,
		// "a.B$1" becomes "a.B".
		int index = className.indexOf("$");
		if (index > 0) {
			className = className.substring(0, index);
		}			
		try {
			// If the shortened name cannot be loaded, the class passed in is kept and only a stack
			// trace is printed.
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Session.get returns null when no row has this id.
		return (Object) hSession.get(clazz, id);
	}

	
	
	public Object getObjectByCondition(Class clazz, Long id,long trxId)	throws PersistenceException {
		return getObjectByCondition(clazz,id);
	}

	public Collection getPartCollectionByCondition(Class thisClazz,	Condition condition, int page, int pageSize)throws PersistenceException {
		return null;
	}

	public Collection getPartCollectionByCondition(Class thisClazz,	Condition condition, int page, int pageSize,Object tplSession)throws PersistenceException {
		return null;
	}

	public Collection getPartCollectionByCondition(Class thisClazz,	Condition condition, int page, int pageSize,long trxId)throws PersistenceException {
		return null;
	}
	
	
	public Object getSession() throws PersistenceException {
		return currentSession();
	}
	
	public void loadDescriptor(String descriptorFile)	throws PersistenceException {		
	}

	public void modifyObject(Object object)	throws PersistenceException {
		modifyObject(object,currentSession());
	}

	public void modifyObject(Object object,Object tplSession)	throws PersistenceException {	
		Session hSession = (Session)tplSession;
		// update attaches this same instance to the session, unlike updateObject, which merges its
		// state.
		hSession.update(object);	
	}

	public Object newSession() throws PersistenceException {
		return currentSession();		
	}
	public Object refreshObject(Object object) throws PersistenceException {
		Session hSession =  currentSession();
		// Reloads the object's state from the database into the same instance and returns that
		// reference.
		hSession.refresh(object);
		return object;
	}

	public Object registerObject(long id, Object object) throws PersistenceException {
		return registerObject(id, object,currentSession());
	}
		
	public Object registerObject(long id, Object object, Object tplSession) throws PersistenceException {
		// A null session is rejected before any cast; a HibernateException from persist is
		// rethrown as a PersistenceException.
		if(tplSession==null) {
			throw new PersistenceException(clazz, " Registring Object ", 0);
		}
		Session hsession = (Session)tplSession;
		try {
			hsession.persist(object);
			return object;			
		} catch (HibernateException e) {
			e.printStackTrace();
			throw new PersistenceException(clazz, " Creating Object ", 0);
		}		
	}	

	public Object registerObject(Object object) throws PersistenceException {
		return registerObject(0,object,currentSession());		
	}
	
	public void releaseSession(Object tplSession) throws PersistenceException {
		if(tplSession==null) {
			return;
		}
		Session hSession = (Session)tplSession;    
		// After closing, currentSession() on this thread opens a new session.
		hSession.close();        		 
	}

	/**
	 * Closing the session ends its use, and the transaction entry is removed from the map.
	 */
	public void releaseTransaction(long id, Object tplSession) throws PersistenceException {
		// The entry is removed before the null check, so it is dropped even when no session is
		// given.
		trxs.remove(new Integer(""+id));
		if(tplSession==null) {
			return;
		}
		Session session =  (Session)tplSession;  
		session.close();		
	}


	
	
   public Iterator reportCollectionQuery(Class theClazz,Condition condition,	String[] selectClause) throws PersistenceException {
		try {
			Criteria criteria = convert(condition,theClazz);
			return getReportIterator(criteria, theClazz, selectClause);
		} catch (Exception e) {
			e.printStackTrace();
			throw new PersistenceException(clazz, e.getMessage(), 0);
		}		
	}
	
	public Iterator reportCollectionQueryOuterJoin(Class theClazz,	Condition condition, String [] selectClause, String outerClazzPath)	throws PersistenceException {		
		try {
			Criteria criteria = convert(condition,theClazz);
			// Makes the association at outerClazzPath load through a join in the same query; any
			// failure, including one from a null criteria, is reported with a fixed message.
			criteria.setFetchMode(outerClazzPath,FetchMode.JOIN);
			return getReportIterator(criteria, theClazz, selectClause);
		} catch (Exception e) {
			e.printStackTrace();
			throw new PersistenceException(clazz, " Getting Collection of Objects", 0);			
		}
	}

	public Iterator reportQuery(Class theClazz,Condition condition,	String[] selectClause) throws PersistenceException {
		return reportCollectionQuery(theClazz,condition,selectClause);
	}

	private Iterator getReportIterator(Criteria criteria,Class theClazz, String[] selectClause)	
    throws Exception{
		Collection resultCollection = null;
		if(criteria!=null) {			
			resultCollection = criteria.list();
		}else {			
			resultCollection = getAllObjects(theClazz);			
		}
		
		//then extracts selected results contents 
		List resultReport = new ArrayList(); 
		Iterator iter = resultCollection.iterator();		
		while(iter.hasNext()) {
			Object obj = iter.next();
			int selectClauseLenght = selectClause.length; 
			Object[] innerResultReport = new Object[selectClauseLenght];
			for (int i = 0; i < selectClauseLenght; i++) {
				// Builds a getter name from each selected property; for example, "name" becomes
				// "getName".
				String methodName = "get"+selectClause[i].substring(0,1).toUpperCase()+selectClause[i].substring(1);
				// Only public no-argument getters on theClazz are found; a missing one throws
				// here, and callers rethrow it as a PersistenceException. Each row holds the
				// values in selectClause order.
				Method method = theClazz.getMethod(methodName); 
				innerResultReport[i] = method.invoke(obj);
			}
			resultReport.add(innerResultReport);			
		}
		return resultReport.iterator();		 
	}

	public void rollbackTransaction(long id, Object tplSession)	throws PersistenceException {
		// The entry is removed and the transaction rolled back; an unknown id gives null and a
		// NullPointerException.
		Transaction trx =  (Transaction)trxs.remove(new Integer(""+id));
		trx.rollback();
	}

	public Object updateObject(long id, Object object) throws PersistenceException {
		return updateObject(id,object,currentSession());
	}
	public Object updateObject(long id, Object object,	Object tplSession) throws PersistenceException {					
		Session hSession = (Session)tplSession;
		// merge copies the object's state onto a persistent instance and returns that instance, so
		// callers must use the returned value, not the argument.
		return hSession.merge(object);        
		
	}
	public Object updateObject(Object object) throws PersistenceException {
		return updateObject(0,object,currentSession());
	}


	public Collection executeSqlQuery(String sqlString,Class resultClass)	
          throws PersistenceException {

    	// Each occurrence of the table name HAB_FONCTIONNALITE gets the PRESTATAIRE schema prefix
    	// before the SQL runs.
    	SQLQuery q = ((Session)getSession()).createSQLQuery(sqlString.replaceAll("HAB_FONCTIONNALITE","PRESTATAIRE.HAB_FONCTIONNALITE"));

	    if(resultClass!=null){
	      q.addEntity("t", resultClass);
          return q.list();
	    }else {
	      q.executeUpdate();
          return null;
	    }
	}

	public List executeSqlQuery(String sqlQuery) 
          throws PersistenceException {
      SQLQuery q = ((Session)getSession()).createSQLQuery(sqlQuery);
      return q.list();
    }

	public List executeQuery(String sqlQuery) 
            throws PersistenceException {
        // The string is parsed as HQL by createQuery, not run as native SQL.
        Query query = ((Session)getSession()).createQuery(sqlQuery);
        return query.list();
    }

	
	/**
	 * This returns null for a null condition, which callers treat as having no criteria. A
	 * failed conversion is thrown as a HibernateException.
	 */
	private Criteria convert(Condition condition,Class resultClass)   { 
		try {
			if (condition == null) {
				return null;			
			}
			// The cast requires a HibernateCondition, such as one from getNewCondition; the
			// Criteria it returns is bound to the current thread's session.
			return (Criteria) ((HibernateCondition) (Object) condition).convert((Session)getSession(),resultClass);			
		} catch (PersistenceException e) {
			e.printStackTrace();
			throw new HibernateException(e);
		}		
	}
	
}
