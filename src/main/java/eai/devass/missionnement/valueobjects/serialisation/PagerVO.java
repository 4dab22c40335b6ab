/*
 * Carries paging parameters: a page number, a row count and a page size. All three are boxed
 * Integers that stay null until set, so callers must check for null before unboxing.
 */
package eai.devass.missionnement.valueobjects.serialisation;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

@SuppressWarnings("serial")
public class PagerVO implements IValueObject{
	private Integer numPage;
	private Integer nbrLignes;
	private Integer pageSize;
		
	public Integer getNbrLignes() {
		return nbrLignes;
	}

	public void setNbrLignes(Integer nbrLignes) {
		this.nbrLignes = nbrLignes;
	}

	public Integer getNumPage() {
		return numPage;
	}

	public void setNumPage(Integer numPage) {
		this.numPage = numPage;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	
}
