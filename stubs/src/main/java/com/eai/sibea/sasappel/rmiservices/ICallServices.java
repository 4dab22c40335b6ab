// Stand-in for the SAS authorisation service (com.eai.sibea.sasappel, outside system reached through the Spring bean "sasServices"):
// the service entry point, one call per SAS use case (UC-SASTR02: grants of a user).
package com.eai.sibea.sasappel.rmiservices;

public interface ICallServices {

	Object invokeServices(Object objetIn, String useCase) throws Exception;
}
