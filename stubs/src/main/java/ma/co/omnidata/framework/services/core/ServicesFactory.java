// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// static access to the service register set up at start.
package ma.co.omnidata.framework.services.core;

public class ServicesFactory {

	/**
	 * Set by the application once the Spring context is loaded (the "services" bean also sets
	 * itself here while the context starts).
	 */
	public static IServices services;

	public static Object getService(Class clazz) {
		return register().getService(clazz);
	}

	public static Object getService(String name) {
		return register().getService(name);
	}

	private static IServices register() {
		if (services == null) {
			throw new IllegalStateException("ServicesFactory.services n'est pas initialise");
		}
		return services;
	}
}
