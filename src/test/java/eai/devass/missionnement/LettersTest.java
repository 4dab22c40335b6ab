/*
 * Checks that the two letter services, reached over RMI, return real PDF documents for a fresh
 * mission and an error for an unknown one. `texte` turns the returned bytes into searchable text
 * so the tests can look for the mission number inside the page content.
 */
package eai.devass.missionnement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.junit.Test;

import eai.devass.missionnement.services.pub.IServiceEdition;
import eai.devass.missionnement.services.pub.IServices;
import eai.devass.missionnement.valueobjects.edition.EditionLIVO;
import eai.devass.missionnement.valueobjects.edition.EditionLPVO;
import ma.co.omnidata.framework.services.businessInterface.IResult;

/** The instruction letter (602) and the provider letter (603) of a mission, as PDF over RMI. */
public class LettersTest extends JobTestBase {

	@Test
	public void lettersOfAMissionAsPdfOverRmi() throws Exception {
		// A new mission made over RMI in state 1 is enough for both letters; it is not validated
		// first.
		IServiceEdition edition = rmi(IServiceEdition.class, IServices.EDITION);
		String idMission = MissionLifecycleTest.creerMission("M0001");

		EditionLIVO instruction = new EditionLIVO();
		instruction.setIdMission(idMission);
		String pdf = texte(((EditionLIVO) ok(edition.editerLettreInstruction(instruction, GESTIONNAIRE)).getValueObject()).getPdfBytes());
		assertTrue(pdf.startsWith("%PDF"));
		// The parentheses are PDF string-literal syntax, so this matches the text operator that
		// draws the mission number, which is only visible once its stream is inflated.
		assertTrue(pdf.contains("(Mission n\u00b0 " + idMission + ")"));

		EditionLPVO prestataire = new EditionLPVO();
		prestataire.setIdMission(idMission);
		pdf = texte(((EditionLPVO) ok(edition.editerLettrePrestataire(prestataire, GESTIONNAIRE)).getValueObject()).getPdfBytes());
		assertTrue(pdf.startsWith("%PDF"));
		assertTrue(pdf.contains("(Mission n\u00b0 " + idMission + ")"));

		// The same value object is reused with a numeric id that no mission has, so only the id
		// differs from the successful call.
		prestataire.setIdMission("999999999");
		IResult result = edition.editerLettrePrestataire(prestataire, GESTIONNAIRE);
		assertEquals("EXP_MISSION_NOT_FIND", code(result));
	}

	/** The PDF with its compressed streams inflated, read as Latin-1. */
	private static String texte(byte[] pdf) throws Exception {
		// Latin-1 maps each byte to exactly one char, so a match offset in the string is also a
		// valid offset into the byte array.
		String brut = new String(pdf, "ISO-8859-1");
		StringBuilder sb = new StringBuilder(brut);
		// Each stream keyword is followed by its data; the tail of "endstream" also matches, and
		// whatever follows is tried the same way.
		Matcher flux = Pattern.compile("stream\\r?\\n").matcher(brut);
		while (flux.find()) {
			Inflater inflater = new Inflater();
			// Inflation starts right after the keyword's line break and may run to the end of the
			// file; the decoder stops at the end of the zlib data.
			inflater.setInput(pdf, flux.end(), pdf.length - flux.end());
			// Only the first 64 KiB of each inflated stream is kept.
			byte[] tampon = new byte[65536];
			try {
				sb.append(new String(tampon, 0, inflater.inflate(tampon), "ISO-8859-1"));
			} catch (DataFormatException e) {
				// stream not compressed
			}
		}
		// Holds the raw file followed by every stream that inflated, so both the header and the
		// page text can be searched.
		return sb.toString();
	}
}
