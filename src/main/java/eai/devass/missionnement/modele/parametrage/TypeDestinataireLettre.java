package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

public class TypeDestinataireLettre implements Serializable {
	
	private static final long serialVersionUID = -1416473018356329390L;
	/** Identifiant du typeDestinataireLettre */
	private Long id;
	/**TypeDestinataire Associé à la distribution d'une lettre */
	private TypeDestinataire refTypeDestinataire;
	/**Lettre à distribuer à tels ou tels type de destinataire */
	private LettreInstruction refLettreInstruction;
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long newId) {
		this.id = newId;
	}
	/**@return TypeDestinataire Associé à la distribution d'une lettre */
	public TypeDestinataire getRefTypeDestinataire() {
		return refTypeDestinataire;
	}
	/**  @param newRefTypeDestinataire {@link #refTypeDestinataire} */
	public void setRefTypeDestinataire(TypeDestinataire newRefTypeDestinataire) {
		this.refTypeDestinataire = newRefTypeDestinataire;
	}
	/** @return Lettre à distribuer à tels ou tels type de destinataire */
	public LettreInstruction getRefLettreInstruction() {
		return refLettreInstruction;
	}
	/** @param newRefLettreInstruction {@link #refLettreInstruction} */
	public void setRefLettreInstruction(LettreInstruction newRefLettreInstruction) {
		this.refLettreInstruction = newRefLettreInstruction;
	}
	
	
	
}
