// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// a transaction of the persistence service: its session and its id.
package ma.co.omnidata.framework.services.dao.impl;

import ma.co.omnidata.framework.services.dao.ITransaction;

public class TransactionImpl implements ITransaction {

	private Object session;
	private long trxId;

	public Object getSession() {
		return session;
	}

	public void setSession(Object session) {
		this.session = session;
	}

	public long getTrxId() {
		return trxId;
	}

	public void setTrxId(long trxId) {
		this.trxId = trxId;
	}
}
