/*
 * Links a UtilisateurGPVO to a BranchesVO, a ProfilesVO and a DomaineActiviteVO, with a
 * typeRelation string and three lifecycle dates. It has no behaviour: each reference and date
 * starts as null and changes only through its setter. Any meaning given to dateSuspension or
 * dateSuppression is applied by the callers that read them, not here.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class LiaisonUtilisateurProfilVO implements IValueObject{

	private static final long serialVersionUID = 1L;

	private String id;
	private UtilisateurGPVO refUtilisateur;
	private BranchesVO refBranche;
	private ProfilesVO refProfil;
	private DomaineActiviteVO refActivite;
	/**
	 * Free text; no fixed set of allowed values is enforced in this class.
	 */
	private String typeRelation;
	private Date dateCreation;
	private Date dateSuspension;
	private Date dateSuppression;

	public BranchesVO getRefBranche() {
		return refBranche;
	}

	public void setRefBranche(BranchesVO refBranche) {
		this.refBranche = refBranche;
	}

	public ProfilesVO getRefProfil() {
		return refProfil;
	}

	public void setRefProfil(ProfilesVO refProfil) {
		this.refProfil = refProfil;
	}

	public DomaineActiviteVO getRefActivite() {
		return refActivite;
	}

	public void setRefActivite(DomaineActiviteVO refActivite) {
		this.refActivite = refActivite;
	}

	public Date getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}

	public Date getDateSuspension() {
		return dateSuspension;
	}

	public void setDateSuspension(Date dateSuspension) {
		this.dateSuspension = dateSuspension;
	}

	public Date getDateSuppression() {
		return dateSuppression;
	}

	public void setDateSuppression(Date dateSuppression) {
		this.dateSuppression = dateSuppression;
	}

	/**
	 * Its matching getter, getRefUtilisateur, sits at the end of the class; bean accessors are
	 * matched by name, so their order does not matter.
	 */
	public void setRefUtilisateur(UtilisateurGPVO refUtilisateur) {
		this.refUtilisateur = refUtilisateur;
	}

	public String getTypeRelation() {
		return typeRelation;
	}

	public void setTypeRelation(String typeRelation) {
		this.typeRelation = typeRelation;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public UtilisateurGPVO getRefUtilisateur() {
		return refUtilisateur;
	}
}
