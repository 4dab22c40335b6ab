package eai.devass.missionnement.valueobjects.metier;

import eai.devass.missionnement.utils.validation.Validate;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Recherche Tarif VO
 */
public class RechercheTarifVO implements IValueObject {

	/**
	 * serial
	 */
	private static final long serialVersionUID = 7415213170101918198L;

	/**
	 * code de prestataire
	 */
	@Validate(type = Validate.Type.STRING, obligatoire = true, libelle = "Prestataire")
	private String codePrestataire;

	/**
	 * code de prestation
	 */
	@Validate(type = Validate.Type.STRING, obligatoire = true, libelle = "Prestation")
	private String codePrestation;

	/**
	 * code de nature de mission
	 */
	@Validate(type = Validate.Type.STRING, obligatoire = true)
	private String codeNatureMission;

	/**
	 * quantite
	 */
	private String quantite;

	/**
	 * montant creance
	 */
	private String montantCreance;

	/**
	 * @return the codePrestataire
	 */
	public String getCodePrestataire() {
		// codePrestataire, codePrestation and codeNatureMission are marked obligatoire in
		// @Validate. The setters themselves accept null, so the rule holds only where that
		// validation runs.
		return codePrestataire;
	}

	/**
	 * @param codePrestataire
	 *            the codePrestataire to set
	 */
	public void setCodePrestataire(String codePrestataire) {
		this.codePrestataire = codePrestataire;
	}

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
	 * @return the codeNatureMission
	 */
	public String getCodeNatureMission() {
		return codeNatureMission;
	}

	/**
	 * @param codeNatureMission
	 *            the codeNatureMission to set
	 */
	public void setCodeNatureMission(String codeNatureMission) {
		this.codeNatureMission = codeNatureMission;
	}

	/**
	 * @return the quantite
	 */
	public String getQuantite() {
		// quantite and montantCreance are Strings without @Validate, so they may be null or
		// non-numeric. Parsing them is left to the consumer.
		return quantite;
	}

	/**
	 * @param quantite
	 *            the quantite to set
	 */
	public void setQuantite(String quantite) {
		this.quantite = quantite;
	}

	/**
	 * @return the montantCreance
	 */
	public String getMontantCreance() {
		return montantCreance;
	}

	/**
	 * @param montantCreance
	 *            the montantCreance to set
	 */
	public void setMontantCreance(String montantCreance) {
		this.montantCreance = montantCreance;
	}

}
