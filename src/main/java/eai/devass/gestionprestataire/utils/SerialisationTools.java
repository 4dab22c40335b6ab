package eai.devass.gestionprestataire.utils;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import eai.devass.gestionprestataire.valueobjects.GlobalVO;
import eai.devass.missionnement.utils.serialisation.XstreamGlobalConverter;
import eai.devass.missionnement.valueobjects.serialisation.Entete;

/**
 * Sérialisation XStream des flux XML (objet <-> XML), au même format que les flux du missionnement :
 * racine "flux" (GlobalVO), objets du projet écrits champ par champ (XstreamGlobalConverter).
 */
public class SerialisationTools {

	private static final XStream XSTREAM = creerXStream();

	private static XStream creerXStream() {
		XStream xStream = new XStream(new DomDriver());
		// Types autorisés à la désérialisation (en plus des types java de base) : ceux du projet.
		xStream.allowTypesByWildcard(new String[] { "eai.devass.**" });
		xStream.registerConverter(new XstreamGlobalConverter());
		xStream.alias("flux", GlobalVO.class);
		xStream.alias("entete", Entete.class);
		return xStream;
	}

	public static String objectToXml(Object object) throws Exception {
		return XSTREAM.toXML(object);
	}

	public static Object xmlToObject(String xml) throws Exception {
		return XSTREAM.fromXML(xml);
	}
}
