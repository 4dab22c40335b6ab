// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// common part of the error and information messages of a result.
package ma.co.omnidata.framework.services.businessInterface.impl;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;

public abstract class MessageItem implements IMessageItem {

	private static final long serialVersionUID = 1L;

	private String codeMessage;
	private String libelleMessage;
	private Object[] values;

	protected MessageItem(String codeMessage, Object[] values) {
		this.codeMessage = codeMessage;
		this.values = values;
	}

	public String getCodeMessage() {
		return codeMessage;
	}

	public String getLibelleMessage() {
		return libelleMessage;
	}

	/**
	 * The label is filled by the caller from the message bundles, the framework leaves it empty.
	 */
	public void setLibelleMessage(String libelleMessage) {
		this.libelleMessage = libelleMessage;
	}

	public Object[] getValues() {
		return values;
	}
}
