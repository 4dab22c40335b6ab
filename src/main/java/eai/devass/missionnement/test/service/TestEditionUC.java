/*
 * Integration test that asks the remote edition service for the instruction-letter PDF of mission
 * id "4424". It looks up the service through the inherited rmiTools broker. An error message in
 * the result fails the test with its code and label. A returned PDF is written to a fixed path on
 * the C: drive and opened with the Windows default file handler. Any exception prints its stack
 * trace and fails the test.
 */
package eai.devass.missionnement.test.service;

import eai.devass.missionnement.services.pub.IServiceEdition;
import eai.devass.missionnement.test.TestService;
import eai.devass.missionnement.valueobjects.edition.EditionLIVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import junit.framework.TestCase;

import org.junit.Test;

public class TestEditionUC extends TestService {

	@Test
	public void testRechercherMission() {
		try {
			EditionLIVO editionLIVO = new EditionLIVO();

			// We get the service using the RMi interface
			IServiceEdition bi = (IServiceEdition) rmiTools.callService(IServiceEdition.class, "edition", "172.22.25.82:1133");
			editionLIVO.setIdMission("4424");

			result = bi.editerLettreInstruction(editionLIVO, "1");

			if (result.hasErrorMessages()) {

				TestCase.fail((getMessageErreur(result).getCodeMessage() + ":" + getMessageErreur(result).getLibelleMessage()));

			} else {

				EditionLIVO voRes = (EditionLIVO) result.getValueObject();
				String edition = "edition2";
				

				if (voRes != null && voRes.getPdfBytes() != null) {

					byte[] pdfByte = (byte[]) voRes.getPdfBytes();

					// edition is set to "edition2" just above, so this branch always runs when PDF
					// bytes are returned.
					if (edition.equals("edition2")) {

						OutputStream out = new FileOutputStream("C:\\out.pdf");
						out.write(pdfByte);
						out.flush();
						out.close();
						if (new File("C:\\out.pdf").exists()) {
							Process p = Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler c:\\out.pdf");
							// Blocks until the launched rundll32 process exits.
							p.waitFor();
						} else {
							System.out.println("File is not exists");
						}

					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			// We fail the test if an exception has occurred
			TestCase.fail(e.getMessage());
		}
	}

}
