/*
 * Serializable holder for an activity: an identifier, a domain code, a label and a set of
 * TarifPrestationNovass entries, exposed through plain getters and setters.
 */
package eai.devass.missionnement.modele.metier;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ActiviteNovass implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String idActivite;
	private String codeDomaineActivite;
	private String LibActivite;
	/**
	 * Starts as an empty set (capacity hint 0), so the getter returns null only if a caller has
	 * set null.
	 */
	private Set<TarifPrestationNovass> listPrestataire = new HashSet<TarifPrestationNovass>(0);
	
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
	/**
	 * Writes the capitalised field LibActivite; the parameter name differs from it only by case.
	 */
	public void setLibActivite(String libActivite) {
		LibActivite = libActivite;
	}
	public Set<TarifPrestationNovass> getListPrestataire() {
		return listPrestataire;
	}
	public void setListPrestataire(Set<TarifPrestationNovass> listPrestataire) {
		this.listPrestataire = listPrestataire;
	}
	
}
