// Stand-in for the settlement system (com.rmawatanya.reglement, outside system reached over RMI as "emissionQuittanceRGL" and "generationMouvementRGL"):
// movements on issued quittances.
package com.rmawatanya.reglement.application.metier.usecases.services.mouvement;

import com.rmawatanya.reglement.application.metier.valueobjects.MouvementQuittanceVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMouvementQuittance {

	IResult annulerQuittance(MouvementQuittanceVO mouvementQuittanceVO, Long contexte) throws Exception;
}
