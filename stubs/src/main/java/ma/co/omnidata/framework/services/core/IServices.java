// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the service register, the Spring bean "services".
package ma.co.omnidata.framework.services.core;

public interface IServices {

	Object getService(Class clazz);

	Object getService(String name);
}
