/*
 * Pairs a value entered for a mission reference with the id of its NatureMissionReference and a
 * display label. No field is annotated, so validateVO checks none of them.
 */
package eai.devass.missionnement.valueobjects.metier;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Valeur d'une reference d'une mission (num sinistre, num police...), typee par sa
 * NatureMissionReference ; lblReference est le libelle de la reference.
 */
public class ReferenceMissionVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * The nature is kept as its id string, not as an object, so reading its details takes a
	 * separate lookup by this id.
	 */
	private String idNatureMissionReference;
	private String valeur;
	private String lblReference;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIdNatureMissionReference() {
		return idNatureMissionReference;
	}

	public void setIdNatureMissionReference(String idNatureMissionReference) {
		this.idNatureMissionReference = idNatureMissionReference;
	}

	public String getValeur() {
		return valeur;
	}

	public void setValeur(String valeur) {
		this.valeur = valeur;
	}

	public String getLblReference() {
		return lblReference;
	}

	public void setLblReference(String lblReference) {
		this.lblReference = lblReference;
	}
}
