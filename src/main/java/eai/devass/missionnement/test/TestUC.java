/*
 * Base class for use-case unit tests. Before each test, initConfig builds a Spring context once
 * and stores its "services" bean in ServicesFactory.services, choosing the XML files by the
 * application.mode.rmi bundle key. invokeBusiness then sends a value object, an action and a
 * parameter map either to a remote facade over RMI or to a local OMNIFacade, as that mode decides.
 * Tests store the outcome in result, and tearDown fails the test with the first error message
 * found there.
 */
package eai.devass.missionnement.test;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.services.pub.IServicesMissionnementFacade;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.Config;
import eai.devass.missionnement.utils.RmiTools;
import eai.devass.missionnement.utils.Tools;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;
import ma.co.omnidata.framework.services.core.FrameworkConfig;
import ma.co.omnidata.framework.services.core.IServices;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.validation.impl.ValidationUnitaireInit;

import org.junit.After;
import org.junit.Before;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * TestUC : le parent des tests unitaires.
 * 
 */
public abstract class TestUC implements IUseCase {

	/**
	 * Set by subclasses after a call; tearDown checks it after each test, and null skips the
	 * check.
	 */
	protected IResult result = null;
	protected static final String TEST_HOST = "203.0.113.204:1133";
	
	/**
	 * Shared singleton: initConfig writes the RMI mode and invokeBusiness reads it, so initConfig
	 * must run first, as setUp ensures.
	 */
	protected static Config config = Config.getInstance();
	protected static RmiTools rmiTools = RmiTools.getInstance();
	/**
	 * Methode d'initialisation de contexte OMNI
	 */
	public static void initConfig() {
		try {
			// Once services are loaded, later calls return at once; a failed load resets this to
			// null so the next setUp retries.
			if (ServicesFactory.services != null)
				return;

			String rmiMode = BundleTools.getInstance().getDefaultMessage("application.mode.rmi");

			// Only the exact value "true" selects RMI mode; any other value means local mode.
			if (rmiMode.equals("true")) {
				config.setRmiMode(true);
			} else {
				config.setRmiMode(false);
			}

			// RMI mode loads only services.xml; local mode gives
			// "services.xml,dataBaseServices.xml,rmiServices.xml", which the split turns into
			// three files.
			StringBuilder servicesString = new StringBuilder();
			servicesString.append("services.xml");
			if (!config.isRmiMode()) {
				servicesString.append(",dataBaseServices.xml");
				servicesString.append(",rmiServices.xml");
			}
			
			String [] servicesFiles;
			if (servicesString.toString().contains(",")) {
				servicesFiles = servicesString.toString().split(",");
			} else {
				servicesFiles = new String[] {servicesString.toString()};
			}

			ApplicationContext applicationContext = new ClassPathXmlApplicationContext(servicesFiles);
			IServices services = (IServices) applicationContext.getBean("services");
			ServicesFactory.services = services;

			// This local shadows the static config field and is the framework configuration, not
			// Config.
			FrameworkConfig config = new FrameworkConfig();
			config.init();
			ValidationUnitaireInit initValid = new ValidationUnitaireInit() ;
			initValid.initialiser();
			System.out.println("##### Chargement mapping #####");
		} catch (Exception e) {
			ServicesFactory.services = null;
			e.printStackTrace();
		}
	}

	@Before
	public void setUp() throws Exception {
		initConfig();
	}

	@After
	public void tearDown() throws Exception {
		// Only the first error item is reported: its code goes to stderr, and its code plus label
		// become the failure text.
		if (result != null && result.hasErrorMessages()) {
			System.err.println(getMessageErreur(result).getCodeMessage());
			TestCase.fail(getMessageErreur(result).getCodeMessage() + " " + getMessageErreur(result).getLibelleMessage());
		}
	}

	/**
	 *
	 * Méthode d'invocation du business sans une ActionSecurise en paramètre les paramètres nécessaires seront ajoutés via une HashMap
	 * @param map
	 * @return : IResult
	 * @throws Exception
	 */
	protected static IResult invokeBusiness(HashMap map, IActionSecurise action) throws Exception {
		// This overload always uses the local facade with no user, whatever the RMI mode, and
		// passes a NatureMissionVO only to give the facade a value object.
		OMNIFacade facade = new OMNIFacade();
		//Call de la classe NatureMissionVO par défaut afin de pouvoir appeler
		//directement le service Facade, sans passer par ServiceFactory, para défaut on ajout
		//ca vo pour accéder au service.
		IValueObject vo = new NatureMissionVO();
		return facade.invokeService(null, action, vo, map);
	}

	/**
	* Methode d'invocation du business.
	* @param vo
	* @param map
	* @return
	* @throws Exception
	*/
	protected static IResult invokeBusiness(IValueObject vo, HashMap map, IActionSecurise action) throws Exception {
		
		Utilisateur utilisateur = Tools.getTestUser();
		// A null map is replaced so the local branch can add the user to it.
		if (map == null) {
			map = new HashMap();
		}
		
		if (config.isRmiMode()) {
			IServicesMissionnementFacade serviceMissionnement = null;
			BundleTools.getInstance().getDefaultMessage(TEST_HOST);
			// The remote facade gets the user only as its code argument; the map is sent without a
			// "user" entry.
			serviceMissionnement = (IServicesMissionnementFacade) rmiTools.callService(IServicesMissionnementFacade.class, "missionnementServices", TEST_HOST);
			return  serviceMissionnement.invokeService(vo, action, map, utilisateur.getCodeUser());
		} else {
			// Locally the user goes both into the map under "user" and as the facade's first
			// argument.
			map.put("user", utilisateur);
			OMNIFacade facade = new OMNIFacade();
			return facade.invokeService(utilisateur, action, vo, map);
		}
		

	}

	/**
	 * Returns the first ErrorMessageItem in message order, or null when the result holds no
	 * errors.
	 */
	protected ErrorMessageItem getMessageErreur(IResult result) {
		if (result.hasErrorMessages()) {
			List<MessageItem> list = result.getMessagesItem();
			for (MessageItem messageItem : list) {
				if (messageItem instanceof ErrorMessageItem) {
					return (ErrorMessageItem) messageItem;
				}
			}
		}
		return null;
	}

	/**
	 * Gated on any message, not just info ones, then returns the first InfoMessageItem or null.
	 */
	protected InfoMessageItem getMessageInfo(IResult result) {
		if (result.hasMessages()) {
			List<MessageItem> list = result.getMessagesItem();
			for (MessageItem messageItem : list) {
				if (messageItem instanceof InfoMessageItem) {
					return (InfoMessageItem) messageItem;
				}
			}
		}
		return null;
	}

	/**
	 * Uses standard Java serialization, so a non-Serializable object throws
	 * NotSerializableException; close flushes the stream before the bytes are read.
	 */
	public byte[] convertObjectToByteData(Object object) throws IOException {

		// Serialization of an object
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutput out = new ObjectOutputStream(bos);
		out.writeObject(object);
		out.close();

		// Get the bytes of the serialized object
		byte[] buf = bos.toByteArray();

		return buf;
	}

}
