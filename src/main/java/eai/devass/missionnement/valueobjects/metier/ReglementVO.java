package eai.devass.missionnement.valueobjects.metier;

import eai.devass.missionnement.valueobjects.parametrage.PrestationVO;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Links a PrestationVO, a MissionVO and a MissionQuittanceVO by reference. The setters store the
 * given objects, so edits made through either holder are shared.
 */
public class ReglementVO implements IValueObject {

	private static final long serialVersionUID = 2666132629803408421L;

	private String id;

	private String codeGarantie;

	/**
	 * Both amounts are Strings here, unlike the Double amounts in PrestationHonoraireVO, so
	 * converting them is the consumer's job.
	 */
	private String montantCalcule;

	private String montantAccorde;

	private String codeUtilisateur;

	/**
	 * Text as well, while SitePrestationNovassVO uses java.util.Date for a field of the same name.
	 */
	private String dateModification;

	private PrestationVO refPrestation;

	private MissionVO refMission;

	private MissionQuittanceVO refMissionQuittance;

	public ReglementVO() {
		// All fields, references included, start null.
		super();
	}

	/**
	 * @return the codeGarantie
	 */
	public String getCodeGarantie() {
		return codeGarantie;
	}

	/**
	 * @param codeGarantie
	 *            the codeGarantie to set
	 */
	public void setCodeGarantie(String codeGarantie) {
		this.codeGarantie = codeGarantie;
	}

	/**
	 * @return the codeUtilisateur
	 */
	public String getCodeUtilisateur() {
		return codeUtilisateur;
	}

	/**
	 * @param codeUtilisateur
	 *            the codeUtilisateur to set
	 */
	public void setCodeUtilisateur(String codeUtilisateur) {
		this.codeUtilisateur = codeUtilisateur;
	}

	/**
	 * @return the dateModification
	 */
	public String getDateModification() {
		return dateModification;
	}

	/**
	 * @param dateModification
	 *            the dateModification to set
	 */
	public void setDateModification(String dateModification) {
		this.dateModification = dateModification;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the montantAccorde
	 */
	public String getMontantAccorde() {
		return montantAccorde;
	}

	/**
	 * @param montantAccorde
	 *            the montantAccorde to set
	 */
	public void setMontantAccorde(String montantAccorde) {
		this.montantAccorde = montantAccorde;
	}

	/**
	 * @return the montantCalcule
	 */
	public String getMontantCalcule() {
		return montantCalcule;
	}

	/**
	 * @param montantCalcule
	 *            the montantCalcule to set
	 */
	public void setMontantCalcule(String montantCalcule) {
		this.montantCalcule = montantCalcule;
	}

	/**
	 * @return the refMission
	 */
	public MissionVO getRefMission() {
		return refMission;
	}

	/**
	 * @param refMission
	 *            the refMission to set
	 */
	public void setRefMission(MissionVO refMission) {
		this.refMission = refMission;
	}

	public MissionQuittanceVO getRefMissionQuittance() {
		return refMissionQuittance;
	}

	public void setRefMissionQuittance(MissionQuittanceVO refMissionQuittance) {
		this.refMissionQuittance = refMissionQuittance;
	}

	/**
	 * @return the refPrestation
	 */
	public PrestationVO getRefPrestation() {
		return refPrestation;
	}

	/**
	 * @param refPrestation
	 *            the refPrestation to set
	 */
	public void setRefPrestation(PrestationVO refPrestation) {
		this.refPrestation = refPrestation;
	}

}
