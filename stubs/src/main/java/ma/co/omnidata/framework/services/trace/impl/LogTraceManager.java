// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the trace of the actions, written to the log4j logger "omnidata.trace".
package ma.co.omnidata.framework.services.trace.impl;

import ma.co.omnidata.framework.services.trace.ITracable;
import ma.co.omnidata.framework.services.trace.ITraceManager;

import org.apache.log4j.Logger;

public class LogTraceManager implements ITraceManager {

	private static final Logger logger = Logger.getLogger("omnidata.trace");

	public void traceInput(GenericUtilisateurTraceImpl utilisateur, GenericActionTraceImpl action, ITracable tracable) {
		logger.info("entree : utilisateur " + utilisateur.getId() + " (" + utilisateur.getUniteOrgUser() + "), action "
				+ action.getActionId() + " " + action.getActionName() + " [" + action.getActionDescription() + "] : "
				+ tracable.getTraceInfo());
	}

	public void traceOutput(ITracable tracable) {
		logger.info("sortie : " + tracable.getTraceInfo());
	}

	public void finTrace() {
		logger.info("fin de trace");
	}
}
