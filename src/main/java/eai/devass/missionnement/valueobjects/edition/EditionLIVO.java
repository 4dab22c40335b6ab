package eai.devass.missionnement.valueobjects.edition;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Edition de la lettre d'instruction (EditionLettreInstructionUC) : la mission en entree, le PDF en sortie.
 */
public class EditionLIVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String idMission;
	private byte[] pdfBytes;

	public String getIdMission() {
		return idMission;
	}

	public void setIdMission(String idMission) {
		this.idMission = idMission;
	}

	public byte[] getPdfBytes() {
		return pdfBytes;
	}

	public void setPdfBytes(byte[] pdfBytes) {
		this.pdfBytes = pdfBytes;
	}
}
