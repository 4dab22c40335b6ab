// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// error of a transaction.
package ma.co.omnidata.framework.services.transaction;

public class TransactionException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String FWK_TRANSACTION_INEXISTANTE_FOR_COMMIT = "FWK.TRANSACTION.INEXISTANTE.FOR.COMMIT";

	public static final String FWK_TRANSACTION_INEXISTANTE_FOR_ROLLBACK = "FWK.TRANSACTION.INEXISTANTE.FOR.ROLLBACK";

	public TransactionException(String code) {
		super(code);
	}

	public TransactionException(Throwable cause) {
		super(cause == null ? null : cause.getMessage(), cause);
	}
}
