// Stand-in for the ORG organisation directory (com.eai.org.accesseur, outside system reached over RMI as "consulterOrg"):
// the consultation service.
package com.eai.org.accesseur.services;

import com.eai.org.accesseur.valueObject.ConsultationVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IConsulterOrg {

	IResult consulterOrg(ConsultationVO consultationVO) throws Exception;
}
