/*
 * Describes a validation threshold. It holds a profile given both as codeProfil and as a Profil
 * reference, a maximum valorisation kept as a string, a domain of activity, an optional provider
 * activity and mission nature, and an entity code. Each of the four reference fields starts as an
 * empty object rather than null, and getConsultation builds the view icon from getId().
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Type;

public class SeuilValidationVO extends IEntiteVO {

	private static final long serialVersionUID = -5097168877875055207L;
	@Validate(obligatoire = true)
	private String codeProfil;
	/**
	 * Profil comes from the authentification package rather than from the parametrage value
	 * objects; its Validate entry still uses type REF like the other references.
	 */
	@Validate(obligatoire = true, type = Type.REF)
	private Profil refProfil = new Profil();
	/**
	 * Held as a String even though its Validate type is DOUBLE, so code reading it must parse it,
	 * for example "1500.50" into 1500.5.
	 */
	@Validate(obligatoire = true, type = Type.DOUBLE)
	private String valorisationMax;
	@Validate(obligatoire = true, type = Type.REF)
	public DomaineActiviteVO refDomaineActivite = new DomaineActiviteVO();
	/**
	 * Unlike refDomaineActivite, this field and refNatureMission carry no obligatoire flag in
	 * their Validate entries.
	 */
	@Validate(type = Type.REF)
	private ActivitePrestataireVO refActivitePrestataire = new ActivitePrestataireVO();
	@Validate(type = Type.REF)
	private NatureMissionVO refNatureMission = new NatureMissionVO();
	/**
	 * Public, and also exposed through getCodeEntite and setCodeEntite.
	 */
	@Validate(obligatoire = true)
	public String codeEntite;
	 
	
	public String getCodeProfil() {
		return codeProfil;
	}
	public void setCodeProfil(String codeProfil) {
		this.codeProfil = codeProfil;
	}
	public NatureMissionVO getRefNatureMission() {
		return refNatureMission;
	}
	public void setRefNatureMission(NatureMissionVO refNatureMission) {
		this.refNatureMission = refNatureMission;
	}
	public DomaineActiviteVO getRefDomaineActivite() {
		return refDomaineActivite;
	}
	public void setRefDomaineActivite(DomaineActiviteVO refDomaineActivite) {
		this.refDomaineActivite = refDomaineActivite;
	}
	public String getValorisationMax() {
		return valorisationMax;
	}
	public void setValorisationMax(String valorisationMax) {
		this.valorisationMax = valorisationMax;
	}
	public String getCodeEntite() {
		return codeEntite;
	}
	public void setCodeEntite(String codeEntite) {
		this.codeEntite = codeEntite;
	}
	public ActivitePrestataireVO getRefActivitePrestataire() {
		return refActivitePrestataire;
	}
	public void setRefActivitePrestataire(
			ActivitePrestataireVO refActivitePrestataire) {
		this.refActivitePrestataire = refActivitePrestataire;
	}
	public Profil getRefProfil() {
		return refProfil;
	}
	public void setRefProfil(Profil refProfil) {
		this.refProfil = refProfil;
	}
	
	@Override
	public String getConsultation(){
		// For id 12 the icon runs
		// execAction('gestionSeuilValidation.do?actions=consulterSeuilValidation&id=12');
		// getAction is not overridden in this class.
		return "<IMG src=\"img/view.gif\" style=\"cursor:pointer\" onclick=\"execAction('gestionSeuilValidation.do?actions=consulterSeuilValidation&id="+getId()+"')\"/>";
	}
	
}
