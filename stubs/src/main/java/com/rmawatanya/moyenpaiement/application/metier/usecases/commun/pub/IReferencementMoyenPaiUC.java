// Stand-in for the payment means reference system (com.rmawatanya.moyenpaiement, outside system reached over RMI as "listMoyenPaiement"):
// the list of the payment means used for settlements.
package com.rmawatanya.moyenpaiement.application.metier.usecases.commun.pub;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IReferencementMoyenPaiUC {

	IResult listMoyenPaiementReglement(Long contexte) throws Exception;
}
