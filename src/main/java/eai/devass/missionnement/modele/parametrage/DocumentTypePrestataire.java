/*
 * Links a provider type code to one required identity document kind, with its own id and not an
 * EntiteBO.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/**
 * Document d'identite exige pour un type de prestataire ("M" / "P").
 */
public class DocumentTypePrestataire implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * InitDocumentTypePrestataireUC sets only this field on a fresh instance and passes it to
	 * getListObject, with the enum name, e.g. "M".
	 */
	private String typePrestataire;
	private DocumentIdentifiant refDocumentIdentifiant;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTypePrestataire() {
		return typePrestataire;
	}

	public void setTypePrestataire(String typePrestataire) {
		this.typePrestataire = typePrestataire;
	}

	public DocumentIdentifiant getRefDocumentIdentifiant() {
		return refDocumentIdentifiant;
	}

	public void setRefDocumentIdentifiant(DocumentIdentifiant refDocumentIdentifiant) {
		this.refDocumentIdentifiant = refDocumentIdentifiant;
	}
}
