/*
 * Extends provider management with one batch search of providers by activity code and provider
 * type code for a given login.
 */
package eai.devass.missionnement.services.pub;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IServiceGestionPrestataireProvisoire extends IServiceGestionPrestataire {

   public IResult chercherPrestataireBacthPositionnement(String codeActivite, String codeTypePrest, String userLogin) throws Exception;
   
}
