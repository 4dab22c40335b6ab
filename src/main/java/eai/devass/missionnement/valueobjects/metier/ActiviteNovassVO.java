/*
 * Mutable value object carrying one activity's identifier, domain code, label and a list, exposed
 * only through getters and setters that store and return values without checks.
 */
package eai.devass.missionnement.valueobjects.metier;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class ActiviteNovassVO implements IValueObject {

	private static final long	serialVersionUID	= 1L;
	private String				idActivite;
	private String				codeDomaineActivite;
	/**
	 * The field name starts with a capital letter, so the setter assigns it without this.; that
	 * works only because its parameter differs in case.
	 */
	private String				LibActivite;
	/**
	 * A raw List, so element types are not checked here: whatever the caller stores comes back
	 * unchanged from the getter.
	 */
	private List				listPrestataire;

	public String getIdActivite() {
		return idActivite;
	}

	public void setIdActivite(String idActivite) {
		this.idActivite = idActivite;
	}

	public String getCodeDomaineActivite() {
		return codeDomaineActivite;
	}

	public void setCodeDomaineActivite(String codeDomaineActivite) {
		this.codeDomaineActivite = codeDomaineActivite;
	}

	public String getLibActivite() {
		return LibActivite;
	}

	public void setLibActivite(String libActivite) {
		LibActivite = libActivite;
	}

	public List getListPrestataire() {
		return listPrestataire;
	}

	public void setListPrestataire(List listPrestataire) {
		this.listPrestataire = listPrestataire;
	}

}
