// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the application log, written through log4j (logger "omnidata").
package ma.co.omnidata.framework.services.log.impl;

import ma.co.omnidata.framework.services.log.ILog;

import org.apache.log4j.Logger;

public class Log4jLog implements ILog {

	private static final Logger logger = Logger.getLogger("omnidata");

	public void info(String message) {
		logger.info(message);
	}

	public void error(String message, Throwable throwable) {
		logger.error(message, throwable);
	}
}
