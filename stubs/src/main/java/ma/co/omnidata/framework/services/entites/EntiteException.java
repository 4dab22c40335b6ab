// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// error of an entity manager.
package ma.co.omnidata.framework.services.entites;

public class EntiteException extends Exception {

	private static final long serialVersionUID = 1L;

	public EntiteException(String code, Throwable cause) {
		super(code, cause);
	}
}
