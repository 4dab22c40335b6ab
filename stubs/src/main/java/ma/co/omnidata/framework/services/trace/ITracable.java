// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// an object that gives a text for the trace of an action.
package ma.co.omnidata.framework.services.trace;

public interface ITracable {

	String getTraceInfo();
}
