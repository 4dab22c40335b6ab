// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the kind of transaction asked for.
package ma.co.omnidata.framework.services.transaction;

public interface ITransactionDefinition {
}
