package eai.devass.missionnement.valueobjects.metier;

import eai.devass.missionnement.utils.validation.Validate;

import java.io.Serializable;

/**
 * Value Object portant les informations des prestations effectuees par un prestataire de soins.
 */
public class PrestationHonoraireVO implements Serializable {

	/**
	 * serial
	 */
	private static final long serialVersionUID = 8371871134426760872L;

	/**
	 * Code de la prestation
	 */
	@Validate(type = Validate.Type.STRING, obligatoire = true)
	private String codePrestation;

	/**
	 * Montant calcule
	 */
	@Validate(type = Validate.Type.DOUBLE, obligatoire = true)
	private Double montantCalcule;

	/**
	 * Montant accorde
	 */
	@Validate(type = Validate.Type.DOUBLE, obligatoire = true)
	private Double montantAccorde;

	/**
	 * @return the codePrestation
	 */
	public String getCodePrestation() {
		return codePrestation;
	}

	/**
	 * @param codePrestation
	 *            the codePrestation to set
	 */
	public void setCodePrestation(String codePrestation) {
		this.codePrestation = codePrestation;
	}

	/**
	 * @return the montantCalcule
	 */
	public Double getMontantCalcule() {
		return montantCalcule;
	}

	/**
	 * @param montantCalcule
	 *            the montantCalcule to set
	 */
	public void setMontantCalcule(double montantCalcule) {
		// The setter takes a primitive, so once set the field can no longer go back to null. The
		// same holds for montantAccorde.
		this.montantCalcule = montantCalcule;
	}

	/**
	 * @return the montantAccorde
	 */
	public Double getMontantAccorde() {
		return montantAccorde;
	}

	/**
	 * @param montantAccorde
	 *            the montantAccorde to set
	 */
	public void setMontantAccorde(double montantAccorde) {
		this.montantAccorde = montantAccorde;
	}

}
