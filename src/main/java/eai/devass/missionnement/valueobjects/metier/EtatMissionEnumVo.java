/*
 * Maps each mission state constant to a code held as a string, from "1" for cree up to "12" for
 * decisionVeriNiveau2.
 */
package eai.devass.missionnement.valueobjects.metier;

/**
 * Enum donnant le code de chaque etat de mission.
 */
public enum EtatMissionEnumVo {

	cree ("1"),
	enTraitement ("2"),
	verifReponseEtHonoraire ("3"),
	verifReponse ("4"),
	refuse ("5"),
	complementDemande ("6"),
	complementFourni ("7"),
	verificationHonoraire ("8"),
	poursuivie ("9"),
	cloturee ("10"),
	decisionVeriNiveau1("11"),
	decisionVeriNiveau2("12");

	/**
	 * Set once by the constructor and never changed afterwards.
	 */
	private String etat = null;

	EtatMissionEnumVo(String etat) {

		this.etat = etat;
	}

	public String getEtat() {

		return etat;
	}

}
