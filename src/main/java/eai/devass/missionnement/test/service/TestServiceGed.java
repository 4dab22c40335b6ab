/*
 * Posts a hand-built XML request carrying ten index name/value pairs to an HTTP endpoint, then
 * prints both the request and the returned text. The request body is sent by writing to the
 * connection's output stream. That writer is closed before getInputStream() reads the reply. IO
 * failures are only printed, so the test passes even when the call fails.
 */
package eai.devass.missionnement.test.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.junit.Test;

public class TestServiceGed {

	@Test
	public void idoc() {
		try {
			String sXML = "";
			URL url = new URL("http://203.0.113.20:9085/idoc-automobile/IdocSinAuto");
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			// Output must be enabled before getOutputStream() is called. With output enabled and
			// no method set, HttpURLConnection sends the body as a POST.
			connection.setDoOutput(true);
			OutputStreamWriter out = new OutputStreamWriter(connection
					.getOutputStream());
			// NbrIdx is 10, matching the RefIdx1..RefIdx10 and ValIdx1..ValIdx10 pairs appended
			// below. Several values are a single space rather than an empty element.
			sXML = "<?xml version='1.0' encoding='UTF-8'?>"
					+ "<SinGed>"
					+ "<Query>"
					+ "<Env>DY</Env>"
					+ "<App>AT</App>"
					+ "<TypOper>"+"INS"+"</TypOper>"
					+ "<NbrIdx>10</NbrIdx>";
					sXML = sXML + "<RefDoc>"+ "0606030001"+ "</RefDoc>"
					+ "<RefIdx1>"+ "DOSSIN"+ "</RefIdx1>"
					+ "<ValIdx1>"+ "22102072009002822"+ "</ValIdx1>"
					+ "<RefIdx2>"+ "CODVCT"+ "</RefIdx2>"
					+ "<ValIdx2>"+ "JEAN DUPONT"+ "</ValIdx2>"
					+ "<RefIdx3>"+ "CODASS"+ "</RefIdx3>"
					+ "<ValIdx3>"+ "SOCIETE EXEMPLE"+ "</ValIdx3>"
					+ "<RefIdx4>"+ "CODDRO"+ "</RefIdx4>"
					+ "<ValIdx4>"+ " "+ "</ValIdx4>"
					+ "<RefIdx5>"+ "CODDOC"+ "</RefIdx5>"
					+ "<ValIdx5>"+ "45"+ "</ValIdx5>"
					+ "<RefIdx6>"+ "CODPRR"+ "</RefIdx6>"
					+ "<ValIdx6>"+ " "+ "</ValIdx6>"
					+ "<RefIdx7>"+ "CODTBN"+ "</RefIdx7>"
					+ "<ValIdx7>"+ " "+ "</ValIdx7>"
					+ "<RefIdx8>"+ "CODEME"+ "</RefIdx8>"
					+ "<ValIdx8>"+ "Gestionnaire Sinistre AT"+ "</ValIdx8>"
					+ "<RefIdx9>"+ "DATARR"+ "</RefIdx9>"
					+ "<ValIdx9>"+ " "+ "</ValIdx9>"
					+ "<RefIdx10>"+ "SEQDOS"+ "</RefIdx10>"
					+ "<ValIdx10>"+ "19900"+ "</ValIdx10>"
					+ "</Query>"
					+ "</SinGed>";
			System.out.println("Appel : "+sXML);
			out.write(sXML);
			// Closing the writer flushes the body before the response is requested.
			out.close();
			BufferedReader in = new BufferedReader(new InputStreamReader(connection
					.getInputStream()));
			String ligne = null;
			StringBuffer retour = new StringBuffer();
			// Each line is re-appended with "\n", so the printed reply uses newline endings
			// whatever the server sent.
			while ((ligne = in.readLine()) != null){
				retour.append(ligne).append("\n");
			}
			System.out.println("Retour  : "+retour);
			in.close();
			
		}catch (MalformedURLException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
	}

}
