/*
 * Holds one reference entry: a libelle, the TypeReferenceVO it belongs to, a nature-mission link
 * id and a free value. It also builds two HTML image snippets whose onclick handlers carry
 * getId(), one to view the entry and one to delete it.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Context;
import eai.devass.missionnement.utils.validation.Validate.Type;

public class ReferenceVO extends IEntiteVO{

	private static final long serialVersionUID = -6897419193261310929L;
	@Validate(obligatoire = true, context ={Context.CREATE, Context.UPDATE})
	private String libelle;
	@Validate(obligatoire = true, type = Type.REF, context ={Context.CREATE, Context.UPDATE})
	public TypeReferenceVO refTypeReference = new TypeReferenceVO();
	/**
	 * Public, so it can be reached directly as well as through getIdNatureMissionReference and
	 * setIdNatureMissionReference.
	 */
	public String IdNatureMissionReference;
	public String value;
	
	public ReferenceVO()
	{}
	
	/**
	 * Builds an instance identified by id, which is handed to the IEntiteVO constructor.
	 */
	public ReferenceVO (String id)
	{
		super(id);
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public TypeReferenceVO getRefTypeReference() {
		return refTypeReference;
	}

	public void setRefTypeReference(TypeReferenceVO refTypeReference) {
		this.refTypeReference = refTypeReference;
	}

	@Override
	public String getConsultation(){
		// The id is concatenated as is; with id 7 the onclick runs
		// execAction('gestionReference.do?actions=consultationReference&id=7').
		return "<IMG src=\"img/view.gif\" style=\"cursor:pointer\" onclick=\"execAction('gestionReference.do?actions=consultationReference&id="+getId()+"')\"/>";
	}
	
	@Override
	public String getAction(){
		// Passes the id and the form name natureMissionReferenceForm, both in single quotes; for
		// id 7 this gives supprimerReference('7','natureMissionReferenceForm').
		return "<IMG src=\"img/delete2.gif\" style=\"cursor:pointer\" onclick=\"supprimerReference('"+getId()+"','natureMissionReferenceForm')\"/>";
	}

	public String getIdNatureMissionReference() {
		return IdNatureMissionReference;
	}

	public void setIdNatureMissionReference(String idNatureMissionReference) {
		IdNatureMissionReference = idNatureMissionReference;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
}
