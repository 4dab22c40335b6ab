package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/**Type destinataire contient des information propre à un type de destinataire */
public class TypeDestinataire implements Serializable {
	
	private static final long serialVersionUID = -2679580319210868536L;
	/**Identifiant du type de destinataire */
	private Long id;
	/**Libellé du type de destinataire*/
	private String libelle;
	
	
	
	/**Type destinataire contient des information propre à un type de destinataire */
	public TypeDestinataire() {
		super();
	}

	/**Type destinataire contient des information propre à un type de destinataire 
	 * @param newId {@link #id} */
	public TypeDestinataire(Long newId) {
		super();
		id = newId;
	}
	
	/**@return Identifiant du type de destinataire */
	public Long getId() {
		return id;
	}
	/**@param newId {@link #id} */
	public void setId(Long newId) {
		this.id = newId;
	}
	/**@return Libellé du type de destinataire */
	public String getLibelle() {
		return libelle;
	}
	/**@param newLibelle {@link #libelle} */
	public void setLibelle(String newLibelle) {
		this.libelle = newLibelle;
	}
	
	
}
