package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * La classe PrestataireActivite represente une jointure simple entre 
 * un prestataire et une specialité.
 * 
 *
 */
public class PrestataireActivite implements Serializable{
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Prestataire.listSpecialites holds these links while each link points back to its
	 * Prestataire. Nothing here keeps both sides in step.
	 */
	private Prestataire prestataire;
	private ActivitePrestataire specialite;
	private Date dateCreation;
	private Date dateSuppression;
	
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * @return the dateSuppression
	 */
	public Date getDateSuppression() {
		return dateSuppression;
	}
	/**
	 * @param dateSuppression the dateSuppression to set
	 */
	public void setDateSuppression(Date dateSuppression) {
		this.dateSuppression = dateSuppression;
	}
	/**
	 * @return the prestataire
	 */
	public Prestataire getPrestataire() {
		return prestataire;
	}
	/**
	 * @param prestataire the prestataire to set
	 */
	public void setPrestataire(Prestataire prestataire) {
		this.prestataire = prestataire;
	}
	/**
	 * @return the dateCreation
	 */
	public Date getDateCreation() {
		return dateCreation;
	}
	/**
	 * @param dateCreation the dateCreation to set
	 */
	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}
	/**
	 * @return the specialite
	 */
	public ActivitePrestataire getSpecialite() {
		return specialite;
	}
	/**
	 * @param specialite the specialite to set
	 */
	public void setSpecialite(ActivitePrestataire specialite) {
		this.specialite = specialite;
	}
	/**
	 * Constructeur de la classe.
	 */
	public PrestataireActivite(){}
	/**
	 * Constructeur de la classe.
	 * 
	 * @param p.
	 * @param a.
	 */
	public PrestataireActivite(Prestataire p, ActivitePrestataire a){
		// This form leaves dateCreation null. Use the three-argument constructor to record the
		// creation date.
		this.prestataire=p;
		this.specialite=a;
	}
	/**
	 * Constructeur de la classe.
	 * 
	 * @param p.
	 * @param a.
	 * @param date.
	 */
	public PrestataireActivite(Prestataire p, ActivitePrestataire a,Date date){
		// The date is stored as given, without a null check, and dateSuppression stays null.
		this.prestataire=p;
		this.specialite=a;
		this.dateCreation=date;
	}
}
