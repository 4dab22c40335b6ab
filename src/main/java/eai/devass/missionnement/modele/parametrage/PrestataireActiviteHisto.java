/*
 * History row pairing one provider with one specialty, dated by creation and deletion. It is not
 * an EntiteBO, so it carries its own id and none of the validity period fields.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

/**
 * Historique des affectations prestataire / specialite (PrestataireActivite).
 */
public class PrestataireActiviteHisto implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Prestataire prestataire;
	private ActivitePrestataire specialite;
	private Date dateCreation;
	/**
	 * No default is given and nothing here orders it after dateCreation.
	 */
	private Date dateSuppression;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Prestataire getPrestataire() {
		return prestataire;
	}

	public void setPrestataire(Prestataire prestataire) {
		this.prestataire = prestataire;
	}

	public ActivitePrestataire getSpecialite() {
		return specialite;
	}

	public void setSpecialite(ActivitePrestataire specialite) {
		this.specialite = specialite;
	}

	public Date getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}

	public Date getDateSuppression() {
		return dateSuppression;
	}

	public void setDateSuppression(Date dateSuppression) {
		this.dateSuppression = dateSuppression;
	}
}
