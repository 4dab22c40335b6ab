/*
 * Describes a type by id, libelle, mode and creation date, tied to a DomaineActiviteVO, with an
 * occurrence value kept as text. refDomaineActivite is public, set eagerly to a new
 * DomaineActiviteVO, and annotated as a required reference for create and update. ParamHonoraireVO
 * uses the same pattern for its own reference to this class.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class TypePrestationVO  implements IValueObject{


	private static final long serialVersionUID = 1L;
	private String id;
	private String libelle;
    private String mode;
    private Date dateCreation;
    /**
     * Because the default object is built at construction, a fresh instance has a domain object
     * that is empty until filled; passing null to setRefDomaineActivite removes that non-null
     * default.
     */
    @Validate(obligatoire = true, type = Validate.Type.REF, context = { Validate.Context.UPDATE, Validate.Context.CREATE })
	public DomaineActiviteVO refDomaineActivite = new DomaineActiviteVO();
	/**
	 * Held as a String, so any numeric use of it needs parsing by the caller; its setter is
	 * declared before its getter, which does not affect name-based bean access.
	 */
	private String occuranceTypePrestation;
	
	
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
	public Date getDateCreation() {
		return dateCreation;
	}
	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}
	public DomaineActiviteVO getRefDomaineActivite() {
		return refDomaineActivite;
	}
	public void setRefDomaineActivite(DomaineActiviteVO refDomaineActivite) {
		this.refDomaineActivite = refDomaineActivite;
	}
	public void setOccuranceTypePrestation(String occuranceTypePrestation) {
		this.occuranceTypePrestation = occuranceTypePrestation;
	}
	public String getOccuranceTypePrestation() {
		return occuranceTypePrestation;
	}
	
}
