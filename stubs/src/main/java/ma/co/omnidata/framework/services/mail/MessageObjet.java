// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// a mail to send: recipients, subject and body.
package ma.co.omnidata.framework.services.mail;

import java.io.Serializable;
import java.util.Vector;

public class MessageObjet implements Serializable {

	private static final long serialVersionUID = 1L;

	private Vector destinataires;
	private String objet;
	private String body;

	public Vector getDestinataires() {
		return destinataires;
	}

	public void setDestinataires(Vector destinataires) {
		this.destinataires = destinataires;
	}

	public String getObjet() {
		return objet;
	}

	public void setObjet(String objet) {
		this.objet = objet;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
