package eai.devass.missionnement.test.service;

import ma.co.omnidata.framework.services.transaction.ITransactionDefinition;
import ma.co.omnidata.framework.services.transaction.ITransactionStatus;
import ma.co.omnidata.framework.services.transaction.TransactionException;

/**
 * The status returned by getTransaction is the handle that must be passed to commit or rollback.
 */
public interface ITransactionManager {

	/**
	* Retourne l'état de transaction courant.
	* <p>La nature de la transaction dépend de la nature du paramètre de définition. 
	* @param definition : la définition de la nature de la transaction.
	* @return ITransactionStatus
	* @throws TransactionException
	*/
	ITransactionStatus getTransaction(ITransactionDefinition definition) throws TransactionException;

	/**
	 * Commite une transaction
	 * @param status
	 * @throws TransactionException
	 */
	void commit(ITransactionStatus status) throws TransactionException;

	/**
	 * Annule (rollback) une transaction.
	 * @param status
	 * @throws TransactionException
	 */
	void rollback(ITransactionStatus status) throws TransactionException;
}
