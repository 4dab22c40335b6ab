package eai.devass.missionnement.utils.entites;

/**
 * Profile codes of the application. SasServicesTools asks SAS for each of them ("SP" + code on
 * three digits + "MIS"), so every value is a number; the constant name becomes the profile label.
 */
public interface IProfil {

    String AUTOMATIQUE = "0";

    String GESTIONNAIRE = "1";

    String INTERMEDIAIRE = "2";

    String PRESTATAIRE = "3";

    String VERIFICATEUR_HONORAIRE = "4";

    String RESPONSABLE_N1 = "5";

    String RESPONSABLE_N2 = "6";

    String PARAMETRAGE = "7";
}
