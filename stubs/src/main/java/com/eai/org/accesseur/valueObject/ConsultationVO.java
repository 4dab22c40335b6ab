// Stand-in for the ORG organisation directory (com.eai.org.accesseur, outside system reached over RMI as "consulterOrg"):
// the question: who asks, the kind of object asked about (radObjetInterroge), its identifier "fede/banque/code" (idBorneInf), one object or the list under it (resultatMulti), a code range and the sort.
package com.eai.org.accesseur.valueObject;

import java.io.Serializable;

public class ConsultationVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codeUtilisateur;
	private String codeApplication;
	private String codeActivite;
	private String modeAppel;
	private String typeAcces;
	private String radObjetInterroge;
	private String idBorneInf;
	private String resultatMulti;
	private String resultat;
	private String borneInfResultat;
	private String borneSupResultat;
	private String tri;

	public void setCodeUtilisateur(String codeUtilisateur) {
		this.codeUtilisateur = codeUtilisateur;
	}

	public void setCodeApplication(String codeApplication) {
		this.codeApplication = codeApplication;
	}

	public void setCodeActivite(String codeActivite) {
		this.codeActivite = codeActivite;
	}

	public void setModeAppel(String modeAppel) {
		this.modeAppel = modeAppel;
	}

	public void setTypeAcces(String typeAcces) {
		this.typeAcces = typeAcces;
	}

	public String getRadObjetInterroge() {
		return radObjetInterroge;
	}

	public void setRadObjetInterroge(String radObjetInterroge) {
		this.radObjetInterroge = radObjetInterroge;
	}

	public String getIdBorneInf() {
		return idBorneInf;
	}

	public void setIdBorneInf(String idBorneInf) {
		this.idBorneInf = idBorneInf;
	}

	public String getResultatMulti() {
		return resultatMulti;
	}

	public void setResultatMulti(String resultatMulti) {
		this.resultatMulti = resultatMulti;
	}

	public void setResultat(String resultat) {
		this.resultat = resultat;
	}

	public String getBorneInfResultat() {
		return borneInfResultat;
	}

	public void setBorneInfResultat(String borneInfResultat) {
		this.borneInfResultat = borneInfResultat;
	}

	public String getBorneSupResultat() {
		return borneSupResultat;
	}

	public void setBorneSupResultat(String borneSupResultat) {
		this.borneSupResultat = borneSupResultat;
	}

	public String getTri() {
		return tri;
	}

	public void setTri(String tri) {
		this.tri = tri;
	}
}
