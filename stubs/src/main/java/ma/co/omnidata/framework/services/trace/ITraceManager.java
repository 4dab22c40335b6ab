// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the trace of the actions run by the users.
package ma.co.omnidata.framework.services.trace;

import ma.co.omnidata.framework.services.trace.impl.GenericActionTraceImpl;
import ma.co.omnidata.framework.services.trace.impl.GenericUtilisateurTraceImpl;

public interface ITraceManager {

	void traceInput(GenericUtilisateurTraceImpl utilisateur, GenericActionTraceImpl action, ITracable tracable);

	void traceOutput(ITracable tracable);

	void finTrace();
}
