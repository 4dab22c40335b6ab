// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// a transaction in progress, holding the persistence transaction.
package ma.co.omnidata.framework.services.transaction.impl;

import ma.co.omnidata.framework.services.dao.ITransaction;
import ma.co.omnidata.framework.services.transaction.ITransactionStatus;

public class TransactionStatusImpl implements ITransactionStatus {

	private ITransaction currentTransaction;

	public TransactionStatusImpl(ITransaction currentTransaction) {
		this.currentTransaction = currentTransaction;
	}

	public Object getCurrentTransaction() {
		return currentTransaction;
	}
}
