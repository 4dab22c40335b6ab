/*
 * Holds a reduced set of provider fields: identity, title, address, city code and payment mode.
 * The class declares no constructor and only setters, so each new instance starts with all nine
 * fields null until they are set one by one.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Copie reduite de PrestataireDetailVO rendue par ServiceMissionnement.
 */
public class ProvisoirePrestataireDetailVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String code;
	private String type;
	private String nomRaisonSocial;
	private String nom;
	private String prenom;
	private String titre;
	private String adresse;
	private String codeVille;
	/**
	 * Only the payment mode code is kept here, with no label field beside it and no RIB.
	 */
	private String modeReglement;

	public void setCode(String code) {
		this.code = code;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setNomRaisonSocial(String nomRaisonSocial) {
		this.nomRaisonSocial = nomRaisonSocial;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}

	public void setCodeVille(String codeVille) {
		this.codeVille = codeVille;
	}

	public void setModeReglement(String modeReglement) {
		this.modeReglement = modeReglement;
	}
}
