package eai.devass.missionnement.valueobjects.metier;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * ReponseMissionVOConverter requires a mission with a numeric id, a non-empty montantFacture that
 * passes Fonctions.isDouble, and a non-empty reponse.
 */
public class ReponseMissionVO implements IValueObject {

	private static final long serialVersionUID = -7369143238649154209L;

	private String id;
	private String reponse;
	private String montantFacture;

	/**
	 * Null or empty means no attachments. Otherwise each entry needs content, a file name and a
	 * type.
	 */
	private List<PieceJointeVO> refPieceJointe;
	private MissionVO refMission;

	public ReponseMissionVO() {
		super();
	}

	/**
	 * Constructeur par id
	 */
	public ReponseMissionVO(String id) {
		super();
		this.id = id;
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
	 * @return the montantFacture
	 */
	public String getMontantFacture() {
		return montantFacture;
	}

	/**
	 * @param montantFacture
	 *            the montantFacture to set
	 */
	public void setMontantFacture(String montantFacture) {
		this.montantFacture = montantFacture;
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

	/**
	 * @return the refPieceJointe
	 */
	public List<PieceJointeVO> getRefPieceJointe() {
		return refPieceJointe;
	}

	/**
	 * @param refPieceJointe
	 *            the refPieceJointe to set
	 */
	public void setRefPieceJointe(List<PieceJointeVO> refPieceJointe) {
		this.refPieceJointe = refPieceJointe;
	}

	/**
	 * @return the reponse
	 */
	public String getReponse() {
		return reponse;
	}

	/**
	 * @param reponse
	 *            the reponse to set
	 */
	public void setReponse(String reponse) {
		this.reponse = reponse;
	}
}
