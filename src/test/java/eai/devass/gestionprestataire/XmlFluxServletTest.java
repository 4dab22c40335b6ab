/*
 * Runs GestionPrestatairesServlet in-process, without a container. post builds a request and a
 * response from JDK dynamic proxies, feeds the flux bytes as the request body and returns whatever
 * the servlet wrote. PrestataireGpTest.flux sends all its use cases through post. The test here
 * posts a hand-written flux and checks the XML answer as text.
 */
package eai.devass.gestionprestataire;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import eai.devass.gestionprestataire.servlet.GestionPrestatairesServlet;
import eai.devass.missionnement.JobTestBase;

/** A gestionprestataire use case run from an XML flux posted to /gestionPrestatairesService. */
public class XmlFluxServletTest extends JobTestBase {

	/** Posts the flux as TestServlet does (raw bytes, application/octet-stream) and answers the response body. */
	static String post(String flux) throws Exception {
		// The flux is encoded as UTF-8, so accented text reaches the servlet as UTF-8 bytes.
		final ByteArrayInputStream body = new ByteArrayInputStream(flux.getBytes("UTF-8"));
		// read() hands out one byte at a time and returns -1 once the bytes are used up, which is
		// also when isFinished turns true. isReady is always true, so reading never waits.
		final ServletInputStream in = new ServletInputStream() {
			public int read() {
				return body.read();
			}

			public boolean isFinished() {
				return body.available() == 0;
			}

			public boolean isReady() {
				return true;
			}

			public void setReadListener(ReadListener listener) {
			}
		};
		// The request proxy answers "POST" for getMethod, application/octet-stream for
		// getContentType and the body stream for getInputStream. Every other request method,
		// headers and parameters included, returns null.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(XmlFluxServletTest.class.getClassLoader(),
				new Class[] { HttpServletRequest.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("getMethod")) {
							return "POST";
						}
						if (method.getName().equals("getContentType")) {
							return "application/octet-stream";
						}
						return method.getName().equals("getInputStream") ? in : null;
					}
				});
		// The response proxy answers getWriter with a PrintWriter writing straight into one shared
		// StringWriter, so text written through this or any later getWriter call ends up in out.
		// All other response methods return null and record nothing.
		final StringWriter out = new StringWriter();
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(XmlFluxServletTest.class.getClassLoader(),
				new Class[] { HttpServletResponse.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return method.getName().equals("getWriter") ? new PrintWriter(out, true) : null;
					}
				});
		// The call runs synchronously, so out holds the whole answer once service returns.
		new GestionPrestatairesServlet().service(request, response);
		return out.toString();
	}

	@Test
	public void branchesAreSearchedByLabel() throws Exception {
		// The flux searches for branches whose label matches "auto", as ADMINGP1 with profile 7,
		// asking for the first page of 10.
		String flux = "<flux>\n"
				+ "<entete>\n <fonction>ChercherBrancheUC</fonction>\n <codErreur/>\n <libErreur/>\n</entete>\n"
				+ "<object class=\"eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO\">\n"
				+ " <libelle>auto</libelle>\n <sopString></sopString>\n</object>\n"
				+ "<user>\n <codeUser>ADMINGP1</codeUser>\n <nomUser>CHRAIBI</nomUser>\n"
				+ " <refProfils><profil><code>7</code></profil></refProfils>\n</user>\n"
				+ "<pager>\n <numPage>1</numPage>\n <pageSize>10</pageSize>\n</pager>\n"
				+ "</flux>\n";
		String reponse = post(flux);
		// The answer must contain the result list key, the Automobile branch and the SOP C branch,
		// and must not contain Santé.
		assertTrue(reponse, reponse.contains("<string>listBranchesResultatRechercheVO</string>"));
		assertTrue(reponse, reponse.contains("<libelle>Automobile</libelle>"));
		assertTrue(reponse, reponse.contains("<libelle>SOP C (hors service)</libelle>"));
		assertFalse(reponse, reponse.contains("Santé"));
		// The (?s) flag lets .* span lines, so a non-empty codErreur element anywhere in the
		// answer fails the check.
		assertFalse(reponse, reponse.matches("(?s).*<codErreur>[^<]+</codErreur>.*"));
	}
}
