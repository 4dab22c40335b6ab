package eai.devass.missionnement;

import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;

import eai.devass.missionnement.services.ServicesMissionnementFacade;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.utils.Config;
import eai.devass.missionnement.utils.RmiTools;
import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Boots the program as its start does (TestUC.initConfig: settings, Spring contexts, database, framework,
 * RMI exports) and runs use cases through the facade for a user of the sign-in stand-in.
 */
public abstract class JobTestBase {

	protected static final String GESTIONNAIRE = "GEST0001";
	protected static final String PRESTATAIRE = "M0001";
	protected static final String HOTE = "localhost:1133";

	@BeforeClass
	public static void start() {
		TestUC.initConfig();
		Config.getInstance().setEditionPath(System.getProperty("basedir", ".") + "/src/main/webapp/edition");
	}

	protected static IResult invoke(IValueObject vo, String code, String user) throws Exception {
		return invoke(vo, code, new HashMap(), user);
	}

	protected static IResult invoke(IValueObject vo, String code, HashMap params, String user) throws Exception {
		return new ServicesMissionnementFacade().invokeService(vo, code, params, user);
	}

	/** The RMI service exported under the name (IServices) on the local registry. */
	protected static <T> T rmi(Class<T> type, String name) throws Exception {
		return (T) RmiTools.getInstance().callService(type, name, HOTE);
	}

	/** The result of a job that must succeed: no error message. */
	protected static IResult ok(IResult result) {
		assertFalse(errors(result), result.hasErrorMessages());
		return result;
	}

	protected static String errors(IResult result) {
		StringBuilder sb = new StringBuilder();
		for (Object o : (List) result.getMessagesItem()) {
			IMessageItem item = (IMessageItem) o;
			sb.append(item.getCodeMessage()).append(' ').append(item.getLibelleMessage()).append("; ");
		}
		return sb.toString();
	}

	/** Code of the first message of a result. */
	protected static String code(IResult result) {
		return ((IMessageItem) result.getMessagesItem().get(0)).getCodeMessage();
	}
}
