// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the facade that runs a use case by its action code.
package ma.co.omnidata.framework.services.businessInterface;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.contexte.impl.ContexteManagerImpl;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.securite.IUtilisateur;

import org.apache.log4j.Logger;

public class OMNIFacade {

	private static final Logger logger = Logger.getLogger("omnidata");

	/**
	 * Runs the use case of action.getActionId() on the value object. params is handed to the use
	 * case as given (callers put the application user in it under "user"). A failure, an unknown
	 * code included, comes back as a result holding one ErrorMessageItem; nothing is thrown.
	 */
	public IResult invokeService(IUtilisateur utilisateur, IActionSecurise action, IValueObject valueObject,
			HashMap params) throws Exception {
		try {
			if (!ServiceAutorisationAcces.check(action, utilisateur)) {
				throw new Exception("FWK.SECURITY.FWK.ACTION.NOTALLOWED");
			}
			IFacadeServiceUseCase useCase = ServiceFactory.getInstance(action);
			return useCase.executer(valueObject, params);
		} catch (Exception e) {
			logger.error("action " + (action == null ? null : action.getActionId()), e);
			Result result = new Result();
			result.addMessageItem(ErrorMessageItem.of(e));
			return result;
		} finally {
			ContexteManagerImpl.getInstance().resetUserContext();
		}
	}
}
