// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// a transaction in progress.
package ma.co.omnidata.framework.services.transaction;

public interface ITransactionStatus {

	Object getCurrentTransaction();
}
