/*
 * Value object for a company as strings: id, label, mode, entiteString and the list of its
 * central-base entity value objects. Unlike Societe, it holds the entities in an ordered List and
 * carries neither the entity code nor the deletion date.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Société et ses entités BDC : entiteString porte les libellés des entités en réponse, l'id de l'entité choisie en recherche.
 */
public class SocieteVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String id;
	private String libelle;
	private String mode;
	private String entiteString;
	/**
	 * Starts empty, so a company with no entities gives an empty list rather than null.
	 */
	private List<EntiteBDCVO> listEntiteBDCVO = new ArrayList<EntiteBDCVO>();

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

	public String getEntiteString() {
		return entiteString;
	}

	public void setEntiteString(String entiteString) {
		this.entiteString = entiteString;
	}

	public List<EntiteBDCVO> getListEntiteBDCVO() {
		return listEntiteBDCVO;
	}

	public void setListEntiteBDCVO(List<EntiteBDCVO> listEntiteBDCVO) {
		this.listEntiteBDCVO = listEntiteBDCVO;
	}
}
