// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// an error message: a code and its values.
package ma.co.omnidata.framework.services.businessInterface.impl;

public class ErrorMessageItem extends MessageItem {

	private static final long serialVersionUID = 1L;

	public ErrorMessageItem(String codeMessage, Object... values) {
		super(codeMessage, values);
	}
}
