// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the actions managed by the application: the use cases of usecases.properties and the rows of
// the functionality table HAB_FONCTIONNALITE.
package ma.co.omnidata.framework.services.securite.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ma.co.omnidata.framework.services.core.FrameworkConfig;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.securite.IAutorisationManager;

public class AutorisationManagerImpl implements IAutorisationManager {

	public IActionSecurise getAction(IActionSecurise action) throws Exception {
		if (action == null || action.getActionId() == null
				|| FrameworkConfig.getUseCases().getProperty(action.getActionId()) == null) {
			return null;
		}
		return action;
	}

	/**
	 * The rows of HAB_FONCTIONNALITE read as entities of the criteria's class.
	 */
	public List getActions(Object criteria) throws Exception {
		IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
		return new ArrayList((Collection) dao.executeSqlQuery("SELECT * FROM HAB_FONCTIONNALITE", criteria.getClass()));
	}
}
