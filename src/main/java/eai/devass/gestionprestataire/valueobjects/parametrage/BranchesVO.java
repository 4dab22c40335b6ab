/*
 * Value object carrying a branch as strings for exchange: id, label, mode, a sopString and the
 * list of its SOP value objects. Ids are kept as String, so converting to the Long ids of the
 * model is left to the code that maps the two.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Branche et ses SOP : sopString porte les libellés des SOP en réponse, l'id du SOP choisi en recherche.
 */
public class BranchesVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String id;
	private String libelle;
	private String mode;
	private String sopString;
	/**
	 * Starts empty, so a branch with no SOP yields an empty list, not null.
	 */
	private List<SopVO> listSopVO = new ArrayList<SopVO>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getSopString() {
		return sopString;
	}

	public void setSopString(String sopString) {
		this.sopString = sopString;
	}

	public List<SopVO> getListSopVO() {
		return listSopVO;
	}

	public void setListSopVO(List<SopVO> listSopVO) {
		this.listSopVO = listSopVO;
	}
}
