/*
 * Declares the façade use case for generic service invocation. A value object, a target given
 * either by service name or by a secured action, a parameter map and the caller's login go in, and
 * an IResult comes out.
 */
package eai.devass.missionnement.services.pub;

import eai.devass.missionnement.usecase.IUseCase;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.securite.IActionSecurise;

public interface IServicesMissionnementFacade extends IUseCase {

    public final static String SERVICE_NAME = "missionnementServices";
	   
	public IResult invokeService(IValueObject vo, String serviceName, HashMap params, String strLogin) throws Exception;
	public IResult invokeService(IValueObject vo,IActionSecurise method,HashMap params, String strLogin) throws Exception;

}
