// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// settings of the screen components; the web screens are not part of this application.
package ma.co.omnidata.framework.services.ihm.commun;

import org.apache.log4j.Logger;

public class ComponentSettingFactory {

	private static final ComponentSettingFactory instance = new ComponentSettingFactory();

	public static ComponentSettingFactory getInstance() {
		return instance;
	}

	public void init() throws Exception {
		Logger.getLogger("omnidata").info("ComponentSettingFactory : aucun composant d'ecran a parametrer");
	}
}
