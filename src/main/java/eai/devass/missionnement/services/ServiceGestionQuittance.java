/*
 * Requests the generation of flat-rate receipts. It sends an empty PrestataireVO and an empty
 * parameter map to the inherited invokeService with action "801" for the given user. Any exception
 * becomes an error message on the returned result instead of propagating.
 */
package eai.devass.missionnement.services;

import eai.devass.missionnement.services.pub.IServiceGestionQuittance;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceGestionQuittance extends ServicesMissionnementFacade implements IServiceGestionQuittance {

	@Override
	public IResult generationQuittanceForfait(String codeUser) throws Exception {
		IResult res = new Result();
		try {
			HashMap params = new HashMap();
			PrestataireVO prestataireVO = new PrestataireVO();
			// res is replaced by whatever invokeService returns; that method catches its own
			// exceptions and hands back a Result carrying the error message.
			res = invokeService(prestataireVO, new GenericActionImpl(
					"801"), params,
					codeUser);
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);
		}
		return res;
	}
	
}
