/*
 * Receipt use case adding one operation that generates flat-rate receipts for the provider with
 * the given code.
 */
package eai.devass.missionnement.services.pub;

import eai.devass.missionnement.usecase.IUseCase;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IServiceGestionQuittance extends IUseCase {

	public IResult generationQuittanceForfait(String codePrestataire) throws Exception;
}
