package eai.devass.missionnement.valueobjects.serialisation;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * En-tete du flux XML : le code de l'action demandee (fonction) et, en reponse, le code et le
 * libelle de l'erreur.
 */
public class Entete implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String fonction;
	private String codErreur;
	private String libErreur;

	public String getFonction() {
		return fonction;
	}

	public void setFonction(String fonction) {
		this.fonction = fonction;
	}

	public String getCodErreur() {
		return codErreur;
	}

	public void setCodErreur(String codErreur) {
		this.codErreur = codErreur;
	}

	public String getLibErreur() {
		return libErreur;
	}

	public void setLibErreur(String libErreur) {
		this.libErreur = libErreur;
	}
}
