package eai.devass.missionnement.utils.mail;

import eai.devass.missionnement.utils.Fonctions;

import java.util.Map;

import ma.co.omnidata.framework.services.mail.MessageObjet;

import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import org.springframework.ui.velocity.VelocityEngineUtils;

/**
 * Mails whose body is a Velocity template of the classpath directory
 * eai/devass/missionnement/utils/mail/template, merged with a model.
 */
public class MailTools {

    private static final String PATH_TEMPLATE = "eai/devass/missionnement/utils/mail/template/";

    private static MailTools instance;

    private VelocityEngine velocityEngine;

    public static synchronized MailTools getInstance() {
        if (instance == null) {
            instance = new MailTools();
        }
        return instance;
    }

    private MailTools() {
        velocityEngine = new VelocityEngine();
        velocityEngine.setProperty(VelocityEngine.RESOURCE_LOADER, "class");
        velocityEngine.setProperty("class.resource.loader.class", ClasspathResourceLoader.class.getName());
        velocityEngine.init();
    }

    /**
     * Fills the body of the message with the template merged with the model, then sends it like
     * Fonctions.envoyerMail.
     */
    public void sendMail(MessageObjet msg, Map model, String template) throws Exception {
        String body = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, PATH_TEMPLATE + template, "UTF-8", model);
        msg.setBody(body);
        new Fonctions().envoyerMail(msg);
    }

}
