/*
 * Carries the paging state of a result list (current page, page count, result count and rows per
 * page) as four String properties with plain getters and setters and no derived values.
 */
package eai.devass.gestionprestataire.valueobjects;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class PagerVO implements IValueObject {

	private String numPage;
	private String nbrPages;
	private String nbrResult;
	/**
	 * Stored as text like the other counts; nothing here checks that it is a positive number or
	 * keeps nbrPages consistent with nbrResult and this value.
	 */
	private String nombreLignesParPage;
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
	public String getNombreLignesParPage() {
		return nombreLignesParPage;
	}
	public void setNombreLignesParPage(String nombreLignesParPage) {
		this.nombreLignesParPage = nombreLignesParPage;
	}
}
