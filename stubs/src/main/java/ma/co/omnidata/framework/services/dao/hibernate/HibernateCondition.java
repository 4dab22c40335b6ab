// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// a search condition turned into a Hibernate Criteria on the entity class.
package ma.co.omnidata.framework.services.dao.hibernate;

import ma.co.omnidata.framework.services.dao.Condition;
import ma.co.omnidata.framework.services.dao.PersistenceException;

import org.hibernate.Session;

public class HibernateCondition implements Condition {

	private static final long serialVersionUID = 1L;

	/**
	 * The Criteria of the result class on the session. A condition holds no restriction, so every
	 * object of the class matches.
	 */
	public Object convert(Session session, Class resultClass) throws PersistenceException {
		return session.createCriteria(resultClass);
	}
}
