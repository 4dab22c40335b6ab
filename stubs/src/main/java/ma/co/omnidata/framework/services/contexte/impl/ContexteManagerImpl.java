// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// values kept for the current user's call, one map per thread.
package ma.co.omnidata.framework.services.contexte.impl;

import java.util.HashMap;
import java.util.Map;

public class ContexteManagerImpl {

	private static final ContexteManagerImpl instance = new ContexteManagerImpl();

	private final ThreadLocal<Map<String, Object>> contexte = new ThreadLocal<Map<String, Object>>() {
		protected Map<String, Object> initialValue() {
			return new HashMap<String, Object>();
		}
	};

	public static ContexteManagerImpl getInstance() {
		return instance;
	}

	public void registerUserContext(String key, Object value) {
		contexte.get().put(key, value);
	}

	public Object getContextUser(String key) {
		return contexte.get().get(key);
	}

	public void resetUserContext() {
		contexte.remove();
	}
}
