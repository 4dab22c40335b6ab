package eai.devass.gestionprestataire.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Outils communs de la gestion des prestataires.
 */
public class CommonTools {

	private static CommonTools instance;

	/** Variable ${nom} dans une valeur de paramétrage. */
	private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

	public static synchronized CommonTools getInstance() {
		if (instance == null) {
			instance = new CommonTools();
		}
		return instance;
	}

	/**
	 * Ajoute un nombre d'années à une date (la date donnée n'est pas modifiée).
	 */
	public Date ajouterAnnee(Date date, int nombreAnnees) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.YEAR, nombreAnnees);
		return calendar.getTime();
	}

	/**
	 * Valeur d'un paramétrage dont les variables ${nom} sont remplacées par la propriété système,
	 * sinon la variable d'environnement du même nom. Renvoie null si la valeur n'est pas définie
	 * ou si une variable ne l'est pas.
	 */
	public String getValue(String valeur) {
		if (valeur == null || valeur.trim().length() == 0) {
			return null;
		}
		Matcher matcher = VARIABLE.matcher(valeur.trim());
		StringBuffer resultat = new StringBuffer();
		while (matcher.find()) {
			String nom = matcher.group(1);
			String remplacement = System.getProperty(nom);
			if (remplacement == null) {
				remplacement = System.getenv(nom);
			}
			if (remplacement == null) {
				return null;
			}
			matcher.appendReplacement(resultat, Matcher.quoteReplacement(remplacement));
		}
		matcher.appendTail(resultat);
		return resultat.toString();
	}
}
