/*
 * Manual client harness started from main: it reads a local XML file into memory, posts it as an
 * octet-stream body to a servlet on localhost, then opens the response stream without reading it.
 * testObjectToXml, not called from main, serializes an empty GlobalVO to XML and prints the
 * result.
 */
package eai.devass.gestionprestataire.test.servlet;

import eai.devass.gestionprestataire.utils.SerialisationTools;
import eai.devass.gestionprestataire.valueobjects.GlobalVO;
import eai.devass.gestionprestataire.valueobjects.ResultVO;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class TestServlet {
	public static void main(String[] args) {
		TestServlet servletUC = new TestServlet();
		servletUC.testCreateEntite();

	}

	public void testCreateEntite() {
		try {

			String urlServlet = "http://localhost:8080/MISSIONNEMENTPRESTATAIRE/gestionPrestatairesService";
			URL url = new URL(urlServlet);
			URLConnection conservlet = url.openConnection();
			conservlet.setDoInput(true);
			conservlet.setDoOutput(true);
			conservlet.setUseCaches(true);
			conservlet.setDefaultUseCaches(true);
			conservlet.setRequestProperty("Content-Type", "application/octet-stream");

			// The path is relative, so it resolves against the working directory. Both this reader
			// and getBytes below use the platform default charset.
			InputStream in = new FileInputStream("testCreationBranche.xml");
			InputStreamReader inRead = new InputStreamReader(in);
			BufferedReader reader = new BufferedReader(inRead);

			StringBuilder sb = new StringBuilder();
			String line = null;
			try {
				while ((line = reader.readLine()) != null) {
					// A \n is appended to every line, so CRLF files are sent with LF endings, and
					// a file that ends without a newline still gets one.
					sb.append(line + "\n");
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				reader.close();
			}
			DataOutputStream out = new DataOutputStream(conservlet.getOutputStream());
			String z = sb.toString();

			out.write(z.getBytes());
			out.flush();
			// Requesting the input stream is what completes the exchange and reads the response
			// status; the body itself is discarded.
			BufferedInputStream bis = new BufferedInputStream(conservlet.getInputStream());
			out.close();
			bis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void testObjectToXml(){
		GlobalVO globalVO = new GlobalVO();
		ResultVO resultVO = new ResultVO();
		try {
			String xml =SerialisationTools.objectToXml(globalVO);
			System.out.println(xml);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
}
