package eai.devass.gestionprestataire.utils;

import com.thoughtworks.xstream.XStream;

import eai.devass.gestionprestataire.valueobjects.GlobalVO;
import eai.devass.missionnement.utils.serialisation.InvokeUseCasesTest;

/**
 * Sérialisation XStream des flux XML (objet <-> XML), au même format que les flux du missionnement :
 * racine "flux" (GlobalVO), objets du projet écrits champ par champ (XstreamGlobalConverter).
 */
public class SerialisationTools {

	private static final XStream XSTREAM = InvokeUseCasesTest.newXStream(GlobalVO.class);

	public static String objectToXml(Object object) throws Exception {
		return XSTREAM.toXML(object);
	}

	public static Object xmlToObject(String xml) throws Exception {
		return XSTREAM.fromXML(xml);
	}
}
