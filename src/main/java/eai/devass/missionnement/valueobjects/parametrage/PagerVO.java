/*
 * Carries paging state between layers: the current page number, the page count, the total result
 * count and the number of rows per page.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class PagerVO implements IValueObject {

    private static final long serialVersionUID = 6529685098267757691L;

    /**
     * All four values are kept as Strings, so callers must parse them, and nothing here checks
     * that numPage lies within nbrPages or that the counts agree with each other.
     */
    private String            numPage;
    private String            nbrPages;
    private String            nbrResult;
    private String            nombreLignesParPage;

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
