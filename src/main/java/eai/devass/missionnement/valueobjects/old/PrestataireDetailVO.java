/*
 * Adds a provider's contact and payment details (address, e-mail, phone, mobile, payment mode,
 * bank account number) to the fields inherited from PrestataireVO.
 */
package eai.devass.missionnement.valueobjects.old;

/**
 * Detail d'un prestataire dans l'ancien format (getPrestataireDetailParCodeTech).
 */
public class PrestataireDetailVO extends PrestataireVO {

	private static final long serialVersionUID = 1L;

	/**
	 * This class declares only setters for these fields, with no getter to read them back.
	 */
	private String adresse1;
	private String email;
	private String telephone;
	private String gsm;
	private String modeReglement;
	private String rib;

	public void setAdresse1(String adresse1) {
		this.adresse1 = adresse1;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setGsm(String gsm) {
		this.gsm = gsm;
	}

	public void setModeReglement(String modeReglement) {
		this.modeReglement = modeReglement;
	}

	public void setRib(String rib) {
		this.rib = rib;
	}
}
