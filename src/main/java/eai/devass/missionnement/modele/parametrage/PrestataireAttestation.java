package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

/**
 * Objet métier de la table Prestataire Attestation.
 * 
 */
public class PrestataireAttestation extends EntiteBO implements Serializable{
	
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 5680697770716784641L;
	private Long id;
	/**
	 * Despite its name, this field holds the whole Prestataire object, and serialization writes
	 * that object with the attestation.
	 */
	private Prestataire idPrestataire;
	/**
	 * The code is stored independently of idPrestataire. No code here checks that it equals
	 * idPrestataire.getCode().
	 */
	private String codePrestataire;
	/**
	 * These fields share names with Prestataire's taux and attestation fields. Nothing in either
	 * class copies values between them.
	 */
	private Long taux;
	private Date dateDebAttestation;
	private Date dateFinAttestation;
	private Date dateDepot;
	/**
	 * This flag is a String, not a Boolean, and its value is not checked here.
	 */
	private String isAttestation;
	private String motifAttestation;
	
	/** Getter de l'ID.
	 * 
	 * @return the id.
	 *
	 */
	@Override
	public Long getId() {
		// This overrides the EntiteBO id accessors, so the id lives in this class's own field.
		return id;
	}
	/** Setter de l'ID.
	 * 
	 * @param id.
	 *
	 */
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	/** La methode getTaux.
	 * 
	 * @return the taux.
	 *
	 */
	public Long getTaux() {
		return taux;
	}
	/** La methode setTaux.
	 * 
	 * @param taux
	 *
	 */
	public void setTaux(Long taux) {
		this.taux = taux;
	}
	/** La methode getIdPrestataire.
	 * 
	 * @return the prestataire.
	 *
	 */
	public Prestataire getIdPrestataire() {
		return idPrestataire;
	}
	/** La methode setIdPrestataire.
	 * 
	 * @param prestataire.
	 *
	 */
	public void setIdPrestataire(Prestataire prestataire) {
		this.idPrestataire = prestataire;
	}
	/** La methode getCodePrestataire.
	 * 
	 * @return the codePrestataire.
	 *
	 */
	public String getCodePrestataire() {
		return codePrestataire;
	}
	/** La methode setCodePrestataire.
	 * 
	 * @param codePrestataire.
	 *
	 */
	public void setCodePrestataire(String codePrestataire) {
		this.codePrestataire = codePrestataire;
	}
	/** La methode getDateDepot.
	 * 
	 * @return the dateDepot.
	 *
	 */
	public Date getDateDepot() {
		return dateDepot;
	}
	/** La methode setDateDepot.
	 * 
	 * @param dateDepot.
	 *
	 */
	public void setDateDepot(Date dateDepot) {
		this.dateDepot = dateDepot;
	}
	/** La methode getDateDebAttestation.
	 * 
	 * @return the dateDebAttestation.
	 *
	 */
	public Date getDateDebAttestation() {
		return dateDebAttestation;
	}
	/** La methode setDateDebAttestation.
	 * 
	 * @param dateDebAttestation.
	 *
	 */
	public void setDateDebAttestation(Date dateDebAttestation) {
		this.dateDebAttestation = dateDebAttestation;
	}
	/** La methode getDateFinAttestation.
	 * 
	 * @return the dateFinAttestation.
	 *
	 */
	public Date getDateFinAttestation() {
		return dateFinAttestation;
	}
	/** La methode setDateFinAttestation.
	 * 
	 * @param dateFinAttestation.
	 *
	 */
	public void setDateFinAttestation(Date dateFinAttestation) {
		this.dateFinAttestation = dateFinAttestation;
	}
	/** La methode getIsAttestation.
	 * 
	 * @return the isAttestation.
	 *
	 */
	public String getIsAttestation() {
		return isAttestation;
	}
	/** La methode setIsAttestation.
	 * 
	 * @param isAttestation.
	 *
	 */
	public void setIsAttestation(String isAttestation) {
		this.isAttestation = isAttestation;
	}
	/** La methode getMotifAttestation.
	 * 
	 * @return the motifAttestation.
	 *
	 */
	public String getMotifAttestation() {
		return motifAttestation;
	}
	/** La methode setMotifAttestation.
	 * 
	 * @param motifAttestation.
	 *
	 */
	public void setMotifAttestation(String motifAttestation) {
		this.motifAttestation = motifAttestation;
	}
	/** La methode getUniqueProperty.
	 * @see EntiteBO#getUniqueProperty().
	 *
	 */
	@Override
	public String[] getUniqueProperty() {
		// Null means no property is declared for looking up a unique attestation.
		return null;
	}
	
}
