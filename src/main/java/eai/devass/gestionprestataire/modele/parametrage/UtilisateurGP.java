/*
 * Serializable GP application user: identity fields (SAS code, name, first name, email,
 * matricule), a direction and a list of user-profile links that carry the user's rights. Accessors
 * only store and return references, so the list returned by getListLiaisonHabilitations is the
 * live list and edits to it change the user.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Utilisateur de l'application GP (repris de SAS), avec sa direction et ses habilitations
 * (liaisons utilisateur-profil).
 */
public class UtilisateurGP implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String codeSas;
	private String nom;
	private String prenom;
	private String email;
	private String matricule;
	private Direction direction;
	/**
	 * Starts empty rather than null, so a newly built user reports no rights instead of failing on
	 * iteration; setListLiaisonHabilitations can still put null here.
	 */
	private List<LiaisonUtilisateurProfil> listLiaisonHabilitations = new ArrayList<LiaisonUtilisateurProfil>(0);

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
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

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public List<LiaisonUtilisateurProfil> getListLiaisonHabilitations() {
		return listLiaisonHabilitations;
	}

	public void setListLiaisonHabilitations(List<LiaisonUtilisateurProfil> listLiaisonHabilitations) {
		this.listLiaisonHabilitations = listLiaisonHabilitations;
	}
}
