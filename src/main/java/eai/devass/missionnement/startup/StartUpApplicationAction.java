/*
 * Bootstraps the web application when the container initialises this Struts servlet. init copies
 * two switches from the resource bundle into the Config object, builds a Spring context from XML
 * files chosen by the RMI switch, and stores its services bean in ServicesFactory. It then runs
 * framework, validation, component and Velocity setup, and hands over to Struts' own init last.
 */
package eai.devass.missionnement.startup;

import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.Config;

import java.util.HashMap;
import java.util.Properties;

import javax.servlet.ServletException;

import ma.co.omnidata.framework.services.core.FrameworkConfig;
import ma.co.omnidata.framework.services.core.IServices;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.ihm.commun.ComponentSettingFactory;
import ma.co.omnidata.framework.services.validation.impl.ValidationUnitaireInit;

import org.apache.struts.action.ActionServlet;
import org.apache.velocity.app.Velocity;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class StartUpApplicationAction extends ActionServlet {

    protected Config configApp = Config.getInstance();

    /**
     * Initialise
     *
     * @throws ServletException
     */
    @Override
    public void init() throws ServletException {
        // Any exception in these steps is printed and rethrown as a ServletException, so the
        // servlet does not start when part of this setup did not complete.
        try {
            System.out.println("Starting up the application Gestion Prestataire;. -> Begin");
            BundleTools bundleTools = BundleTools.getInstance();
            String rmiMode = bundleTools.getDefaultMessage("application.mode.rmi");
            String eaiAuthMode = bundleTools.getDefaultMessage("application.eai.auth");
            // getRealPath returns null when the container cannot map the path onto the file
            // system, for example when the application runs from an unexpanded archive, and that
            // null would then be stored as the edition path.
            String editionPath = getServletContext().getRealPath("/edition");
            configApp.setEditionPath(editionPath);
            // Only the exact, case-sensitive text true turns a mode on, so TRUE, yes or a blank
            // value all leave it off. If the bundle returns null, equals throws, and the catch
            // turns that into a startup failure.
            if (rmiMode.equals("true")) {
                configApp.setRmiMode(true);
            } else {
                configApp.setRmiMode(false);
            }
            if (eaiAuthMode.equals("true")) {
                configApp.setEaiAuthMode(true);
            } else {
                configApp.setEaiAuthMode(false);
            }
            // Worked example: with RMI mode off, the builder ends as
            // services.xml,dataBaseServices.xml,rmiServices.xml and the split gives three file
            // names. With it on, only services.xml remains, there is no comma, and a one-element
            // array is built instead.
            StringBuilder servicesString = new StringBuilder();
            servicesString.append("services.xml");
            /*
             * charger les fichier ressoerces.xml de la base de données si le
             * mode rmi est desactive
             */
            if (!configApp.isRmiMode()) {
                servicesString.append(",dataBaseServices.xml");
            }
            /*
             * charger le fichier rmiServices.xml si le mode rmi est desactive
             */
            if (!configApp.isRmiMode()) {
                servicesString.append(",rmiServices.xml");
            }
            String[] servicesFiles = null;
            if (servicesString.toString().contains(",")) {
                servicesFiles = servicesString.toString().split(",");
            } else {
                servicesFiles = new String[]{servicesString.toString()};
            }
            ApplicationContext applicationContext = new ClassPathXmlApplicationContext(
                    servicesFiles);
            IServices services = (IServices) applicationContext.getBean("services");
            // The Spring-built bean goes into the static field of ServicesFactory before the
            // framework, validation and component steps run, and the persistence lookup below
            // reads from that factory.
            ServicesFactory.services = services;
            FrameworkConfig config = new FrameworkConfig();
            config.init();
            ValidationUnitaireInit initValid = new ValidationUnitaireInit();
            initValid.initialiser();
            /*
             * Mapping
             */
            if (!configApp.isRmiMode()) {
                // The persistence service is requested only when RMI mode is off, the same case in
                // which the database service file was loaded into the context.
                System.out.println("##### Chargement mapping #####");
                IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
            }
            ComponentSettingFactory.getInstance().init();

            /**
             * Init velocity ClassPathResourceLoader
             */
            Properties p = new Properties();
            // The static Velocity engine is set to load templates from the classpath rather than
            // the file system, and Velocity.init must run before any template is merged.
            p.setProperty("resource.loader", "class");
            p.setProperty("class.resource.loader.class",
                    "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
            Velocity.init(p);
            // An empty map is placed in application scope under sessionsMap, shared by every
            // request of this web application.
            getServletContext().setAttribute("sessionsMap", new HashMap<String, String>());

            System.out.println("Starting up the application -> End");
        } catch (Exception e) {
            System.err.println("Starting up the application -> Erreur");
            e.printStackTrace();
            throw new ServletException("Starting up the application -> Erreur", e);
        }
        // Struts initialisation runs last, once the steps above have succeeded.
        super.init();
    }
}
