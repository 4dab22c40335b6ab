// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// business error: the message is the message code, the values fill the label.
package ma.co.omnidata.framework.services.businessInterface;

public class ValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	private Object[] values;

	public ValidationException() {
	}

	public ValidationException(String code) {
		super(code);
	}

	public ValidationException(String code, Object... values) {
		super(code);
		this.values = values;
	}

	public ValidationException(String code, Throwable cause) {
		super(code, cause);
	}

	public Object[] getValues() {
		return values;
	}
}
