package eai.devass.missionnement.utils;

import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import ma.co.omnidata.framework.services.mail.MessageObjet;

/**
 * Helpers: mail sending and simple checks.
 */
public class Fonctions {

    private static final String SMTP_HOST = "mail.smtp.host";
    private static final String SMTP_PORT = "mail.smtp.port";
    private static final String EXPEDITEUR = "mail.expediteur";

    /**
     * Sends the message as plain text to each recipient through the SMTP server of the settings
     * (mail.smtp.host, mail.smtp.port), from the address mail.expediteur.
     */
    public void envoyerMail(MessageObjet msg) throws Exception {
        BundleTools bundleTools = BundleTools.getInstance();
        Properties properties = new Properties();
        properties.put(SMTP_HOST, bundleTools.getDefaultMessage(SMTP_HOST));
        properties.put(SMTP_PORT, bundleTools.getDefaultMessage(SMTP_PORT));
        Session session = Session.getInstance(properties);
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(bundleTools.getDefaultMessage(EXPEDITEUR)));
        for (Object destinataire : msg.getDestinataires()) {
            message.addRecipient(Message.RecipientType.TO, new InternetAddress((String) destinataire));
        }
        message.setSubject(msg.getObjet(), "UTF-8");
        message.setText(msg.getBody(), "UTF-8");
        Transport.send(message);
    }

    /**
     * True when the text reads as a decimal number.
     */
    public static boolean isDouble(String valeur) {
        try {
            Double.parseDouble(valeur);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the list is null or empty.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

}
