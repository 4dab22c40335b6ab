// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// an error message: a code and its values.
package ma.co.omnidata.framework.services.businessInterface.impl;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;

public class ErrorMessageItem extends MessageItem {

	private static final long serialVersionUID = 1L;

	public ErrorMessageItem(String codeMessage, Object... values) {
		super(codeMessage, values);
	}

	/** The message of a failure: its code, and the values of a ValidationException. */
	public static ErrorMessageItem of(Exception e) {
		return new ErrorMessageItem(e.getMessage() != null ? e.getMessage() : e.toString(),
				e instanceof ValidationException ? ((ValidationException) e).getValues() : null);
	}
}
