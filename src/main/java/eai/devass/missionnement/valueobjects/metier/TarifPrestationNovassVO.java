/*
 * Gathers a Novass provider's rate: provider code and type, fee amount, upper threshold, last
 * change date, city, and its site and activity lists. Of its fields only codePrestataire is
 * annotated, so validateVO rejects this object just when that code is null or blank, and skips the
 * amounts, the lists and the city.
 */
package eai.devass.missionnement.valueobjects.metier;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * VO de TarifPrestationNovass : tarif d'un prestataire du reseau Novass, avec ses sites et ses
 * activites. Le code prestataire est exige pour chercher un tarif.
 */
public class TarifPrestationNovassVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * The default context is ALL, so any context passed to validateVO checks it. A code of "   "
	 * trims to empty and raises EXP_CHAMP_REQUIRED with the values "Prestataire" and
	 * "TarifPrestationNovass", which is the class name with VO removed.
	 */
	@Validate(obligatoire = true, libelle = "Prestataire")
	private String codePrestataire;
	private String typePrestataire;
	/**
	 * Boxed Double, so null means no amount was given; unboxing it into a double throws
	 * NullPointerException.
	 */
	private Double montantHonoraire;
	private Double seuilMax;
	private Date dateModification;
	private List<SitePrestationNovassVO> listSite;
	private List<ActiviteNovassVO> listActivite;
	private VilleVO refVille;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCodePrestataire() {
		return codePrestataire;
	}

	public void setCodePrestataire(String codePrestataire) {
		this.codePrestataire = codePrestataire;
	}

	public String getTypePrestataire() {
		return typePrestataire;
	}

	public void setTypePrestataire(String typePrestataire) {
		this.typePrestataire = typePrestataire;
	}

	public Double getMontantHonoraire() {
		return montantHonoraire;
	}

	public void setMontantHonoraire(Double montantHonoraire) {
		this.montantHonoraire = montantHonoraire;
	}

	public Double getSeuilMax() {
		return seuilMax;
	}

	public void setSeuilMax(Double seuilMax) {
		this.seuilMax = seuilMax;
	}

	public Date getDateModification() {
		return dateModification;
	}

	public void setDateModification(Date dateModification) {
		this.dateModification = dateModification;
	}

	public List<SitePrestationNovassVO> getListSite() {
		return listSite;
	}

	public void setListSite(List<SitePrestationNovassVO> listSite) {
		this.listSite = listSite;
	}

	public List<ActiviteNovassVO> getListActivite() {
		return listActivite;
	}

	public void setListActivite(List<ActiviteNovassVO> listActivite) {
		this.listActivite = listActivite;
	}

	public VilleVO getRefVille() {
		return refVille;
	}

	public void setRefVille(VilleVO refVille) {
		this.refVille = refVille;
	}
}
