package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;

/**
 * Secteur opérationnel : système cible qui reçoit les prestataires poussés. Sans schéma
 * (refShemaSop null), le SOP est ignoré lors de la notification.
 */
public class Sop implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String libelle;
	private ShemaSop refShemaSop;
	/**
	 * Requête de retour arrière d'une mise à jour, posée pour l'exécution en cours seulement :
	 * non persistée.
	 */
	private transient String requestRollBackAfterUpdate;
	/**
	 * Le prestataire est nouveau dans ce SOP (nouvelle branche) : exécution en cours seulement,
	 * non persisté.
	 */
	private transient Boolean newPrestaInSop;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public ShemaSop getRefShemaSop() {
		return refShemaSop;
	}

	public void setRefShemaSop(ShemaSop refShemaSop) {
		this.refShemaSop = refShemaSop;
	}

	public String getRequestRollBackAfterUpdate() {
		return requestRollBackAfterUpdate;
	}

	public void setRequestRollBackAfterUpdate(String requestRollBackAfterUpdate) {
		this.requestRollBackAfterUpdate = requestRollBackAfterUpdate;
	}

	public Boolean getNewPrestaInSop() {
		return newPrestaInSop;
	}

	public void setNewPrestaInSop(Boolean newPrestaInSop) {
		this.newPrestaInSop = newPrestaInSop;
	}
}
