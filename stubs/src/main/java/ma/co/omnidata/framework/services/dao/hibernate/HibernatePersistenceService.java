// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the persistence service over Hibernate; the work is done by the application's own
// ma.co.omnidata.framework.services.dao.hibernatee.HibernatePersistenceService.
package ma.co.omnidata.framework.services.dao.hibernate;

public class HibernatePersistenceService extends ma.co.omnidata.framework.services.dao.hibernatee.HibernatePersistenceService {
}
