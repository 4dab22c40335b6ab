// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the default kind of transaction.
package ma.co.omnidata.framework.services.transaction.impl;

import ma.co.omnidata.framework.services.transaction.ITransactionDefinition;

public class TransactionDefinitionImpl implements ITransactionDefinition {
}
