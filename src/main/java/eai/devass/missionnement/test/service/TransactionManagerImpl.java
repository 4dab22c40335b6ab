/*
 * Implements the framework transaction manager on top of the persistence service. getTransaction
 * opens a session, begins a transaction and wraps the session and transaction id in an
 * ITransaction held by a TransactionStatusImpl. commit and rollback take that status back, read
 * the same id and session, end the transaction and release the session. They then clear the
 * "TRANSACTION" entry of the user context. The session stays open from getTransaction until commit
 * or rollback releases it. Failures are logged and rethrown as TransactionException.
 */
package eai.devass.missionnement.test.service;

import ma.co.omnidata.framework.services.contexte.impl.ContexteManagerImpl;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.ITransaction;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.log.ILog;
import ma.co.omnidata.framework.services.transaction.ITransactionDefinition;
import ma.co.omnidata.framework.services.transaction.ITransactionStatus;
import ma.co.omnidata.framework.services.transaction.TransactionException;
import ma.co.omnidata.framework.services.transaction.impl.TransactionStatusImpl;

public class TransactionManagerImpl 
implements ITransactionManager{

	@Override
	public ITransactionStatus getTransaction(
			ITransactionDefinition definition) throws TransactionException {
		// The service is looked up here by the name "PersistenceService", while commit and
		// rollback look it up by the IPersistenceService class.
		IPersistenceService dao = (IPersistenceService) ServicesFactory
				.getService("PersistenceService");
		// Declared outside the try so the catch can release a session opened before
		// beginTransaction failed. It stays null when newSession itself throws, and then nothing
		// is released.
		Object session = null;
		try {
			session = dao.newSession();

			long trxId = dao.beginTransaction(session);
			// The ITransaction from the factory carries the session and id that commit and
			// rollback read back from the status.
			ITransaction tl = (ITransaction) ServicesFactory
					.getService(ITransaction.class);
			tl.setSession(session);
			tl.setTrxId(trxId);

			return new TransactionStatusImpl(tl);

		} catch (PersistenceException e) {
			((ILog) ServicesFactory.getService(ILog.class)).error("", e);
			// A failure to release the session is only logged, so the caller still receives the
			// original PersistenceException wrapped below.
			if (session != null) {
				try {
					dao.releaseSession(session);
				} catch (Exception ex) {
					((ILog) ServicesFactory.getService(ILog.class)).error("", ex);
				}
			}
			throw new TransactionException(e);
		}

	}

    @Override
    public void commit(ITransactionStatus status)
            throws TransactionException {
        // A null status and a status without a current transaction both give the same
        // FWK_TRANSACTION_INEXISTANTE_FOR_COMMIT code.
        if (status == null) {
            throw new TransactionException(
                    TransactionException.FWK_TRANSACTION_INEXISTANTE_FOR_COMMIT);
        }

        if (((ITransactionStatus) status).getCurrentTransaction() == null) {
            throw new TransactionException(
                    TransactionException.FWK_TRANSACTION_INEXISTANTE_FOR_COMMIT);
        }
        IPersistenceService dao = (IPersistenceService) ServicesFactory
                .getService(IPersistenceService.class);
        try {
            long trxId = ((ITransaction) ((ITransactionStatus) status)
                    .getCurrentTransaction()).getTrxId();
            Object trxtl = ((ITransaction) ((ITransactionStatus) status)
                    .getCurrentTransaction()).getSession();
            // The commit comes before the release. If releaseSession then throws, a
            // TransactionException is raised even though the commit already went through.
            dao.commitTransaction(trxId, trxtl);
            dao.releaseSession(trxtl);
            // The context entry is cleared only when commit and release both succeed; after a
            // failure it is left unchanged.
            ContexteManagerImpl.getInstance().registerUserContext(
                    "TRANSACTION", null);

        } catch (Exception e) {
            ((ILog) ServicesFactory.getService(ILog.class)).error("", e);
            throw new TransactionException(e);
        }

    }

    @Override
    public void rollback(ITransactionStatus status)
            throws TransactionException {
        // Rollback applies the same two guards as commit, using the
        // FWK_TRANSACTION_INEXISTANTE_FOR_ROLLBACK code.
        if (status == null) {
            throw new TransactionException(
                    TransactionException.FWK_TRANSACTION_INEXISTANTE_FOR_ROLLBACK);
        }

        if (((ITransactionStatus) status).getCurrentTransaction() == null) {
            throw new TransactionException(
                    TransactionException.FWK_TRANSACTION_INEXISTANTE_FOR_ROLLBACK);
        }
        IPersistenceService dao = (IPersistenceService) ServicesFactory
                .getService(IPersistenceService.class);
        try {
            long trxId = ((ITransaction) ((ITransactionStatus) status)
                    .getCurrentTransaction()).getTrxId();
            Object trxtl = ((ITransaction) ((ITransactionStatus) status)
                    .getCurrentTransaction()).getSession();
            // Rollback before release mirrors commit, so a release failure here also surfaces as a
            // TransactionException after the rollback.
            dao.rollbackTransaction(trxId, trxtl);
            dao.releaseSession(trxtl);

            ContexteManagerImpl.getInstance().registerUserContext(
                    "TRANSACTION", null);
        } catch (Exception e) {
            ((ILog) ServicesFactory.getService(ILog.class)).error("", e);
            throw new TransactionException(e);
        }

    }

}
