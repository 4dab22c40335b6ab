package eai.devass.gestionprestataire.modele.parametrage;

import eai.devass.missionnement.modele.parametrage.LiaisonPrestataireBranche;

import java.io.Serializable;
import java.util.Date;

/**
 * Value of one ParamHonoraire for one LiaisonPrestataireBranche, stored as text in
 * valParamHonoraire.
 */
public class HonorairePrestataion implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String valParamHonoraire;
	private Date dateCreation;	
	private Date dateSuppression;
	/**
	 * transient, so mode is not serialized and reads back as null after deserialization.
	 */
	private transient String mode;
	/**
	 * Despite the id prefix, these two fields hold the referenced objects, not their keys.
	 */
	private ParamHonoraire idParamHonoraire;
	private LiaisonPrestataireBranche idLiaisonBranche;

	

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
	 * @return the valParamHonoraire
	 */
	public String getValParamHonoraire() {
		return valParamHonoraire;
	}



	/**
	 * @param valParamHonoraire the valParamHonoraire to set
	 */
	public void setValParamHonoraire(String valParamHonoraire) {
		this.valParamHonoraire = valParamHonoraire;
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
	 * @return the mode
	 */
	public String getMode() {
		return mode;
	}



	/**
	 * @param mode the mode to set
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}



	/**
	 * @return the idParamHonoraire
	 */
	public ParamHonoraire getIdParamHonoraire() {
		return idParamHonoraire;
	}



	/**
	 * @param idParamHonoraire the idParamHonoraire to set
	 */
	public void setIdParamHonoraire(ParamHonoraire idParamHonoraire) {
		this.idParamHonoraire = idParamHonoraire;
	}



	/**
	 * @return the idLiaisonBranche
	 */
	public LiaisonPrestataireBranche getIdLiaisonBranche() {
		return idLiaisonBranche;
	}



	/**
	 * @param idLiaisonBranche the idLiaisonBranche to set
	 */
	public void setIdLiaisonBranche(LiaisonPrestataireBranche idLiaisonBranche) {
		this.idLiaisonBranche = idLiaisonBranche;
	}



	/**
	 * No-argument constructor. Every field stays null until set.
	 */
	public HonorairePrestataion() {

	}

}
