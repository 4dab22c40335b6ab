package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Context;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * VO de base des entites EntiteBO : identifiant et dates de validite sous forme de texte
 * (dates au format dd/MM/yyyy). L'identifiant est exige pour modifier ou supprimer.
 */
public abstract class IEntiteVO implements IValueObject {

	private static final long serialVersionUID = -3184436021797365203L;

	@Validate(obligatoire = true, context = { Context.UPDATE, Context.DELETE })
	private String id;
	private String dateDebutValidite;
	private String dateFinValidite;

	public IEntiteVO() {
	}

	public IEntiteVO(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDateDebutValidite() {
		return dateDebutValidite;
	}

	public void setDateDebutValidite(String dateDebutValidite) {
		this.dateDebutValidite = dateDebutValidite;
	}

	public String getDateFinValidite() {
		return dateFinValidite;
	}

	public void setDateFinValidite(String dateFinValidite) {
		this.dateFinValidite = dateFinValidite;
	}

	/** Lien de consultation dans les listes ; redefini par les VO qui en ont un. */
	public String getConsultation() {
		return null;
	}

	/** Lien d'action dans les listes ; redefini par les VO qui en ont un. */
	public String getAction() {
		return null;
	}
}
