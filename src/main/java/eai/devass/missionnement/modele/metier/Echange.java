/*
 * Business entity for an exchange attached to a Mission: its text, modification date, exchange
 * type and list of PieceJointeEchange attachments. It extends EntiteBO, passing its id constructor
 * through to the parent, and declares no unique properties.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.TypeEchange;

import java.util.Date;
import java.util.List;

public class Echange extends EntiteBO {
	
	private static final long serialVersionUID = 7341106940329113253L;
	private String textEchange;
	private Date dateModification;
	/**
	 * Link back to the mission this exchange belongs to.
	 */
	private Mission refMission;
	private TypeEchange refTypeEchange;
	/**
	 * Attachment list, null until a setter assigns one; no list is created here.
	 */
	private List<PieceJointeEchange> refPieceJointe;
	
	
	
	/**
	 * Kept alongside the id constructor: once any constructor is declared, Java no longer supplies
	 * a no-argument one.
	 */
	public Echange() {

	}
	/**
	 * Hands the id to EntiteBO.
	 */
	public Echange(Long id) {
		super(id);
	}

	public Date getDateModification() {
		return dateModification;
	}
	public void setDateModification(Date dateModification) {
		this.dateModification = dateModification;
	}
	
	public Mission getRefMission() {
		return refMission;
	}
	public void setRefMission(Mission refMission) {
		this.refMission = refMission;
	}

	/**
	 * @return the refPieceJointe
	 */
	public List<PieceJointeEchange> getRefPieceJointe() {
		return refPieceJointe;
	}
	/**
	 * @param refPieceJointe the refPieceJointe to set
	 */
	public void setRefPieceJointe(List<PieceJointeEchange> refPieceJointe) {
		this.refPieceJointe = refPieceJointe;
	}
	/**
	 * @return the refTypeEchange
	 */
	public TypeEchange getRefTypeEchange() {
		return refTypeEchange;
	}
	/**
	 * @param refTypeEchange the refTypeEchange to set
	 */
	public void setRefTypeEchange(TypeEchange refTypeEchange) {
		this.refTypeEchange = refTypeEchange;
	}
	/**
	 * @return the textEchange
	 */
	public String getTextEchange() {
		return textEchange;
	}
	/**
	 * @param textEchange the textEchange to set
	 */
	public void setTextEchange(String textEchange) {
		this.textEchange = textEchange;
	}
	/**
	 * Returning null means this entity names no property set as unique.
	 */
	@Override
	public String[] getUniqueProperty() {
		return null;
	}
	
}
