/*
 * Value object form of UtilisateurGP: the same identity fields as strings, a DirectionVO from the
 * missionnement value objects and a list of user-profile link value objects. Getters return the
 * stored references, so the list obtained from getListLiaisonHabilitations is the live list of
 * this object.
 */
package eai.devass.gestionprestataire.valueobjects.parametrage;

import eai.devass.missionnement.valueobjects.parametrage.DirectionVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Utilisateur GP avec sa direction et ses habilitations.
 */
public class UtilisateurGPVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private String id;
	private String codeSas;
	private String nom;
	private String prenom;
	private String email;
	private String matricule;
	/**
	 * Uses the missionnement DirectionVO, not a value object of this package.
	 */
	private DirectionVO direction;
	/**
	 * Starts as an empty list so a new object has no rights rather than a null list; the setter
	 * may still replace it with null.
	 */
	private List<LiaisonUtilisateurProfilVO> listLiaisonHabilitations = new ArrayList<LiaisonUtilisateurProfilVO>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCodeSas() {
		return codeSas;
	}

	public void setCodeSas(String codeSas) {
		this.codeSas = codeSas;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMatricule() {
		return matricule;
	}

	public void setMatricule(String matricule) {
		this.matricule = matricule;
	}

	public DirectionVO getDirection() {
		return direction;
	}

	public void setDirection(DirectionVO direction) {
		this.direction = direction;
	}

	public List<LiaisonUtilisateurProfilVO> getListLiaisonHabilitations() {
		return listLiaisonHabilitations;
	}

	public void setListLiaisonHabilitations(List<LiaisonUtilisateurProfilVO> listLiaisonHabilitations) {
		this.listLiaisonHabilitations = listLiaisonHabilitations;
	}
}
