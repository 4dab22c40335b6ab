// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// error of the persistence service.
package ma.co.omnidata.framework.services.dao;

public class PersistenceException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message names the class that failed and the code: "Classe : message (code)".
	 */
	public PersistenceException(Class source, String message, int code) {
		super((source == null ? "" : source.getName() + " : ") + message + " (" + code + ")");
	}
}
