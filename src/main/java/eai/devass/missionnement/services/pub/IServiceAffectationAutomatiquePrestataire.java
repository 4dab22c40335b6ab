/*
 * Declares the automatic provider-assignment service. It offers an older assignment taking a
 * PrestataireVO, a listing of Novass activities, and the current assignment taking a Novass tariff
 * VO. Each method takes the caller's login and returns an IResult.
 */
package eai.devass.missionnement.services.pub;

import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IServiceAffectationAutomatiquePrestataire {
    public static final String SERVICE_NAME = "affectationAutomatique";
	
    
    public IResult affectationAutomatiqueold(PrestataireVO vo, String strLogin) throws Exception;
    
    public IResult listActivitieNovass(ActivitePrestataireVO vo, String strLogin) throws Exception;
    
    public IResult affectationAutomatique(TarifPrestationNovassVO vo, String strLogin) throws Exception;

}
