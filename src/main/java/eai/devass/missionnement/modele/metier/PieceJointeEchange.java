/*
 * Attachment variant that adds only a link to an Echange on top of the inherited attachment data.
 */
package eai.devass.missionnement.modele.metier;

public class PieceJointeEchange extends PieceJointe {


	private static final long serialVersionUID = -1921317125765282852L;
	private Echange refEchange;

	public Echange getRefEchange() {
		return refEchange;
	}

	public void setRefEchange(Echange refEchange) {
		this.refEchange = refEchange;
	}
	
}
