/*
 * Links one identity document number to its document type and to the provider who holds it.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/** VO de DocumentIdentitePrestataire : un document d'identite d'un prestataire. */
public class DocumentIdentitePrestataireVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String id;
	private String numeroDocument;
	/**
	 * This field is not annotated, and validateVO reads only the fields of the object it is given.
	 * So the required code of DocumentIdentifiantVO is not checked when this object is validated,
	 * and the same holds for refPrestataire.
	 */
	private DocumentIdentifiantVO refDocument;
	private PrestataireVO refPrestataire;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNumeroDocument() {
		return numeroDocument;
	}

	public void setNumeroDocument(String numeroDocument) {
		this.numeroDocument = numeroDocument;
	}

	public DocumentIdentifiantVO getRefDocument() {
		return refDocument;
	}

	public void setRefDocument(DocumentIdentifiantVO refDocument) {
		this.refDocument = refDocument;
	}

	public PrestataireVO getRefPrestataire() {
		return refPrestataire;
	}

	public void setRefPrestataire(PrestataireVO refPrestataire) {
		this.refPrestataire = refPrestataire;
	}
}
