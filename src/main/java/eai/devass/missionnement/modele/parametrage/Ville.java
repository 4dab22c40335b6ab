package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/**Ville contient des informations sur une ville*/
public class Ville implements Serializable {
	
	
	private static final long serialVersionUID = 2631993928754602286L;
	
	/**Code de la ville*/	
	private String code;
	/**Libellé de la ville*/
	private String libelle;
	/**Pays auquel appartient la ville*/
	private Pays refPays;
	/**Code région d'une ville **/
	private String codeRegion;
	
	
	public Ville() {
		super();
		
	}
	/**Ville contient des informations sur une Ville*/
	public Ville(String newCode,Pays newPays) {
		super();
		code = newCode;
		refPays = newPays;
	}


	/**@return Code de la ville*/	
	public String getCode() {
		return code;
	}
	/**@param code {@link Ville#code}	*/
	public void setCode(String code) {
		this.code = code;
	}
	
	/**@return Libellé de la ville	*/
	public String getLibelle() {
		return libelle;
	}
	/**@param libelle {@link Ville#libelle}	*/
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
	
	
	/**@return refPays Pays auquel appartient la ville	*/
	public Pays getRefPays() {
		return refPays;
	}
	/**@param refPays {@link Ville#refPays} */
	public void setRefPays(Pays refPays) {
		this.refPays = refPays;
	}
	
	public boolean equals(Object object) {
		if(object==null){
			return false;
		}
		if( !(object instanceof Ville) ){
			return false;
		}
		Ville ville = (Ville)object;
		if( ville.getCode() == null ? this.getCode() != null : !ville.getCode().equals(this.getCode()) ){
			return false;
		}
		if(ville.getRefPays() == null){
			return this.getRefPays() == null;
		}
		if( !ville.getRefPays().equals(this.getRefPays()) ){
			return false;
		}
		return true;
	}
	public int hashCode() {
		if(getRefPays() != null){
			return (this.getCode() == null ? 0 : this.getCode().hashCode()) + getRefPays().hashCode();
		}
		return this.getCode() == null ? 0 : this.getCode().hashCode();
	}
	/**@return the codeRegion */
	public String getCodeRegion() {
		return codeRegion;
	}
	/**@param codeRegion the codeRegion to set */
	public void setCodeRegion(String codeRegion) {
		this.codeRegion = codeRegion;
	}
}
