// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the application log.
package ma.co.omnidata.framework.services.log;

public interface ILog {

	void info(String message);

	void error(String message, Throwable throwable);
}
