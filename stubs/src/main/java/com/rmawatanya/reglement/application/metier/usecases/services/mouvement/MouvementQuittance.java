// Stand-in for the settlement system (com.rmawatanya.reglement, outside system reached over RMI as "generationMouvementRGL"):
// cancels an issued quittance of the register. The answer is the movement with state "3" (cancelled), movement code
// "404" and the same number; an unknown or already cancelled quittance gives an error message.
package com.rmawatanya.reglement.application.metier.usecases.services.mouvement;

import com.rmawatanya.reglement.application.metier.RegistreQuittances;
import com.rmawatanya.reglement.application.metier.valueobjects.MouvementQuittanceVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

public class MouvementQuittance extends RegistreQuittances implements IMouvementQuittance {

	public IResult annulerQuittance(MouvementQuittanceVO mouvementQuittanceVO, Long contexte) throws Exception {
		Result result = new Result();
		String numQuittance = mouvementQuittanceVO.getNumQuittance();
		String etat = numQuittance == null ? null : getEtat(numQuittance);
		if (etat == null) {
			result.addMessageItem(new ErrorMessageItem("QUITTANCE_INEXISTANTE", "Quittance inconnue : " + numQuittance));
			return result;
		}
		if (!changerEtat(numQuittance, ETAT_ANNULEE, mouvementQuittanceVO.getMotifEtat(), mouvementQuittanceVO.getDatEtat())) {
			result.addMessageItem(new ErrorMessageItem("QUITTANCE_DEJA_ANNULEE", "Quittance déjà annulée : " + numQuittance));
			return result;
		}
		MouvementQuittanceVO reponse = new MouvementQuittanceVO();
		reponse.setNumQuittance(numQuittance);
		reponse.setMotifEtat(mouvementQuittanceVO.getMotifEtat());
		reponse.setDatEtat(mouvementQuittanceVO.getDatEtat());
		reponse.setEtat(ETAT_ANNULEE);
		reponse.setCodeMouvement(MOUVEMENT_ANNULATION);
		result.setValueObject(reponse);
		return result;
	}
}
