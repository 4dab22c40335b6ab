/*
 * Value object for an exchange on a mission: its text, a modification date kept as a string, the
 * mission and exchange-type references and its attachments. EchangeVOConverter reads these fields,
 * requiring a mission with a numeric id, a type with a code and a non-empty text before it builds
 * the business exchange.
 */
package eai.devass.missionnement.valueobjects.metier;

import eai.devass.missionnement.valueobjects.parametrage.TypeEchangeVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class EchangeVO implements IValueObject {

	private static final long		serialVersionUID	= 5359344585076091497L;
	private String					id;
	private String					textEchange;
	/**
	 * Held as text rather than a date; no format is enforced by this class.
	 */
	private String					dateModification;
	/**
	 * Only the id of this mission is read by EchangeVOConverter.
	 */
	private MissionVO				refMission;
	
	private TypeEchangeVO			refTypeEchange;
	/**
	 * May be null or empty; the converter then attaches an empty list to the exchange.
	 */
	private List<PieceJointeVO>		refPieceJointe;

	public String getDateModification() {

		return this.dateModification;
	}

	public void setDateModification(String dateModification) {

		this.dateModification = dateModification;
	}

	public MissionVO getRefMission() {

		return this.refMission;
	}

	public void setRefMission(MissionVO refMission) {

		this.refMission = refMission;
	}

	public List<PieceJointeVO> getRefPieceJointe() {

		return refPieceJointe;
	}

	public void setRefPieceJointe(List<PieceJointeVO> refPieceJointe) {

		this.refPieceJointe = refPieceJointe;
	}

	public TypeEchangeVO getRefTypeEchange() {

		return refTypeEchange;
	}

	public void setRefTypeEchange(TypeEchangeVO refTypeEchange) {

		this.refTypeEchange = refTypeEchange;
	}

	public String getTextEchange() {

		return textEchange;
	}

	public void setTextEchange(String textEchange) {

		this.textEchange = textEchange;
	}

	public String getId() {

		return id;
	}

	public void setId(String id) {

		this.id = id;
	}

	
}
