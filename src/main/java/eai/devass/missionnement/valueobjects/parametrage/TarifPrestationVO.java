/*
 * Holds a service tariff: a seuilMin/seuilMax range, a fee amount, a rate, optional minimum and
 * maximum amounts, an entity code, and the PrestationVO and NatureMissionVO it applies to. Every
 * numeric value is a String tagged with Validate type DOUBLE, so readers must parse it. The two
 * references start as empty objects, and getConsultation renders the view icon from getId().
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Type;

public class TarifPrestationVO extends IEntiteVO {

	private static final long serialVersionUID = 8347230097429562794L;
	/**
	 * The range bounds are separate strings and this class enforces no order between them. For
	 * example, "1000" and "5000" can only be compared once a reader parses them.
	 */
	@Validate(obligatoire = true, type = Type.DOUBLE)
	private String seuilMin;
	@Validate(obligatoire = true, type = Type.DOUBLE)
	private String seuilMax;
	@Validate(obligatoire = true, type = Type.DOUBLE)
	private String montantHonoraire;
	@Validate(obligatoire = true, type = Type.DOUBLE)
	private String taux;
	/**
	 * montantMin and montantMax are the only numeric fields without obligatoire, and they have no
	 * initial value, so they stay null unless set.
	 */
	@Validate(type = Type.DOUBLE)
	private String montantMin;
	@Validate(type = Type.DOUBLE)
	private String montantMax;
	/**
	 * The Validate entry carries its own libelle, "entité organisation", with the é written as a
	 * Unicode escape.
	 */
	@Validate(obligatoire = true, libelle = "entit\u00e9 organisation")
	private String codeEntite;
	
	/**
	 * Public and initialised to an empty PrestationVO, so it can be reached directly or through
	 * getRefPrestation; calling setRefPrestation(null) removes that default.
	 */
	@Validate(obligatoire = true, type= Type.REF)
	public PrestationVO refPrestation = new PrestationVO();
	
	@Validate(obligatoire = true,type= Type.REF)
	public NatureMissionVO refNatureMission = new NatureMissionVO();
	
	public String getCodeEntite() {
		return codeEntite;
	}

	public void setCodeEntite(String codeEntite) {
		this.codeEntite = codeEntite;
	}

	public String getMontantHonoraire() {
		return montantHonoraire;
	}

	public void setMontantHonoraire(String montantHonoraire) {
		this.montantHonoraire = montantHonoraire;
	}

	public String getMontantMax() {
		return montantMax;
	}

	public void setMontantMax(String montantMax) {
		this.montantMax = montantMax;
	}

	public String getMontantMin() {
		return montantMin;
	}

	public void setMontantMin(String montantMin) {
		this.montantMin = montantMin;
	}

	public NatureMissionVO getRefNatureMission() {
		return refNatureMission;
	}

	public void setRefNatureMission(NatureMissionVO refNatureMission) {
		this.refNatureMission = refNatureMission;
	}

	public PrestationVO getRefPrestation() {
		return refPrestation;
	}

	public void setRefPrestation(PrestationVO refPrestation) {
		this.refPrestation = refPrestation;
	}

	public String getSeuilMax() {
		return seuilMax;
	}

	public void setSeuilMax(String seuilMax) {
		this.seuilMax = seuilMax;
	}

	public String getSeuilMin() {
		return seuilMin;
	}

	public void setSeuilMin(String seuilMin) {
		this.seuilMin = seuilMin;
	}
	
	public String getTaux() {
		return taux;
	}

	public void setTaux(String taux) {
		this.taux = taux;
	}

	@Override
	public String getConsultation(){
		// For id 3 the onclick runs
		// execAction('gestionTarifPrestation.do?actions=consulterTarifPrestation&id=3').
		return "<IMG src=\"img/view.gif\" style=\"cursor:pointer\" onclick=\"execAction('gestionTarifPrestation.do?actions=consulterTarifPrestation&id="+getId()+"')\"/>";
	}
	
}
