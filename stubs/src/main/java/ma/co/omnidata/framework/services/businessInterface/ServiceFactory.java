// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// finds the use case of an action in usecases.properties and gives it its converter.
package ma.co.omnidata.framework.services.businessInterface;

import java.lang.reflect.Modifier;
import java.util.Properties;

import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.FrameworkConfig;
import ma.co.omnidata.framework.services.securite.IActionSecurise;

public class ServiceFactory {

	/**
	 * A new use case for every call, since use cases keep the state of one run in their fields.
	 * The converter is the class named by the key "code.converter" if there is one, else the use
	 * case class name followed by "Converter" if that class exists; else the use case takes, when it
	 * runs, the converter named after its value object. An unknown code throws
	 * FWK.SECURITY.FWK.ACTION.INEXISTANTE.
	 */
	public static IFacadeServiceUseCase getInstance(IActionSecurise action) throws Exception {
		Properties useCases = FrameworkConfig.getUseCases();
		String className = useCases.getProperty(action.getActionId());
		if (className == null) {
			throw new Exception("FWK.SECURITY.FWK.ACTION.INEXISTANTE");
		}
		Class ucClass = loadClass(className.trim());
		if (ucClass == null || !FacadeServiceUseCase.class.isAssignableFrom(ucClass)
				|| Modifier.isAbstract(ucClass.getModifiers())) {
			throw new Exception("FWK.SECURITY.FWK.ACTION.INEXISTANTE");
		}
		FacadeServiceUseCase useCase = (FacadeServiceUseCase) ucClass.newInstance();
		String converterName = useCases.getProperty(action.getActionId() + ".converter");
		ValueObjectConverterAbst converter = FacadeServiceUseCase.newConverter(converterName != null ? converterName.trim()
				: ucClass.getName() + "Converter");
		if (converter != null) {
			useCase.setConverter(converter);
		}
		return useCase;
	}

	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
