/*
 * Builds a sample GlobalVO (a header plus a ResultVO holding a prestataire with two identity
 * documents and a list of two missions), turns it into XML with XStream and prints it to stderr.
 * It is a manual check run from main.
 */
package eai.devass.missionnement.test;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import eai.devass.missionnement.utils.serialisation.XstreamGlobalConverter;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.parametrage.DocumentIdentifiantVO;
import eai.devass.missionnement.valueobjects.parametrage.DocumentIdentitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.serialisation.Entete;
import eai.devass.missionnement.valueobjects.serialisation.GlobalVO;
import eai.devass.missionnement.valueobjects.serialisation.ResultVO;

import java.util.ArrayList;
import java.util.List;

public class TestXstream {

	public static void main(String[] args) {
		serialisation();
	}

	/**
	 * Serialisation d'un prestataire
	 */
	@SuppressWarnings("unchecked")
	private static void serialisation() {
		// DomDriver parses through the JDK DOM; the project converter is registered before any
		// object is written.
		XStream xStream = new XStream(new DomDriver());
		xStream.registerConverter(new XstreamGlobalConverter());
		PrestataireVO prestataireVO = new PrestataireVO();
		prestataireVO.setCode("code");
		prestataireVO.setNomRaisonSocial("prest1");
		
		List<DocumentIdentitePrestataireVO> list = new ArrayList<DocumentIdentitePrestataireVO>();
		DocumentIdentitePrestataireVO documentIdentitePrestataireVO1 = new DocumentIdentitePrestataireVO();
		documentIdentitePrestataireVO1.setId("code");
		documentIdentitePrestataireVO1.setNumeroDocument("E44443");
		documentIdentitePrestataireVO1.setRefDocument(new DocumentIdentifiantVO("EZZZ"));
		// Both documents point back to prestataireVO, which also holds them through
		// setRefDocumentIdentite, so the object graph has a cycle.
		documentIdentitePrestataireVO1.setRefPrestataire(prestataireVO);
		list.add(documentIdentitePrestataireVO1);

		DocumentIdentitePrestataireVO documentIdentitePrestataireVO2 = new DocumentIdentitePrestataireVO();
		documentIdentitePrestataireVO2.setId("code2");
		documentIdentitePrestataireVO2.setNumeroDocument("E4446");
		documentIdentitePrestataireVO2.setRefDocument(new DocumentIdentifiantVO("EZZZ"));
		documentIdentitePrestataireVO2.setRefPrestataire(prestataireVO);
		
		list.add(documentIdentitePrestataireVO2);
		prestataireVO.setRefDocumentIdentite(list);
		
		ResultVO resultVO = new ResultVO();
		resultVO.addElement("prestataire", prestataireVO);
		
		GlobalVO globalVO = new GlobalVO();
		Entete entete = new Entete();
		entete.setFonction("500");
		entete.setCodErreur("1.111.1111");
		entete.setLibErreur("OK");
		globalVO.setEntete(entete);
		globalVO.setObject(resultVO );
		
		// The mission list is added after resultVO is attached to globalVO; toXML runs last, so it
		// writes whatever resultVO holds at that moment.
		List<MissionVO> listMission = new ArrayList<MissionVO>();
		MissionVO missionVO1 = new MissionVO();
		missionVO1.setId("909999");
		missionVO1.setCodeGarantie("4");
		listMission.add(missionVO1);
		
		MissionVO missionVO2 = new MissionVO();
		missionVO2.setId("22222");
		missionVO2.setCodeGarantie("4");
		listMission.add(missionVO2);
		resultVO.addElement("listMisftftf", listMission);
		// Aliases must be registered before toXML; the root becomes "flux" and the header
		// "entete", while classes without an alias keep their fully qualified names as element
		// names.
		xStream.alias("flux", GlobalVO.class);
		xStream.alias("entete", Entete.class);
		
		
		String fluxPrestataire = xStream.toXML(globalVO);
		System.err.println(fluxPrestataire);
	}
}
