/*
 * Holds search and paging settings as plain mutable properties with no logic: each getter returns
 * the field as last set, each setter replaces it, and every field starts as null because none has
 * an initializer.
 */
package eai.devass.gestionprestataire.valueobjects;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class EntiteVO implements IValueObject {
	
	private String runRegleGestion;
	private String contextRegleGestion;
	private String operateur;
	/**
	 * The paging values numPage, nbrPages, nbrResult and maxPage are kept as text, so any caller
	 * that computes with them must parse them itself and handle null or non-numeric input.
	 */
	private String numPage;
	private String nbrPages;
	private String nbrResult;
	private String maxPage;
	/**
	 * A Boolean wrapper rather than boolean, so it has three states (true, false, null), and
	 * unboxing it while it is still null throws NullPointerException.
	 */
	private Boolean avecPagination;
	private String lightConvertion;
	
	
	public String getRunRegleGestion() {
		return runRegleGestion;
	}
	public void setRunRegleGestion(String runRegleGestion) {
		this.runRegleGestion = runRegleGestion;
	}
	public String getContextRegleGestion() {
		return contextRegleGestion;
	}
	public void setContextRegleGestion(String contextRegleGestion) {
		this.contextRegleGestion = contextRegleGestion;
	}
	
	public String getOperateur() {
		return operateur;
	}
	public void setOperateur(String operateur) {
		this.operateur = operateur;
	}
	public String getNumPage() {
		return numPage;
	}
	public void setNumPage(String numPage) {
		this.numPage = numPage;
	}
	public String getNbrPages() {
		return nbrPages;
	}
	public void setNbrPages(String nbrPages) {
		this.nbrPages = nbrPages;
	}
	public String getNbrResult() {
		return nbrResult;
	}
	public void setNbrResult(String nbrResult) {
		this.nbrResult = nbrResult;
	}
	public Boolean getAvecPagination() {
		return avecPagination;
	}
	public void setAvecPagination(Boolean avecPagination) {
		this.avecPagination = avecPagination;
	}
	public String getMaxPage() {
		return maxPage;
	}
	public void setMaxPage(String maxPage) {
		this.maxPage = maxPage;
	}
	
	public String getLightConvertion() {
		return lightConvertion;
	}
	public void setLightConvertion(String lightConvertion) {
		this.lightConvertion = lightConvertion;
	}
	
}
