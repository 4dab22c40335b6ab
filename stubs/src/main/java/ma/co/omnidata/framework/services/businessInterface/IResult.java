// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the answer of the facade: the value object built by the converter and the messages.
package ma.co.omnidata.framework.services.businessInterface;

import java.io.Serializable;
import java.util.List;

public interface IResult extends Serializable {

	void addMessageItem(IMessageItem item);

	List getMessagesItem();

	boolean hasMessages();

	boolean hasErrorMessages();

	Object getValueObject();

	void setValueObject(Object valueObject);
}
