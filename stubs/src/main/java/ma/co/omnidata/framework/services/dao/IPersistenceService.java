// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the persistence service, as the application's HibernatePersistenceService implements it.
package ma.co.omnidata.framework.services.dao;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public interface IPersistenceService {

	long beginTransaction(Object tplSession) throws PersistenceException;

	void commitTransaction(long id, Object tplSession) throws PersistenceException;

	void createObject(Object object) throws PersistenceException;

	void createObject(Object object, Object tplSession) throws PersistenceException;

	void delete(long id, Object object) throws PersistenceException;

	void delete(long id, Object object, Object tplSession) throws PersistenceException;

	void delete(Object object) throws PersistenceException;

	void evict(Object object) throws PersistenceException;

	void deleteAll(long id, Collection objects) throws PersistenceException;

	void deleteAll(long id, Collection objects, Object session) throws PersistenceException;

	void deleteAll(Collection objects) throws PersistenceException;

	void deleteByCondition(long id, Class thisClazz, Condition cond) throws PersistenceException;

	void deleteByCondition(Class thisClazz, Condition cond) throws PersistenceException;

	void deleteByCondition(long id, Class thisClazz, Condition cond, Object session) throws PersistenceException;

	Object executeSqlQuery(Class theclazz, String sql) throws PersistenceException;

	Collection getAllObjects(Class clazz) throws PersistenceException;

	Collection getAllObjects(Class clazz, Object tplSession) throws PersistenceException;

	Collection getCollectionByCondition(Class clazz, Condition condition) throws PersistenceException;

	Collection getCollectionByCondition(Class clazz, Condition condition, Object tplSession) throws PersistenceException;

	Collection getCollectionByCondition(Class clazz, Condition condition, long trxId) throws PersistenceException;

	int getCount(Class theclazz, Condition condition) throws PersistenceException;

	int getCount(Class theclazz, String sqlQuery) throws PersistenceException;

	Iterator getIteratorByCondition(Class clazz, Condition condition) throws PersistenceException;

	Iterator getIteratorByCondition(Class clazz, Condition condition, Object tplSession) throws PersistenceException;

	Condition getNewCondition() throws PersistenceException;

	Object getObjectByCondition(Class clazz, Condition condition, long trxId) throws PersistenceException;

	Object getObjectByCondition(Class clazz, Condition condition) throws PersistenceException;

	Object getObjectByCondition(Class thisClazz, Condition condition, Object tplSession) throws PersistenceException;

	Object getObjectByCondition(Class clazz, Long id) throws PersistenceException;

	Object getObjectByCondition(Class clazz, Long id, long trxId) throws PersistenceException;

	Collection getPartCollectionByCondition(Class thisClazz, Condition condition, int page, int pageSize) throws PersistenceException;

	Collection getPartCollectionByCondition(Class thisClazz, Condition condition, int page, int pageSize, Object tplSession) throws PersistenceException;

	Collection getPartCollectionByCondition(Class thisClazz, Condition condition, int page, int pageSize, long trxId) throws PersistenceException;

	Object getSession() throws PersistenceException;

	void loadDescriptor(String descriptorFile) throws PersistenceException;

	void modifyObject(Object object) throws PersistenceException;

	void modifyObject(Object object, Object tplSession) throws PersistenceException;

	Object newSession() throws PersistenceException;

	Object refreshObject(Object object) throws PersistenceException;

	Object registerObject(long id, Object object) throws PersistenceException;

	Object registerObject(long id, Object object, Object tplSession) throws PersistenceException;

	Object registerObject(Object object) throws PersistenceException;

	void releaseSession(Object tplSession) throws PersistenceException;

	void releaseTransaction(long id, Object tplSession) throws PersistenceException;

	Iterator reportCollectionQuery(Class theClazz, Condition condition, String[] selectClause) throws PersistenceException;

	Iterator reportCollectionQueryOuterJoin(Class theClazz, Condition condition, String[] selectClause, String outerClazzPath) throws PersistenceException;

	Iterator reportQuery(Class theClazz, Condition condition, String[] selectClause) throws PersistenceException;

	void rollbackTransaction(long id, Object tplSession) throws PersistenceException;

	Object updateObject(long id, Object object) throws PersistenceException;

	Object updateObject(long id, Object object, Object tplSession) throws PersistenceException;

	Object updateObject(Object object) throws PersistenceException;

	Collection executeSqlQuery(String sqlString, Class resultClass) throws PersistenceException;

	List executeSqlQuery(String sqlQuery) throws PersistenceException;

	List executeQuery(String sqlQuery) throws PersistenceException;
}
