// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// error of the check of a value object: the message is the message code, the values fill the
// label.
package ma.co.omnidata.framework.services.validation;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;

public class ValidationUnitaireException extends ValidationException {

	private static final long serialVersionUID = 1L;

	public ValidationUnitaireException(String code) {
		super(code);
	}

	public ValidationUnitaireException(String code, Object... values) {
		super(code, values);
	}
}
