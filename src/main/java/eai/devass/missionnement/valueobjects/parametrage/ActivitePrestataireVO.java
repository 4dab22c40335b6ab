/*
 * Describes a provider activity with its label, a screen mode and the activity domain it belongs
 * to. The id constructor passes the id on to IEntiteVO.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Context;
import eai.devass.missionnement.utils.validation.Validate.Type;

/**
 * VO de ActivitePrestataire (specialite d'un domaine d'activite).
 */
public class ActivitePrestataireVO extends IEntiteVO {

	private static final long serialVersionUID = 1L;

	@Validate(obligatoire = true, context = { Context.UPDATE, Context.CREATE })
	private String libelle;
	/** Mode d'ecran : "creation" ou "modification". */
	private String mode;
	/**
	 * Starts as an empty DomaineActiviteVO rather than null, so the REF check reads its code, and
	 * an id if one is readable. When no key is filled, CREATE, UPDATE or ALL raises
	 * EXP_CHAMP_REQUIRED for "refDomaineActivite" in "ActivitePrestataire", while DELETE skips the
	 * field.
	 */
	@Validate(obligatoire = true, type = Type.REF, context = { Context.UPDATE, Context.CREATE })
	private DomaineActiviteVO refDomaineActivite = new DomaineActiviteVO();

	public ActivitePrestataireVO() {
	}

	public ActivitePrestataireVO(String id) {
		super(id);
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public DomaineActiviteVO getRefDomaineActivite() {
		return refDomaineActivite;
	}

	public void setRefDomaineActivite(DomaineActiviteVO refDomaineActivite) {
		this.refDomaineActivite = refDomaineActivite;
	}
}
