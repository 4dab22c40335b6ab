package eai.devass.missionnement.valueobjects.parametrage;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * <b> Un object de tranfert de donnees entre le script et la couche fachade. </b>
 */
public class PrestVO implements IValueObject {

    private static final long serialVersionUID = -4354658455427004726L;

    /**
     * No field is validated or defaulted, so any getter may return null on a fresh instance.
     */
    private String            code;
    private String            nomRaisonSocial;
    /**
     * etatConnexion is a free String, and this class defines no allowed values for it.
     */
    private String            etatConnexion;

    public PrestVO() {

	super();
    }

    /**
     * Sets only code, so nomRaisonSocial and etatConnexion stay null.
     */
    public PrestVO(String code) {

	this.code = code;
    }

    /**
     * @return the code
     */
    public String getCode() {

	return code;
    }

    /**
     * @param code
     *            the code to set
     */
    public void setCode(String code) {

	this.code = code;
    }

    /**
     * @return the nomRaisonSocial
     */
    public String getNomRaisonSocial() {

	return nomRaisonSocial;
    }

    /**
     * @param nomRaisonSocial
     *            the nomRaisonSocial to set
     */
    public void setNomRaisonSocial(String nomRaisonSocial) {

	this.nomRaisonSocial = nomRaisonSocial;
    }

    /**
     * @return the etatConnexion
     */
    public String getEtatConnexion() {

	return etatConnexion;
    }

    /**
     * @param etatConnexion
     *            the etatConnexion to set
     */
    public void setEtatConnexion(String etatConnexion) {

	this.etatConnexion = etatConnexion;
    }

}
