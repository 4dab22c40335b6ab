package eai.devass.missionnement.valueobjects.metier;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Pairs an activity id with a location given at four levels (pays, region, ville, quartier), plus
 * a mission id. All are Strings with no validation here, and any may be null.
 */
public class PrestataireAutomatiqueVO implements IValueObject {

	/**
	 * serial
	 */
	private static final long serialVersionUID = 7670778370805433438L;

	/**
	 * idActivitePrestataire
	 */
	private String idActivitePrestataire;

	/**
	 * codePays
	 */
	private String codePays;

	/**
	 * codeRegion
	 */
	private String codeRegion;

	/**
	 * codeVille
	 */
	private String codeVille;

	/**
	 * codeQuartier
	 */
	private String codeQuartier;
	
	/**
	 * Kept as a String, like MissionVO.id, so no numeric check happens here.
	 */
	private String idMission;

	/**
	 * @return the idActivitePrestataire
	 */
	public String getIdActivitePrestataire() {
		return idActivitePrestataire;
	}

	/**
	 * @param idActivitePrestataire
	 *            the idActivitePrestataire to set
	 */
	public void setIdActivitePrestataire(String idActivitePrestataire) {
		this.idActivitePrestataire = idActivitePrestataire;
	}

	/**
	 * @return the codePays
	 */
	public String getCodePays() {
		return codePays;
	}

	/**
	 * @param codePays
	 *            the codePays to set
	 */
	public void setCodePays(String codePays) {
		this.codePays = codePays;
	}

	/**
	 * @return the codeQuartier
	 */
	public String getCodeQuartier() {
		return codeQuartier;
	}

	/**
	 * @param codeQuartier
	 *            the codeQuartier to set
	 */
	public void setCodeQuartier(String codeQuartier) {
		this.codeQuartier = codeQuartier;
	}

	/**
	 * @return the codeRegion
	 */
	public String getCodeRegion() {
		return codeRegion;
	}

	/**
	 * @param codeRegion
	 *            the codeRegion to set
	 */
	public void setCodeRegion(String codeRegion) {
		this.codeRegion = codeRegion;
	}

	/**
	 * @return the codeVille
	 */
	public String getCodeVille() {
		return codeVille;
	}

	/**
	 * @param codeVille
	 *            the codeVille to set
	 */
	public void setCodeVille(String codeVille) {
		this.codeVille = codeVille;
	}
	
	
	public String getIdMission() {
		return idMission;
	}

	public void setIdMission(String idMission) {
		this.idMission = idMission;
	}	
	
	

}
