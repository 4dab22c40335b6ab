package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/**
 * 
 * <pre>
 * Reference est un objet Metier qui contient les informations nécessaires à la création d'une référence 
 * </pre>
 * 
 */
public class Reference extends EntiteBO implements Serializable {

  private static final long serialVersionUID = 557659767836527159L;
  private String libelle;
  /**
   * Public field, so it can be set without going through setRefTypeReference.
   */
  public TypeReference refTypeReference;

  public Reference() {
  }

  public Reference(Long id) {
    super(id);
  }

  public String getLibelle() {
    return this.libelle;
  }

  public void setLibelle(String newLibelle) {
    this.libelle = newLibelle;
  }

  public TypeReference getRefTypeReference() {
    return this.refTypeReference;
  }

  public void setRefTypeReference(TypeReference newTypeReference) {
    this.refTypeReference = newTypeReference;
  }

  /**
   * @uml.property  name="uniqueProperty"
   */
  public String[] getUniqueProperty() {
    // Reports libelle and refTypeReference as the unique pair. These are plain strings, so a field
    // rename is not caught by the compiler here.
    return new String[] { "libelle", "refTypeReference" };
  }
}
