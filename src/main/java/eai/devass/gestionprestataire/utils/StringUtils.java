package eai.devass.gestionprestataire.utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class StringUtils extends org.apache.commons.lang.StringUtils {

    public static final String EMPTY_STRING = "";
    public static final String WEB_SEPARATOR = "/";
    public static final String URL_ENCODING = "iso-8859-1";
    public static final String DECIMAL_FORMAT = "#0.00";

    /**
     * @param arg
     * @return retourne arg si non null sinon retourne une string vide
     */

    public static String safe(String arg) {
        return arg != null ? arg : EMPTY_STRING;
    }

    public static String safe(Object arg) {
        return arg != null ? String.valueOf(arg) : EMPTY_STRING;
    }
    
    /**
     * At least one string is required, since an empty array makes limit -1. For example,
     * concat("-", "a", null, "c") gives "a--c".
     */
    public static String concat(String separator, String... str) {
        StringBuilder stringBuilder = new StringBuilder();
        int limit = str.length-1;
        for(int i=0;i<limit;i++) {
            stringBuilder.append(StringUtils.safe(str[i]))
                .append(separator);
        }
        stringBuilder.append(StringUtils.safe(str[limit]));
        return stringBuilder.toString();
    }

    @Deprecated
    public static Double doubleValue(String val) {
        return (val != null && !val.equals("")) ? Double.valueOf(val) : null;
    }

    /**
     * Réalise la somme de deux string
     *
     * @param val1
     * @param val2
     * @return Double
     */
    public static Double doubleSomme(String val1, String val2) {
        // Both null gives null, not 0. Non-numeric text throws NumberFormatException.
        Double db1 = doubleValue(val1);
        Double db2 = doubleValue(val2);
        if (db1 == null && db2 == null) {
            return null;
        } else if (db1 != null && db2 == null) {
            return db1;
        } else if (db1 == null && db2 != null) {
            return db2;
        } else {
            return db1 + db2;
        }
    }

    public static Double doubleValueWithComma(String val) {
        // Only commas are changed, so "3,5" gives 3.5 but "1,234.5" becomes "1.234.5" and fails.
        return (val != null && !val.equals("")) ? doubleValue(val.replace(",", ".")) : null;
    }
    
    public static String valueOf(Object obj){
    	if (obj==null)
    		return EMPTY_STRING;
    	else
    		return String.valueOf(obj);
    }

    /**
	 * Methode permettant l'encodage du nom du fichier dont le chemin est passé en paramètre
	 * @param cheminWeb
	 * @return chemin complet du fichier encodé
	 */
    public static String encoderCheminFichierPourWeb(String cheminWeb){
		// With no '/' the whole input is treated as the file name.
		if (cheminWeb != null && cheminWeb.indexOf(WEB_SEPARATOR) < 0) return encoderNomFichierPourWeb(cheminWeb);
		String nomFicher = StringUtils.substringAfterLast(cheminWeb, WEB_SEPARATOR);
		nomFicher = encoderNomFichierPourWeb(nomFicher);
		String context = StringUtils.substringBeforeLast(cheminWeb, WEB_SEPARATOR);
		return context+WEB_SEPARATOR+nomFicher;
	}

	/**
	 * Méthode non-implementé permettant l'encodage du nom du fichier dont le chemin est passé en paramètre 
	 * @param nomFichier
	 * @return nomFichier
	 */
	public static String encoderNomFichierPourWeb(String nomFichier){
		return nomFichier;
	}

	/**
	 * Methode permettant l'encodage des noms des fichiers
	 * @param cheminsWeb
	 * @return liste des chemins encodés
	 */
	public static List<String> encoderCheminsFichiersPourWeb(List<String> cheminsWeb){
		List<String> cheminsEncodes = new ArrayList<String>();
		for(String chemin : cheminsWeb){
			cheminsEncodes.add(encoderCheminFichierPourWeb(chemin));
		}
		return cheminsEncodes;
	}

	/**
	 * Formate un nombre décimal avec deux chiffres après la virgule
	 * @param doub
	 * @return une chaine, vide si doub est null
	 */
	public static String arrondiADeuxChiffreApresVerg(Double doub){
            String nb="";
            // Grouping and decimal symbols follow the default locale. For example, 1234.5 gives
            // "1,234.50" in an English locale and "1 234,50" in a French one.
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(2);
            df.setDecimalSeparatorAlwaysShown(true);
            if (doub!=null)
                nb=df.format(doub)+"";
            return nb;
	}


      /**
      * Verifie si une chaine represente un nombre (virgule ou point comme separateur)
      * @param str
      * @return boolean
      */
      public static boolean isNumeric(String str) {
      // A leading '-' and at most one separator are allowed, and at least one digit is required,
      // so "-.5" returns true, while "-", ".", "1e5" and "+1" return false.
      if(str == null || "".equals(str)) return false;
          str = str.replaceAll(",",".");
          boolean dejaVu = false;
          boolean chiffreVu = false;
          for(int i = 0; i < str.length(); i++){
              if('.' == str.charAt(i) && dejaVu) return false;
              if('.' == str.charAt(i)){
                  dejaVu = true;
              }else {
                  if(!(i == 0 && '-' == str.charAt(i))){
                      if(!Character.isDigit(str.charAt(i))) return false;
                      chiffreVu = true;
                  }
              }
          }
          return chiffreVu;
       }

      /**
       * Verifie si une chaine contient un entier
      * @param str
      * @return boolean
      */
      public static boolean isInteger(String str) {
          if(!isNumeric(str)) return false;
          str = str.replace(',', '.');
          // The part after the point must parse to zero, so "12.00" is an integer and "12.5" is
          // not.
          if(str.indexOf(".")>0){
         StringTokenizer tokenizer=new StringTokenizer(str,".");
              tokenizer.nextElement();
                 if (tokenizer.hasMoreTokens() && Integer.valueOf(tokenizer.nextToken())!=0) return false;
          }
          return true;
       }

        /**
       * Convertir une chaine en Entier
       * @param str
       * @return
       */
       public static int toInt(String str){
           // The fraction is cut off, not rounded, so "12.9" gives 12.
           if(str.indexOf(".")>0){
                StringTokenizer tokenizer=new StringTokenizer(str,".");
                   return Integer.valueOf(tokenizer.nextToken());
           }
           return Integer.valueOf(str);
       }

       /**
       * Verifie et retourne le caractere null d'une chaine
       * @param str
       * @return boolean
       */
       public static boolean isEmpty(String st ){
             // This hides the parent's isEmpty. Unlike the parent, whitespace-only strings and the
             // literal "null" also count as empty.
             return st == null || st.trim().length() == 0 || "null".equals(st) ? true : false;

       }

       /**
       * Formate une chaine en double
       * @param val
       * @return
       */
       public static Double formatDouble(String val){
           if(isEmpty(val)) return null;
           try {
                   // The value is rounded to two decimals with the locale's separator. Replacing
                   // the comma lets the string parse back, e.g. "3,14159" gives 3.14. Unparsable
                   // input gives null.
                   val = new DecimalFormat(DECIMAL_FORMAT).format(Double.valueOf(val.replaceAll(",", ".")));
           return Double.valueOf(val.replaceAll(",","."));
           } catch(Exception e) {
                return null;
           }
       }

       /*
       * Retourne un double formate en chaine
        */
       public static String formatToDouble(Double val){
           // A null input gives "0", not null. Double.toString drops trailing zeros, so 3.0 gives
           // "3.0".
           if(val==null) return "0";
           try {
                   return String.valueOf(formatDouble(val));
           }catch(Exception e) {
                return null;
           }
       }

       /**
       * Formate une chaine Double
       * @param val
       * @return Double
       */
       public static Double formatDouble(Double val){
           if(val==null) return null;
           return Double.valueOf(new DecimalFormat(DECIMAL_FORMAT).format(val).replaceAll(",","."));
       }

       /**
       * Methode qui retourne les valeurs de la somme  
       * @param values
       * @return Double 
       */
          public static Double sommeStringValue(boolean avecFormatage , String... values){
              // Null and non-numeric entries are skipped silently, and a null array sums to 0.0.
              if(values==null) return 0.0;
              String value;
              Double total=0.0;
              for(int i=0; i<values.length; i++) {
                  value = values[i];
                  if(value!=null)
                  {
                      value = value.replace(',', '.');
                      if(isNumeric(value))
                        total = total + Double.valueOf(value);
                  }
              }
              if(avecFormatage)
                return  formatDouble(total);
              else
                return total;
          }
          /**
           * Evalue un taux exprime en fraction (a/b, en pourcentage) ou en nombre
           * @param oper 
           * @return Double 
           */
       public static Double evaluateTxResp(String oper){
           if(isEmpty(oper)) return 0.0;
           try{
                StringTokenizer st=new StringTokenizer(oper,"/");
                if(st.countTokens()>1){
                  int v1=Integer.parseInt(st.nextToken());
                  int v2=Integer.parseInt(st.nextToken());
                  // The integer division happens before the conversion to Double. For example,
                  // "1/3" gives 33.0 and "3/4" gives 75.0. Only the first two tokens count, so
                  // "1/2/9" gives 50.0. A zero denominator or a non-integer part falls through to
                  // 0.0.
                  return Double.valueOf((100*v1)/v2);
                }else if (isNumeric(oper)){
                    return Double.valueOf(oper);
        }
           }catch(Exception e){}
           return 0.0;       

       }
}
