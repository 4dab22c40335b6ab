// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the result of a use case: its value object and its messages, in the order they were added.
package ma.co.omnidata.framework.services.businessInterface.impl;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;

public class Result implements IResult {

	private static final long serialVersionUID = 1L;

	private List messagesItem = new ArrayList();
	private Object valueObject;

	public void addMessageItem(IMessageItem item) {
		messagesItem.add(item);
	}

	public List getMessagesItem() {
		return messagesItem;
	}

	public boolean hasMessages() {
		return !messagesItem.isEmpty();
	}

	public boolean hasErrorMessages() {
		for (Object item : messagesItem) {
			if (item instanceof ErrorMessageItem) {
				return true;
			}
		}
		return false;
	}

	public Object getValueObject() {
		return valueObject;
	}

	public void setValueObject(Object valueObject) {
		this.valueObject = valueObject;
	}
}
