/*
 * Links a recipient type to an instruction letter through two REF fields and holds no data of its
 * own beyond what IEntiteVO adds.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Context;
import eai.devass.missionnement.utils.validation.Validate.Type;

public class TypeDestinataireLettreVO extends IEntiteVO {

	private static final long serialVersionUID = -855918904956732358L;
	/**
	 * Neither reference is pre-initialised, so both getters return null until set. Only
	 * refLettreInstruction limits its Validate entry to the CREATE and UPDATE contexts.
	 */
	@Validate(obligatoire = true, type = Type.REF)
	private TypeDestinataireVO refTypeDestinataire;
	@Validate(obligatoire = true, type = Type.REF, context = {Context.CREATE, Context.UPDATE})
	private LettreInstructionVO refLettreInstruction;
	
	public LettreInstructionVO getRefLettreInstruction() {
		return refLettreInstruction;
	}
	public void setRefLettreInstruction(LettreInstructionVO refLettreInstruction) {
		this.refLettreInstruction = refLettreInstruction;
	}
	public TypeDestinataireVO getRefTypeDestinataire() {
		return refTypeDestinataire;
	}
	public void setRefTypeDestinataire(TypeDestinataireVO refTypeDestinataire) {
		this.refTypeDestinataire = refTypeDestinataire;
	}
}
