/*
 * Payment method attached to a provider. It extends EntiteBO for id and validity dates and holds
 * both a provider code string and a Prestataire reference. These are set independently, and
 * nothing here keeps them in step.
 */
package eai.devass.missionnement.modele.parametrage;

/**
 * Moyen de paiement d'un prestataire (code '3' = virement, avec RIB).
 */
public class MoyenPaiement extends EntiteBO {

	private static final long serialVersionUID = 1L;

	private String code;
	private String libelle;
	/**
	 * Plain text with no format check in this class.
	 */
	private String rib;
	private String codePrestataire;
	/**
	 * The acting user is stored as a bare code string.
	 */
	private String codeUser;
	private Prestataire refPrestataire;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getRib() {
		return rib;
	}

	public void setRib(String rib) {
		this.rib = rib;
	}

	public String getCodePrestataire() {
		return codePrestataire;
	}

	public void setCodePrestataire(String codePrestataire) {
		this.codePrestataire = codePrestataire;
	}

	public String getCodeUser() {
		return codeUser;
	}

	public void setCodeUser(String codeUser) {
		this.codeUser = codeUser;
	}

	public Prestataire getRefPrestataire() {
		return refPrestataire;
	}

	public void setRefPrestataire(Prestataire refPrestataire) {
		this.refPrestataire = refPrestataire;
	}
}
