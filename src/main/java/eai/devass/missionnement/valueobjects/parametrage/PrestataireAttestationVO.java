/*
 * Carries one attestation record for a provider between layers as a plain value object. It holds
 * an id, the linked PrestataireVO and its code, a rate, start, end and deposit dates, a flag and a
 * reason. Each field has a getter and setter pair with no logic or checks.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class PrestataireAttestationVO implements IValueObject {

	/**
	 * Fixed value, so serialized instances stay compatible while the field layout stays the same.
	 */
	private static final long serialVersionUID = -2539893851137215103L;

	
	private Long id;
	/**
	 * Holds a whole PrestataireVO despite the id in its name. It is written by setIdPrestataire
	 * and read by getPrestataire, so the two accessor names do not match.
	 */
	private PrestataireVO idPrestataire;
	private String codePrestataire;
	private Long taux;
	private Date dateDebAttestation;
	private Date dateFinAttestation;
	private Date dateDepot;
	/**
	 * A String rather than a Boolean, and no set of accepted values is checked here.
	 */
	private String isAttestation;
	private String motifAttestation;
	
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getTaux() {
		return taux;
	}
	public void setTaux(Long taux) {
		this.taux = taux;
	}
	public PrestataireVO getPrestataire() {
		return idPrestataire;
	}
	public void setIdPrestataire(PrestataireVO prestataire) {
		this.idPrestataire = prestataire;
	}
	
	
	
	public String getCodePrestataire() {
		return codePrestataire;
	}
	public void setCodePrestataire(String codePrestataire) {
		this.codePrestataire = codePrestataire;
	}
	public Date getDateDepot() {
		return dateDepot;
	}
	public void setDateDepot(Date dateDepot) {
		this.dateDepot = dateDepot;
	}
	public Date getDateDebAttestation() {
		return dateDebAttestation;
	}
	public void setDateDebAttestation(Date dateDebAttestation) {
		this.dateDebAttestation = dateDebAttestation;
	}
	public Date getDateFinAttestation() {
		return dateFinAttestation;
	}
	public void setDateFinAttestation(Date dateFinAttestation) {
		this.dateFinAttestation = dateFinAttestation;
	}
	
	
	public String getIsAttestation() {
		return isAttestation;
	}
	public void setIsAttestation(String isAttestation) {
		this.isAttestation = isAttestation;
	}
	public String getMotifAttestation() {
		return motifAttestation;
	}
	public void setMotifAttestation(String motifAttestation) {
		this.motifAttestation = motifAttestation;
	}
	
	

}
