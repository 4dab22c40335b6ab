/*
 * Static string and number helpers that extend the Commons Lang StringUtils, so callers reach both
 * sets through this one class. The null-tolerant converters turn null into an empty string or a
 * null Double. The numeric helpers read a comma as a decimal dot before they parse. The path
 * helpers split a web path at its last slash and rebuild it around the file name. isInteger builds
 * on isNumeric, and sommeStringValue builds on isNumeric and formatDouble. The remaining methods
 * turn HTML entities, decimals shown as fractions and framework result messages into text.
 */
package eai.devass.missionnement.test.service;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;

public class StringUtils extends org.apache.commons.lang.StringUtils {

	public final static String EMPTY_STRING = "";

	public final static String WEB_SEPARATOR = "/";
	public final static String URL_ENCODING = "iso-8859-1";

	/**
	 * DecimalFormat pattern with at least one integer digit and exactly two fraction digits, so
	 * 3.456 formats as 3.46.
	 */
	public final static String DECIMAL_FORMAT = "#0.00";

	public static String safe(String arg) {
		return arg != null ? arg : "";
	}

	public static String safe(Object arg) {
		// String.valueOf renders any object through its toString, and null becomes "" rather than
		// the text "null".
		return arg != null ? String.valueOf(arg) : "";
	}

	/**
	 * Concaténer des String avec un séparateur
	 * 
	 * @param separator
	 *            séparateur
	 * @param str
	 *            ...
	 * @return Une chaine de charactere concaténant les chaines avec le
	 *         séparateur
	 * */
	public static String concat(String separator, String... str) {
		StringBuilder stringBuilder = new StringBuilder();

		// limit is the index of the last element, so the separator only goes between elements:
		// concat("-", "a", null, "c") gives "a--c". At least one string is needed, because with
		// none limit is -1 and str[limit] throws ArrayIndexOutOfBoundsException.
		int limit = str.length - 1;
		for (int i = 0; i < limit; i++) {
			stringBuilder.append(StringUtils.safe(str[i])).append(separator);
		}

		// The last element is appended without safe(), so a null last element appears as the text
		// "null".
		stringBuilder.append(str[limit]);
		return stringBuilder.toString();
	}

	@Deprecated
	public static Double doubleValue(String val) {
		if (null == val || val.equals("")) {
			return null;
		}
		return Double.valueOf(val);
	}

	public static Double doubleValueWithComma(String val) {
		if (null == val || val.equals("")) {
			return null;
		}
		// Every comma becomes a dot, so "12,5" parses as 12.5. A value such as "1.234,5" becomes
		// "1.234.5" and throws NumberFormatException.
		return StringUtils.doubleValue(val.replace(",", "."));
	}

	public static String valueOf(Object obj) {
		if (obj == null)
			return "";
		return String.valueOf(obj);
	}

	public static String encoderCheminFichierPourWeb(String cheminWeb) {
		// For "/app/docs/a.pdf" the name is "a.pdf" and the context is "/app/docs". With no slash,
		// the name is empty and the context is the whole input, so "a.pdf" becomes "a.pdf/".
		String nomFicher = StringUtils.substringAfterLast(cheminWeb, WEB_SEPARATOR);
		nomFicher = StringUtils.encoderNomFichierPourWeb(nomFicher);

		String context = StringUtils.substringBeforeLast(cheminWeb, WEB_SEPARATOR);

		return context + WEB_SEPARATOR + nomFicher;
	}

	public static String encoderNomFichierPourWeb(String nomFichier) {
		// Le nom est renvoyé sans encodage
		return nomFichier;
	}

	public static List<String> encoderCheminsFichiersPourWeb(List<String> cheminsWeb) {

		// Builds a new list in input order and leaves the caller's list unchanged.
		List<String> cheminsEncodes = new ArrayList<String>();
		for (String chemin : cheminsWeb) {
			cheminsEncodes.add(StringUtils.encoderCheminFichierPourWeb(chemin));
		}

		return cheminsEncodes;
	}

	/**
	 * Arrondi a 2 chiffre apres virgule.
	 * 
	 * @param doub
	 *            une valeur en dauble.
	 * @return une valeur arrondi a 2 chiffre apres la virgule.
	 */
	public static String arrondiADeuxChiffreApresVerg(Double doub) {
		String nb = "";
		// The default-locale format keeps grouping and the locale's separators, so with a US
		// locale 1234.5 gives "1,234.50". Setting both digit limits to 2 forces exactly two
		// decimals.
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);
		df.setDecimalSeparatorAlwaysShown(true);
		if (doub != null) {
			nb = df.format(doub) + "";
		}
		return nb;
	}

	public static boolean isNumeric(String str) {

		if (str == null || "".equals(str)) {
			return false;
		}
		// A comma counts as the decimal dot, so "-3,5" is accepted, while "1.2.3" fails at its
		// second dot.
		str = str.replaceAll(",", ".");
		boolean dejaVu = false;
		for (int i = 0; i < str.length(); i++) {
			if ('.' == str.charAt(i) && dejaVu) {
				return false;
			} else {
				if ('.' == str.charAt(i)) {
					dejaVu = true;
				} else {
					// Any other character must be a digit, except a minus sign in first position.
					if (!(i == 0 && '-' == str.charAt(i)) && !Character.isDigit(str.charAt(i))) {
						return false;
					}
				}
			}
		}
		return true;
	}

	public static boolean isInteger(String str) {
		if (!isNumeric(str))
			return false;
		// A comma is read as a dot here. "3.00" counts as an integer and "3.5" does not.
		str = str.replace(',', '.');
		if (str.indexOf('.') > 0) {
			StringTokenizer tokenizer = new StringTokenizer(str, ".");
			// The first token is the integer part and is skipped. The second token holds the
			// fraction digits, which must parse to zero.
			tokenizer.nextElement();
			if (Integer.valueOf(tokenizer.nextToken()) != 0)
				return false;
		}

		return true;
	}

	public static int toInt(String str) {
		// Truncates at the first dot, so "12.9" gives 12. Commas are not converted here, so "12,9"
		// throws NumberFormatException.
		if (str.indexOf('.') > 0) {
			StringTokenizer tokenizer = new StringTokenizer(str, ".");
			return Integer.valueOf(tokenizer.nextToken());
		} else
			return Integer.valueOf(str);
	}

	public static boolean isEmpty(String st) {
		// Hides the Commons Lang isEmpty for calls made through this class. It also treats the
		// literal text "null" as empty, and it does not trim.
		return st == null || st.length() == 0 || "null".equals(st);
	}

	public static Double formatDouble(String val) {
		if (isEmpty(val)) {
			return null;
		} else {
			try {
				DecimalFormat formatter = new DecimalFormat(DECIMAL_FORMAT);
				// Formatting may use a comma as the decimal separator in some locales, so the text
				// is switched back to dots before it is parsed again. For example, "3,456" becomes
				// 3.456, then "3.46", then 3.46. Any parse failure returns null.
				val = formatter.format(Double.valueOf(val.replaceAll(",", ".")));
				return Double.valueOf(val.replaceAll(",", "."));
			} catch (Exception e) {
				return null;
			}
		}
	}

	public static String formatToDouble(Double val) {
		if (val == null) {
			// A null value gives "0". Otherwise the rounded Double is printed through
			// Double.toString, so 2 gives "2.0".
			return "0";
		} else {
			try {
				return String.valueOf(formatDouble(val));
			} catch (Exception e) {
				return null;
			}
		}
	}

	public static Double formatDouble(Double val) {
		if (val == null)
			return null;
		else {
			DecimalFormat formatter = new DecimalFormat(DECIMAL_FORMAT);
			// Rounds by formatting to two decimals and parsing back, for example 1.234 gives 1.23.
			// "#0.00" has no grouping, so only the decimal comma needs replacing.
			return Double.valueOf(formatter.format(val).replaceAll(",", "."));
		}
	}

	/**
	 * Ajout des valeur porter par un tableau sachant qu'un String est une
	 * somme. ex: (string1= 2), (string2=4) ==> resultats=6 .
	 * 
	 * @param avecFormatage
	 *            arrondir chaque valeur a 2 chiffres apres la virgule
	 * @param values
	 *            ...
	 * @return la somme des valeur porté par les String.
	 */
	public static Double sommeStringValue(boolean avecFormatage, String... values) {

		// A null array gives 0.0. Null elements and non-numeric elements are skipped, so ("2,5",
		// "abc", "4") sums to 6.5.
		if (values == null) {
			return 0.0;
		}

		Double total = 0.0;
		for (String value : values) {
			if (value != null) {
				value = value.replace(',', '.');
				if (StringUtils.isNumeric(value)) {
					if (avecFormatage)
						total += StringUtils.formatDouble(Double.valueOf(value));
					else
						total += Double.valueOf(value);
				}
			}
		}
		return total;
	}

	public static Double evaluateTxResp(String fraction) throws ParseException {

		if (fraction == null) {
			return 0.0;
		}

		Double d = null;

		if (fraction.indexOf('/') != -1) {

			if (fraction.contains("/")) {
				String numbers[] = fraction.split("/");
				// Only "a/b" with exactly two parts is evaluated. "1/2/3" leaves d null and ends
				// in a ParseException at offset 0.
				if (numbers.length == 2) {
					BigDecimal d1 = BigDecimal.valueOf(Double.valueOf(numbers[0]));
					BigDecimal d2 = BigDecimal.valueOf(Double.valueOf(numbers[1]));

					// A zero denominator returns 0 instead of dividing.
					if (d2.signum() == 0) {
						return 0D;
					}
					// DECIMAL128 limits the quotient to 34 digits, so a non-terminating result
					// such as 1/3 does not throw ArithmeticException.
					BigDecimal response = d1.divide(d2, MathContext.DECIMAL128);
					d = response.doubleValue();
				}
			} else {
				d = Double.valueOf(fraction);
			}
			if (d == null) {
				throw new ParseException(fraction, 0);
			}
			// A fraction is returned as a percentage: "1/4" gives 25.0.
			return d * 100;
		} else {
			// Text without a slash is parsed as it stands and is not scaled, so "25" gives 25.0.
			return Double.valueOf(fraction);
		}
	}

	public static boolean isTrue(Boolean val) {
		return val == null ? false : val.booleanValue();
	}

	public static String toFraction(String dSt, int factor) {
		if (isEmpty(dSt)) {
			return "";
		} else {
			double d = Double.valueOf(dSt);
			int ii = (int) d;
			// Whole values are returned without decimals, so "3.0" gives "3".
			if (ii == d) {
				return ii + "";
			}
			if (d < 0) {
				return 0 + "";
			}
			long l = (long) d;
			d -= l;
			// The starting error compares the fraction with 0/1. Each denominator from 2 to factor
			// that gives a strictly smaller error replaces the best one.
			double error = Math.abs(d);
			int bestDenominator = 1;
			for (int i = 2; i <= factor; i++) {
				double error2 = Math.abs(d - (double) Math.round(d * i) / i);
				if (error2 < error) {
					error = error2;
					bestDenominator = i;
				}
			}

			if (bestDenominator > 1) {
				// Only the fractional part is shown. For "2.75" with factor 4, the best
				// denominator moves from 2 to 3 to 4 (error 0), giving "3/4". If no denominator
				// beats 1, or factor is below 2, the result is "".
				return Math.round(d * bestDenominator) + "/" + bestDenominator;
			} else {
				return "";
			}
		}
	}

	/**
	 * Conversion de code HTML vers caractère classique
	 * 
	 * @param html
	 *            html à colvertir
	 * @return le code string converti.
	 */

	public static String htmlToString(String html) {
		// Turns <br> and <br /> into the platform line separator and converts only the listed
		// entities. Null input throws NullPointerException.
		return html.replaceAll("&nbsp;", " ").replaceAll("&quot;", "\"").replaceAll("&amp;", "&").replaceAll("&lt;", "<")
				.replaceAll("&gt;", ">").replaceAll("<br>", System.getProperty("line.separator")).replaceAll("&nbsp;", " ")
				.replaceAll("<br />", System.getProperty("line.separator")).replaceAll("&eacute;", "\u00e9").replaceAll("&ecirc;", "\u00ea")
				.replaceAll("&rsquo;", "'").replaceAll("&agrave;", "\u00e0").replaceAll("&deg;", "\u00b0").replaceAll("&egrave;", "\u00e8");

	}

	public static String stringToHtml(String html) {
		// "&" must be escaped first, or the entities added later would be escaped again (&nbsp;
		// would become &amp;nbsp;). Every space becomes &nbsp;.
		return html.replaceAll("&", "&amp;").replaceAll(" ", "&nbsp;").replaceAll("\"", "&quot;").replaceAll("<", "&lt;")
				.replaceAll(">", "&gt;").replaceAll("Ã©", "&eacute;").replaceAll("Ã©", "&ecirc;").replaceAll("'", "&rsquo;")
				.replaceAll("Ã©", "&agrave;").replaceAll("Ã©", "&deg;").replaceAll("Ã©", "&egrave;");

	}

	public static String getMessageFromResult(IResult result) {
		if (result == null) {
			// Null results and empty message lists return fixed text instead of an empty string.
			return "result is null";
		}

		List<IMessageItem> listMessage = result.getMessagesItem();
		if (CollectionsUtils.isEmpty(listMessage)) {
			return "ListMessage errors est vide !!!!";
		}

		StringBuilder msgOut = new StringBuilder();
		for (IMessageItem curMessageItem : listMessage) {
			if (curMessageItem == null || StringUtils.isEmpty(curMessageItem.getCodeMessage())) {
				continue;
			}

			// Parts are joined with no separator between items. Code "E1", label "Bad" and values
			// ["x"] give "E1Bad : x". Items with an empty code are skipped.
			msgOut.append(curMessageItem.getCodeMessage().replaceAll("java.lang.Exception: ", ""));

			if (curMessageItem.getLibelleMessage() != null) {
				msgOut.append(curMessageItem.getLibelleMessage()).append(" : ");
			}

			if (curMessageItem.getValues() != null && curMessageItem.getValues().length > 0) {
				msgOut.append(curMessageItem.getValues()[0]);
			}

		}

		return msgOut.toString();
	}

	public static boolean stringEmpty(String st) {
		// Unlike isEmpty this trims, so "  " counts as empty. The "null" check uses the untrimmed
		// text.
		return st == null || st.trim().length() == 0 || "null".equals(st);
	}

	public static String formatNum(Long numero) {
		String num = "";
		// Pads to three digits: 7 gives "007", 42 gives "042", and 1234 stays "1234". A null
		// numero throws NullPointerException on unboxing.
		if (numero < 10)
			num = "00" + numero;
		else if (numero < 100)
			num = "0" + numero;
		else
			num = "" + numero;
		return num;
	}

}
