package eai.devass.missionnement.valueobjects.serialisation;

import eai.devass.missionnement.authentification.Utilisateur;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Enveloppe du flux XML (alias "flux") : l'en-tete, l'objet (le VO de la demande, ou le ResultVO
 * de la reponse), l'utilisateur et la pagination.
 */
public class GlobalVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private Entete entete;
	private IValueObject object;
	private Utilisateur user;
	private PagerVO pager;

	public Entete getEntete() {
		return entete;
	}

	public void setEntete(Entete entete) {
		this.entete = entete;
	}

	public IValueObject getObject() {
		return object;
	}

	public void setObject(IValueObject object) {
		this.object = object;
	}

	public Utilisateur getUser() {
		return user;
	}

	public void setUser(Utilisateur user) {
		this.user = user;
	}

	public PagerVO getPager() {
		return pager;
	}

	public void setPager(PagerVO pager) {
		this.pager = pager;
	}
}
