package eai.devass.missionnement.valueobjects.metier;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Holds a provider code and a Long indexM. Both start null from the empty constructor, and nothing
 * here constrains their values.
 */
public class PrestataireMedecinVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String codePrestataire;

	private Long indexM;

	public PrestataireMedecinVO() {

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
	 * @return the indexM
	 */
	public Long getIndexM() {
		return indexM;
	}

	/**
	 * @param indexM
	 *            the indexM to set
	 */
	public void setIndexM(Long indexM) {
		this.indexM = indexM;
	}

}
