/*
 * Associates one value, valParamHonoraire, kept as text, with the ParamHonoraireVO that defines it
 * and the LiaisonPrestataireBrancheVO it applies to, along with creation and deletion dates and a
 * mode string. Despite their id prefixes, the two related fields hold whole value objects by
 * reference. No field is initialized, so both references start as null.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import eai.devass.missionnement.valueobjects.parametrage.LiaisonPrestataireBrancheVO;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class HonorairePrestataionVO  implements IValueObject {

	private static final long serialVersionUID = 1L;
	
	private String id;
	private String valParamHonoraire;
	private Date dateCreation;
	/**
	 * Date is mutable, and both the getter and the setter hand over the same instance, so changing
	 * a returned Date also changes this object's state.
	 */
	private Date dateSuppression;
	private String mode;
	private ParamHonoraireVO idParamHonoraire;
	private LiaisonPrestataireBrancheVO idLiaisonBranche;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getValParamHonoraire() {
		return valParamHonoraire;
	}
	public void setValParamHonoraire(String valParamHonoraire) {
		this.valParamHonoraire = valParamHonoraire;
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
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	public ParamHonoraireVO getIdParamHonoraire() {
		return idParamHonoraire;
	}
	public void setIdParamHonoraire(ParamHonoraireVO idParamHonoraire) {
		this.idParamHonoraire = idParamHonoraire;
	}
	public LiaisonPrestataireBrancheVO getIdLiaisonBranche() {
		return idLiaisonBranche;
	}
	public void setIdLiaisonBranche(LiaisonPrestataireBrancheVO idLiaisonBranche) {
		this.idLiaisonBranche = idLiaisonBranche;
	}

}
