// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the framework configuration, here the register of use cases read from usecases.properties.
package ma.co.omnidata.framework.services.core;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class FrameworkConfig {

	private static final Logger logger = Logger.getLogger("omnidata");

	private static Properties useCases;

	/**
	 * Loads the register of use cases and logs the entries whose class is not found.
	 */
	public void init() throws Exception {
		Properties props = getUseCases();
		for (String key : props.stringPropertyNames()) {
			String className = props.getProperty(key).trim();
			try {
				Class.forName(className, false, FrameworkConfig.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				logger.warn("usecases.properties: " + key + "=" + className + " : classe introuvable");
			}
		}
		logger.info("usecases.properties: " + props.size() + " entrees");
	}

	/**
	 * The classpath file usecases.properties: action code (or simple class name) = use case class,
	 * and optionally code.converter = converter class. Read once.
	 */
	public static synchronized Properties getUseCases() throws Exception {
		if (useCases == null) {
			Properties props = new Properties();
			InputStream in = FrameworkConfig.class.getClassLoader().getResourceAsStream("usecases.properties");
			if (in == null) {
				throw new Exception("usecases.properties introuvable dans le classpath");
			}
			try {
				props.load(in);
			} finally {
				in.close();
			}
			useCases = props;
		}
		return useCases;
	}
}
