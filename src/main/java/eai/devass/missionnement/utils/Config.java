/*
 * Holds process-wide settings in static fields: an RMI mode flag (true by default), an EAI
 * authentication mode flag (false by default) and an edition path (null until set), each read and
 * written through static accessors. getInstance lazily creates one shared object under the class
 * lock, but every setting lives outside it.
 */
package eai.devass.missionnement.utils;

public class Config {

	private static Config instance = null;
	
	private static boolean rmiMode = true;
	private static boolean eaiAuthMode = false;
	private static String editionPath;

	private Config() {
		
	}

	public static final synchronized Config getInstance () {
		if (instance == null) {
			instance = new Config();
				
		}
		return instance;
	}

	public static boolean isRmiMode() {
		return rmiMode;
	}

	public static void setRmiMode(boolean isRmiMode) {
		Config.rmiMode = isRmiMode;
	}

	public static boolean isEaiAuthMode() {
		return eaiAuthMode;
	}

	public static void setEaiAuthMode(boolean isEaiAuthMode) {
		Config.eaiAuthMode = isEaiAuthMode;
	}
	
	public static String getEditionPath() {
		return editionPath;
	}

	public static void setEditionPath(String editionPath) {
		Config.editionPath = editionPath;
	}

}
