/*
 * Defines one parameter entry: a label (libRef), a type (typeRef), an obligatoire flag kept as
 * text, dates for creation, modification and the validity period, and the TypePrestationVO it
 * belongs to. refTypePrestation is public and carries a @Validate annotation that marks it as a
 * required reference in the create and update contexts. paramLibRefValue starts as an empty string
 * rather than null.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class ParamHonoraireVO  implements IValueObject {

	private static final long serialVersionUID = 1L;
	private String id;
	private String libRef;
	private String typeRef;
	/**
	 * Held as text rather than a boolean; the values that stand for yes or no are decided by the
	 * callers that read and write it.
	 */
	private String obligatoire;
	private Date dateCreation;
	private Date datemodification;
	/**
	 * datedebutvalidite and datefinvalidite bound a period, but nothing here checks that either is
	 * set or that the start comes before the end.
	 */
	private Date datedebutvalidite;
	private Date datefinvalidite;
	private String mode;


	/**
	 * The field is built eagerly as an empty TypePrestationVO, so it stays non-null unless
	 * setRefTypePrestation(null) is called, and a null test alone cannot tell whether a type was
	 * chosen. Because the field is public, code can also replace it without going through the
	 * setter.
	 */
	@Validate(obligatoire = true, type = Validate.Type.REF, context = { Validate.Context.UPDATE, Validate.Context.CREATE })
	public TypePrestationVO refTypePrestation = new TypePrestationVO();
	/**
	 * Unlike the other fields this one starts as "", so getParamLibRefValue on a fresh instance
	 * returns an empty string, not null.
	 */
	private String paramLibRefValue  = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLibRef() {
		return libRef;
	}

	public void setLibRef(String libRef) {
		this.libRef = libRef;
	}

	public String getTypeRef() {
		return typeRef;
	}

	public void setTypeRef(String typeRef) {
		this.typeRef = typeRef;
	}

	public String getObligatoire() {
		return obligatoire;
	}

	public void setObligatoire(String obligatoire) {
		this.obligatoire = obligatoire;
	}

	public Date getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}

	public Date getDatemodification() {
		return datemodification;
	}

	public void setDatemodification(Date datemodification) {
		this.datemodification = datemodification;
	}

	public Date getDatedebutvalidite() {
		return datedebutvalidite;
	}

	public void setDatedebutvalidite(Date datedebutvalidite) {
		this.datedebutvalidite = datedebutvalidite;
	}

	public Date getDatefinvalidite() {
		return datefinvalidite;
	}

	public void setDatefinvalidite(Date datefinvalidite) {
		this.datefinvalidite = datefinvalidite;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public TypePrestationVO getRefTypePrestation() {
		return refTypePrestation;
	}

	public void setRefTypePrestation(TypePrestationVO refTypePrestation) {
		this.refTypePrestation = refTypePrestation;
	}

	public String getParamLibRefValue() {
		return paramLibRefValue;
	}

	public void setParamLibRefValue(String paramLibRefValue) {
		this.paramLibRefValue = paramLibRefValue;
	}
	
}
