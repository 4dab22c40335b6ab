/*
 * Holds the inputs of a tax lookup as plain mutable state: a tax type, a third-party code, the
 * branch, guarantee and activity codes, a net premium and its currency. Nothing here computes or
 * checks values, and each getter returns exactly what its setter last stored.
 */
package eai.devass.missionnement.valueobjects.metier;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class TaxVO implements IValueObject {

    private static final long serialVersionUID = 1357255619800809003L;

    private String            codeTypeTax;
    private String            codeTiers;

    private String            codeBranche;
    private String            codeGarantie;
    private String            codeActivite;

    /**
     * A primitive double, so an instance never populated reads as 0.0 and an unset premium cannot
     * be told apart from a zero one, unlike the String fields, which start null.
     */
    private double            primeNet;
    private String            devise;

    public String getCodeTypeTax() {

	return codeTypeTax;
    }

    public void setCodeTypeTax(String codeTypeTax) {

	this.codeTypeTax = codeTypeTax;
    }

    public String getCodeTiers() {

	return codeTiers;
    }

    public void setCodeTiers(String codeTiers) {

	this.codeTiers = codeTiers;
    }

    public String getCodeBranche() {

	return codeBranche;
    }

    public void setCodeBranche(String codeBranche) {

	this.codeBranche = codeBranche;
    }

    public String getCodeGarantie() {

	return codeGarantie;
    }

    public void setCodeGarantie(String codeGarantie) {

	this.codeGarantie = codeGarantie;
    }

    public String getCodeActivite() {

	return codeActivite;
    }

    public void setCodeActivite(String codeActivite) {

	this.codeActivite = codeActivite;
    }

    public double getPrimeNet() {

	return primeNet;
    }

    public void setPrimeNet(double primeNet) {

	this.primeNet = primeNet;
    }

    public String getDevise() {

	return devise;
    }

    public void setDevise(String devise) {

	this.devise = devise;
    }

}
