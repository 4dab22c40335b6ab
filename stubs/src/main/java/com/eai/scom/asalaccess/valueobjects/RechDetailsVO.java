// Stand-in for the ASAL staff directory (com.eai.scom, outside system reached through the Spring bean "AzalServices"):
// the details of one staff member (answer of ASAL_U_001) and his organisation unit.
package com.eai.scom.asalaccess.valueobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holder filled by AnnuaireAsal; lstTels has no setter, so TelItem phones are added to the list
 * its getter returns.
 */
public class RechDetailsVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nom;
	private String prenom;
	private String codeSas;
	private String email;
	private List lstTels = new ArrayList();
	private String codeObjOrg;
	private String libObjOrg;
	private String matricule;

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

	public String getCodeSas() {
		return codeSas;
	}

	public void setCodeSas(String codeSas) {
		this.codeSas = codeSas;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public List getLstTels() {
		return lstTels;
	}

	public String getCodeObjOrg() {
		return codeObjOrg;
	}

	public void setCodeObjOrg(String codeObjOrg) {
		this.codeObjOrg = codeObjOrg;
	}

	public String getLibObjOrg() {
		return libObjOrg;
	}

	public void setLibObjOrg(String libObjOrg) {
		this.libObjOrg = libObjOrg;
	}

	public String getMatricule() {
		return matricule;
	}

	public void setMatricule(String matricule) {
		this.matricule = matricule;
	}
}
