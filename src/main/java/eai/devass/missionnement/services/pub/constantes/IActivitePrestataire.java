/*
 * Holds provider activity codes as numeric strings; for example, AVOCAT is 2 and EXPERT_IARD is
 * 14. Because they are strings, a value such as 04 would not equal KINESITHERAPEUTE.
 */
package eai.devass.missionnement.services.pub.constantes;

public interface IActivitePrestataire {
    public static final String MEDICAL_AUXILIAIRE = "1";
    
    public static final String MEDECIN = "1";

    public static final String AVOCAT = "2";

    public static final String PHARMACIE = "3";

    public static final String KINESITHERAPEUTE = "4";

    public static final String HOPITAL = "5";

    public static final String CLINIQUE = "6";

    public static final String POLYCLINIQUE = "7";

    public static final String LABORATOIRE = "8";

    public static final String AMBULANCE = "9";

    public static final String CARDIOLOGUE = "10";

    public static final String EXPERT_COMPTABLE = "11";

    public static final String EXPERT_MECANIQUE = "12";

    public static final String GARAGISTE = "13";
    
    public static final String EXPERT_IARD = "14";

}
