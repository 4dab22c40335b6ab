/*
 * Ties a convention to the code of an organisation entity, on top of what IEntiteVO holds.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Context;

/** VO de Convention : une convention par entite de l'organisation. */
public class ConventionVO extends IEntiteVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Required only for CREATE, UPDATE or ALL; validating for DELETE leaves a blank codeEntite
	 * unchecked.
	 */
	@Validate(obligatoire = true, context = { Context.UPDATE, Context.CREATE })
	private String codeEntite;

	public ConventionVO() {
	}

	public ConventionVO(String id) {
		super(id);
	}

	public String getCodeEntite() {
		return codeEntite;
	}

	public void setCodeEntite(String codeEntite) {
		this.codeEntite = codeEntite;
	}
}
