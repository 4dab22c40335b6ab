/*
 * Log4j daily rolling appender whose log file path comes from configuration rather than from the
 * appender's own file setting. On activation it reads the environment key, reads the path property
 * for that environment, and resolves the result through CommonTools. It then hands its date
 * pattern to the parent and activates it. Any failure goes to the error handler, and the parent is
 * left inactive.
 */
package eai.devass.gestionprestataire.utils;

import eai.devass.missionnement.utils.BundleTools;

import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.spi.ErrorCode;

public class DailyRollingFileAppenderTrace extends DailyRollingFileAppender {

   /**
    * The quoted underscore is literal, so rolled files get an underscore followed by
    * year-month-day.
    */
   private String datePattern = "'_'yyyy-MM-dd";

   private static final String PATH_FILE_LOG = "path.log.trace.file";
   private static final String APP_ENV = "app.environnement";

   /*
    * (non-Javadoc)
    * @see org.apache.log4j.DailyRollingFileAppender#activateOptions()
    */
   @Override
   public void activateOptions() {
	   try {
           String fichierLogEnv = BundleTools.getInstance().getDefaultMessage(APP_ENV);
           // The environment value is appended with no separator, so "prod" gives the key
           // "path.log.trace.fileprod".
           String fichierLog = BundleTools.getInstance().getDefaultMessage(PATH_FILE_LOG+ fichierLogEnv);
           this.fileName = CommonTools.getInstance().getValue(fichierLog);
           if (this.fileName == null) {
               throw new Exception("Veuillez définir la variable '"+PATH_FILE_LOG+"' dans le fichier application.properties");
           }
           // The overridden setter only stores the pattern locally, so it must be pushed to the
           // parent here, before the parent computes its rollover schedule.
           super.setDatePattern(this.datePattern);
           super.activateOptions();
       } catch (Exception e) {
           errorHandler.error("Error lors activating log options", e, ErrorCode.GENERIC_FAILURE);
       }
   }

   /**
    * @return the datePattern
    */
   public String getDatePattern() {
      return datePattern;
   }

   /**
    * @param datePattern the datePattern to set
    */
   public void setDatePattern(String datePattern) {
      this.datePattern = datePattern;
   }
}
