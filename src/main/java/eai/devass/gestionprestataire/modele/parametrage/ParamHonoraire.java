package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

/**
 * Definition of one honorarium parameter for a TypePrestation, with a label, a type and a validity
 * period.
 */
public class ParamHonoraire implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * The field is capitalised, but the accessors are getLibRef/setLibRef, so the bean property is
	 * libRef.
	 */
	private String LibRef;
	private String typeRef;
	/**
	 * Boolean wrapper, so it may be null as well as true or false. Callers must handle null before
	 * unboxing.
	 */
	private Boolean obligatoire;	
	private Date dateCreation;
	private Date datemodification;
	/**
	 * Start and end of validity are stored as given. Nothing here checks that start precedes end.
	 */
	private Date datedebutvalidite;
	private Date datefinvalidite;
	
	public ParamHonoraire() {
		super();
	}
	
	/**
	 * transient, so mode is dropped on serialization.
	 */
	private transient String mode;
	private TypePrestation refTypePrestation;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getDateCreation() {
		return dateCreation;
	}
	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}
	
	public void setRefTypePrestation(TypePrestation refTypePrestation) {
		this.refTypePrestation = refTypePrestation;
	}
	public TypePrestation getRefTypePrestation() {
		return refTypePrestation;
	}
	
	/**
	 * @return the libRef
	 */
	public String getLibRef() {
		return LibRef;
	}

	/**
	 * @param libRef the libRef to set
	 */
	public void setLibRef(String libRef) {
		LibRef = libRef;
	}

	/**
	 * @return the typeRef
	 */
	public String getTypeRef() {
		return typeRef;
	}

	/**
	 * @param typeRef the typeRef to set
	 */
	public void setTypeRef(String typeRef) {
		this.typeRef = typeRef;
	}

	/**
	 * @return the obligatoire
	 */
	public Boolean getObligatoire() {
		return obligatoire;
	}

	/**
	 * @param obligatoire the obligatoire to set
	 */
	public void setObligatoire(Boolean obligatoire) {
		this.obligatoire = obligatoire;
	}

	/**
	 * @return the datemodification
	 */
	public Date getDatemodification() {
		return datemodification;
	}

	/**
	 * @param datemodification the datemodification to set
	 */
	public void setDatemodification(Date datemodification) {
		this.datemodification = datemodification;
	}

	/**
	 * @return the datedebutvalidite
	 */
	public Date getDatedebutvalidite() {
		return datedebutvalidite;
	}

	/**
	 * @param datedebutvalidite the datedebutvalidite to set
	 */
	public void setDatedebutvalidite(Date datedebutvalidite) {
		this.datedebutvalidite = datedebutvalidite;
	}

	/**
	 * @return the datefinvalidite
	 */
	public Date getDatefinvalidite() {
		return datefinvalidite;
	}

	/**
	 * @param datefinvalidite the datefinvalidite to set
	 */
	public void setDatefinvalidite(Date datefinvalidite) {
		this.datefinvalidite = datefinvalidite;
	}

	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	
}
