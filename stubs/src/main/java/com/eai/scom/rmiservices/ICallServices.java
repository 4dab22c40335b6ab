// Stand-in for the ASAL staff directory (com.eai.scom, outside system reached through the Spring bean "AzalServices"):
// the service entry point, one call per named service (ASAL_U_001, ASAL_L_009).
package com.eai.scom.rmiservices;

import com.eai.scom.asalaccess.valueobjects.ObjetInVO;

public interface ICallServices {

	Object invokeServices(ObjetInVO objetInVO) throws Exception;
}
