// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// a transaction of the persistence service: its session and its id.
package ma.co.omnidata.framework.services.dao;

public interface ITransaction {

	Object getSession();

	void setSession(Object session);

	long getTrxId();

	void setTrxId(long trxId);
}
