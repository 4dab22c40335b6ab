/*
 * Publishes ServiceGestionPrestataires on a free local port before the tests and builds a typed
 * JAX-WS client from its WSDL. The endpoint and client are static, shared by both tests and
 * stopped after the class. The first test adds, finds and modifies a provider over SOAP and then
 * reads the result back through the RMI search and facade consultation. The second test checks the
 * refusal messages that modifierPrestataire returns for a missing code or an unknown activity.
 */
package eai.devass.missionnement;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.net.URL;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import eai.devass.missionnement.services.pub.IServiceGestionPrestataire;
import eai.devass.missionnement.services.pub.IServices;
import eai.devass.missionnement.services.ws.GestionPrestataireWSVO;
import eai.devass.missionnement.services.ws.ServiceGestionPrestataires;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireDetailVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

/** The legacy application syncs providers over SOAP (ServiceGestionPrestataires published on localhost). */
public class SoapServiceTest extends JobTestBase {

	/**
	 * Must equal the targetNamespace of the published service; it builds both the client interface
	 * and the service and port QNames.
	 */
	private static final String NS = "http://ws.services.missionnement.devass.eai/";

	/** The client view of the published service. */
	@WebService(name = "ServiceGestionPrestataires", targetNamespace = NS)
	public interface GestionPrestatairesPort {
		/**
		 * Each operation answers a plain string ("true", "false", "ok" or an error text) instead
		 * of throwing.
		 */
		@WebMethod
		String isPrestataireExiste(GestionPrestataireWSVO vo);

		@WebMethod
		String ajouterPrestataire(GestionPrestataireWSVO vo);

		@WebMethod
		String modifierPrestataire(GestionPrestataireWSVO vo);
	}

	/**
	 * Shared by all tests; the endpoint is published once and stopped in stop().
	 */
	private static Endpoint endpoint;
	private static GestionPrestatairesPort port;

	@BeforeClass
	public static void publish() throws Exception {
		// Port 0 lets the system pick a free port. The socket is closed before publish so the
		// endpoint can bind to the same port.
		ServerSocket socket = new ServerSocket(0);
		String address = "http://localhost:" + socket.getLocalPort() + "/ServiceGestionPrestataires";
		socket.close();
		endpoint = Endpoint.publish(address, new ServiceGestionPrestataires());
		// The service and port names follow the JAX-WS defaults for ServiceGestionPrestataires:
		// the class name followed by Service and by Port.
		port = Service.create(new URL(address + "?wsdl"), new QName(NS, "ServiceGestionPrestatairesService"))
				.getPort(new QName(NS, "ServiceGestionPrestatairesPort"), GestionPrestatairesPort.class);
	}

	@AfterClass
	public static void stop() {
		// The endpoint is still null when publish failed before creating it.
		if (endpoint != null) {
			endpoint.stop();
		}
	}

	private static GestionPrestataireWSVO prestataire(String code, String domaine, String nom) {
		GestionPrestataireWSVO vo = new GestionPrestataireWSVO();
		vo.setCode(code);
		vo.setCodeDomaineActivite(domaine);
		vo.setNomRaisonSocial(nom);
		vo.setAdresse("12 rue des Orangers");
		return vo;
	}

	@Test
	public void aProviderIsAddedFoundAndModified() throws Exception {
		// A code that varies between runs, e.g. a nanoTime ending in 12345 gives W12345, so the
		// first existence check expects "false".
		String code = "W" + (System.nanoTime() % 100000);
		assertEquals("false", port.isPrestataireExiste(prestataire(code, "17", null)));
		assertEquals("ok", port.ajouterPrestataire(prestataire(code, "17", "Cabinet Atlas")));
		assertEquals("true", port.isPrestataireExiste(prestataire(code, "17", null)));
		// The modification moves the provider from domain 17 to domain 4 and renames it.
		assertEquals("ok", port.modifierPrestataire(prestataire(code, "4", "Cabinet Atlas Sud")));

		// read back by the provider search (344 over RMI) and consultation (348): a provider without payment means
		List<PrestataireDetailVO> found = (List<PrestataireDetailVO>) ok(rmi(IServiceGestionPrestataire.class, IServices.GESTION_PRESTATAIRE)
				.chercherPrestataire(new PrestataireVO("M" + code), GESTIONNAIRE)).getValueObject();
		assertEquals("Cabinet Atlas Sud", found.get(0).getNomRaisonSocial());
		PrestataireDetailVO consulte = (PrestataireDetailVO) ok(invoke(new PrestataireVO("M" + code), "348", GESTIONNAIRE)).getValueObject();
		assertEquals("Cabinet Atlas Sud", consulte.getNomRaisonSocial());
		// After the move to domain 4, the consultation is expected to report activity 1.
		assertEquals("1", consulte.getIdActivite());
	}

	@Test
	public void aModificationWithoutCodeOrKnownActivityIsRefused() {
		// An empty code and domain 1 are each refused with an "erreur :" text, while domains 17
		// and 4 above are accepted.
		assertEquals("erreur : Code prestataire obligatoire", port.modifierPrestataire(prestataire("", "17", "X")));
		assertEquals("erreur : Activite obligatoire", port.modifierPrestataire(prestataire("W1", "1", "X")));
	}
}
