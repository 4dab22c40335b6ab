// Stand-in for the settlement system (com.rmawatanya.reglement, outside system reached over RMI as "emissionQuittanceRGL" and "generationMouvementRGL"):
// issue of quittances, in the flat-fee form (QuittanceVO) and in the fee form (QuittanceRRVO).
package com.rmawatanya.reglement.application.metier.usecases.services.quittance;

import com.rmawatanya.reglement.application.metier.valueobjects.QuittanceRRVO;
import com.rmawatanya.reglement.application.metier.valueobjects.QuittanceVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IEmissionQuittance {

	IResult generateQuittance(QuittanceVO quittanceVO, Long contexte) throws Exception;

	IResult generateQuittanceRR(QuittanceRRVO quittanceRRVO, Long contexte) throws Exception;
}
