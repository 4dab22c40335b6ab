/*
 * Describes a service with a label and a link to its activity domain, building on IEntiteVO for
 * its id. It also renders a consult link for list screens.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import static eai.devass.missionnement.utils.validation.Validate.Context.CREATE;
import static eai.devass.missionnement.utils.validation.Validate.Context.UPDATE;
import static eai.devass.missionnement.utils.validation.Validate.Type.REF;

import eai.devass.missionnement.utils.validation.Validate;

public class PrestationVO extends IEntiteVO {


	private static final long serialVersionUID = -7516173925220893350L;
	
	
	@Validate(obligatoire = true, context = { UPDATE, CREATE })
	private String libelle;

	@Validate(obligatoire = true, type = REF, context = { UPDATE, CREATE })
	private DomaineActiviteVO refDomaineActivite;

	/**
	 * Both constructors that take no domain create an empty DomaineActiviteVO, so
	 * getRefDomaineActivite returns an object until a setter stores null.
	 */
	public PrestationVO () {
		super();
		refDomaineActivite = new DomaineActiviteVO();
	}

	public PrestationVO(String id) {
		super(id);
		refDomaineActivite = new DomaineActiviteVO();
	}

	/**
	 * Stores the given domain as is, so passing null leaves it null. The id is left to IEntiteVO's
	 * no-argument constructor.
	 */
	public PrestationVO(DomaineActiviteVO refDomaineActivite) {
		super();
		this.refDomaineActivite = refDomaineActivite;
	}
	public String getLibelle() {
		return libelle;
	}
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
	public DomaineActiviteVO getRefDomaineActivite() {
		return refDomaineActivite;
	}
	public void setRefDomaineActivite(DomaineActiviteVO refDomaineActivite) {
		this.refDomaineActivite = refDomaineActivite;
	}
	/**
	 * If getId returns "7", the onclick calls execAction on gestionPrestation.do with id=7.
	 */
	public String getConsultation(){
		return "<IMG src=\"img/view.gif\" style=\"cursor:pointer\" onclick=\"execAction('gestionPrestation.do?actions=consultationPrestation&id="+ 
		this.getId() +"')\"/>";		
	}


	


	
}
