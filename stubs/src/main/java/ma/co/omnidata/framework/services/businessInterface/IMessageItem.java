// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// a message of a use case result: a code, its values and the label the caller fills in.
package ma.co.omnidata.framework.services.businessInterface;

import java.io.Serializable;

public interface IMessageItem extends Serializable {

	String getCodeMessage();

	String getLibelleMessage();

	Object[] getValues();
}
