package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

/**
 * Objet metier de base : identifiant technique, date de modification et periode de validite.
 * Les noms des proprietes (id, dateModification, dateDebutValidite, dateFinValidite) sont repris
 * tels quels dans les requetes HQL generiques de ParametrageManager.
 */
public abstract class EntiteBO implements Serializable {

	private static final long serialVersionUID = 4127304528745317164L;

	private Long id;
	private Date dateModification;
	private Date dateDebutValidite;
	private Date dateFinValidite;

	public EntiteBO() {
	}

	public EntiteBO(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getDateModification() {
		return dateModification;
	}

	public void setDateModification(Date dateModification) {
		this.dateModification = dateModification;
	}

	public Date getDateDebutValidite() {
		return dateDebutValidite;
	}

	public void setDateDebutValidite(Date dateDebutValidite) {
		this.dateDebutValidite = dateDebutValidite;
	}

	public Date getDateFinValidite() {
		return dateFinValidite;
	}

	public void setDateFinValidite(Date dateFinValidite) {
		this.dateFinValidite = dateFinValidite;
	}

	/**
	 * Proprietes qui identifient l'entite pour le controle des doublons. Null : aucun controle.
	 */
	public String[] getUniqueProperty() {
		return null;
	}

	/**
	 * Proprietes ignorees par le calcul de difference par reflexion. Null : aucune.
	 */
	public String[] getSkipProperties() {
		return null;
	}
}
