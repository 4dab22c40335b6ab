package eai.devass.missionnement.test.service;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Classe utilitaire pour les dates
 *
 */
public class DateUtils {

	/**
	 * Date et heure avec les millisecondes : dd/MM/yyyy HH:mm:ss.SSS
	 */
	public static String getDateAvecMillis(Date date) {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS").format(date);
	}

	/**
	 * Durée en millisecondes de date1 à date2
	 */
	public static long diffDateByMillis(Date date1, Date date2) {
		return date2.getTime() - date1.getTime();
	}
}
