package eai.devass.gestionprestataire.modele.parametrage;

import eai.devass.missionnement.modele.parametrage.DomaineActivite;

import java.io.Serializable;
import java.util.Date;

/**
 * Link between a user and a profile, with an optional branch and activity. typeRelation is kept as
 * a free string.
 */
public class LiaisonUtilisateurProfil implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Long id;
	private UtilisateurGP refUtilisateur;
	
	private Branches refBranche;
	/**
	 * Bean property refProfil. Any query path such as refProfil.id depends on this name, so
	 * renaming it breaks that path.
	 */
	private Profiles refProfil;
	private DomaineActivite refActivite;
	private String typeRelation;
	private Date dateCreation;
	/**
	 * Creation, suspension and deletion dates are set independently. Nothing here checks their
	 * order or treats them as a status.
	 */
	private Date dateSuspension;
	private Date dateSuppression;

	/**
	 * @return the typeRelation
	 */
	public String getTypeRelation() {
		return typeRelation;
	}
	/**
	 * @param typeRelation the typeRelation to set
	 */
	public void setTypeRelation(String typeRelation) {
		this.typeRelation = typeRelation;
	}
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
	 * @return the refUtilisateur
	 */
	public UtilisateurGP getRefUtilisateur() {
		return refUtilisateur;
	}
	/**
	 * @param refUtilisateur the refUtilisateur to set
	 */
	public void setRefUtilisateur(UtilisateurGP refUtilisateur) {
		this.refUtilisateur = refUtilisateur;
	}
	/**
	 * @return the refBranche
	 */
	public Branches getRefBranche() {
		return refBranche;
	}
	/**
	 * @param refBranche the refBranche to set
	 */
	public void setRefBranche(Branches refBranche) {
		this.refBranche = refBranche;
	}
	/**
	 * @return the refProfil
	 */
	public Profiles getRefProfil() {
		return refProfil;
	}
	/**
	 * @param refProfil the refProfil to set
	 */
	public void setRefProfil(Profiles refProfil) {
		this.refProfil = refProfil;
	}
	
	/**
	 * @return the refActivite
	 */
	public DomaineActivite getRefActivite() {
		return refActivite;
	}
	/**
	 * @param refActivite the refActivite to set
	 */
	public void setRefActivite(DomaineActivite refActivite) {
		this.refActivite = refActivite;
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
	 * @return the dateSuspension
	 */
	public Date getDateSuspension() {
		return dateSuspension;
	}
	/**
	 * @param dateSuspension the dateSuspension to set
	 */
	public void setDateSuspension(Date dateSuspension) {
		this.dateSuspension = dateSuspension;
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

}
