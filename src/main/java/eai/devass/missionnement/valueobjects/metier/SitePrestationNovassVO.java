package eai.devass.missionnement.valueobjects.metier;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Unlike most value objects here, the id is a Long and dateModification a java.util.Date. All
 * fields start null from the empty constructor.
 */
public class SitePrestationNovassVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private Long idSitePrestataire;
	private String sitePrestataire;
	/**
	 * The setter stores the caller's Date and the getter returns it, so mutating it through either
	 * side changes this object.
	 */
	private Date dateModification;
	private String codePrestataire;
	/**
	 * Boxed, so an unset forfait stays null rather than zero.
	 */
	private Double forfait;

	public SitePrestationNovassVO() {

	}

	/**
	 * @return the idSitePrestataire
	 */
	public Long getIdSitePrestataire() {
		return idSitePrestataire;
	}

	/**
	 * @param idSitePrestataire
	 *            the idSitePrestataire to set
	 */
	public void setIdSitePrestataire(Long idSitePrestataire) {
		this.idSitePrestataire = idSitePrestataire;
	}

	/**
	 * @return the sitePrestataire
	 */
	public String getSitePrestataire() {
		return sitePrestataire;
	}

	/**
	 * @param sitePrestataire
	 *            the sitePrestataire to set
	 */
	public void setSitePrestataire(String sitePrestataire) {
		this.sitePrestataire = sitePrestataire;
	}

	/**
	 * @return the dateModification
	 */
	public Date getDateModification() {
		return dateModification;
	}

	/**
	 * @param dateModification
	 *            the dateModification to set
	 */
	public void setDateModification(Date dateModification) {
		this.dateModification = dateModification;
	}

	/**
	 * @return the codePrestataire
	 */
	public String getCodePrestataire() {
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
	 * @return the forfait
	 */
	public Double getForfait() {
		return forfait;
	}

	/**
	 * @param forfait
	 *            the forfait to set
	 */
	public void setForfait(Double forfait) {
		this.forfait = forfait;
	}

}
