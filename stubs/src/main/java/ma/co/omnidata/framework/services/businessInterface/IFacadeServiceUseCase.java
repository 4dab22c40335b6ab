// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// a use case as the facade runs it.
package ma.co.omnidata.framework.services.businessInterface;

import java.util.HashMap;

public interface IFacadeServiceUseCase {

	IResult executer(IValueObject valueObject, HashMap params) throws Exception;
}
