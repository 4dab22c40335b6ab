// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// marker of the value objects handed to the facade and sent over RMI.
package ma.co.omnidata.framework.services.businessInterface;

import java.io.Serializable;

public interface IValueObject extends Serializable {
}
