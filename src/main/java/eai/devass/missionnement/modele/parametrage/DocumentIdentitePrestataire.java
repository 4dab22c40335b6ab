/*
 * Ties a document number to a DocumentIdentifiant and a Prestataire, and renders the document
 * label followed by its number for display. It does not extend EntiteBO, so it carries its own id
 * field and accessors.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

public class DocumentIdentitePrestataire implements Serializable {
    private static final long serialVersionUID = -8288959756919387021L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long newId) {
        this.id = newId;
    }

    private String numeroDocument;

    /** Document */
    public DocumentIdentifiant refDocument;

    public String getNumeroDocument() {
        return numeroDocument;
    }

    public void setNumeroDocument(String newNumeroDocument) {
        this.numeroDocument = newNumeroDocument;
    }

    public DocumentIdentifiant getRefDocument() {
        return refDocument;
    }

    public void setRefDocument(DocumentIdentifiant newDocumentIdentifiant) {
        this.refDocument = newDocumentIdentifiant;
    }

    /** Référence au prestataire */
    public Prestataire refPrestataire;

    public Prestataire getRefPrestataire() {
        return refPrestataire;
    }

    public void setRefPrestataire(Prestataire refPrestataire) {
        this.refPrestataire = refPrestataire;
    }

    @Override
    public String toString() {
        // Starts empty and appends each part only when its source is non-null: a document labelled
        // "Passport" with number "A12" gives "Passport : A12", no document gives " : A12", and
        // neither gives an empty string.
        String out = "";
        if (this.getRefDocument() != null) {
            out += this.getRefDocument().getLibelle();
        }
        if (this.getNumeroDocument() != null) {
            out += " : " + this.getNumeroDocument();
        }
        return out;
    }
}
