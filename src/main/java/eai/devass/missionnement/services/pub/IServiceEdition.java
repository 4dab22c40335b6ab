/*
 * Declares the editing service that builds an instruction letter from an EditionLIVO and a
 * provider letter from an EditionLPVO for a given login. SERVICE_NAME equals IServices.EDITION.
 */
package eai.devass.missionnement.services.pub;

import eai.devass.missionnement.valueobjects.edition.EditionLIVO;
import eai.devass.missionnement.valueobjects.edition.EditionLPVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IServiceEdition {
    public static final String SERVICE_NAME = "edition";

    public IResult editerLettreInstruction(EditionLIVO vo,
	    String strLogin) throws Exception;

    public IResult editerLettrePrestataire(EditionLPVO vo,
	    String strLogin) throws Exception;

}
