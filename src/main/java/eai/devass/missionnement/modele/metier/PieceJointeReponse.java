/*
 * Attachment variant that adds a link to a ReponseMission, with constructors for a new instance or
 * for one built from a known id.
 */
package eai.devass.missionnement.modele.metier;

public class PieceJointeReponse  extends PieceJointe{
	
	

	private static final long serialVersionUID = -7739505912935827871L;
	private ReponseMission refReponse;

	public ReponseMission getRefReponse() {
		return refReponse;
	}

	public void setRefReponse(ReponseMission refReponse) {
		this.refReponse = refReponse;
	}
	public PieceJointeReponse(){
		
	}
	
	public PieceJointeReponse(long id){
		super(id);
	}
	
	
}
