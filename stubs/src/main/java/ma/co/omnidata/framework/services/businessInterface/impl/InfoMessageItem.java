// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// an information message: a code and its values.
package ma.co.omnidata.framework.services.businessInterface.impl;

public class InfoMessageItem extends MessageItem {

	private static final long serialVersionUID = 1L;

	public InfoMessageItem(String codeMessage, Object... values) {
		super(codeMessage, values);
	}
}
