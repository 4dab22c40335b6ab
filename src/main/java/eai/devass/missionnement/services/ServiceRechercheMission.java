/*
 * Searches for missions matching the criteria in a MissionVO by running action "320" through
 * invokeBusiness. The paging settings are passed in the parameter map under "pager". The call is
 * made as user id 1, and any exception is returned as an error message on the result.
 */
package eai.devass.missionnement.services;

import eai.devass.missionnement.services.pub.IServiceRechercheMission;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Ce service permet de rechercher les missions à partir des critères.
 *
 */
public class ServiceRechercheMission extends ServiceMissionnement implements IServiceRechercheMission {

	@Override
	public IResult chercherMission(MissionVO missionVO, PagerVO pagerVO, String codeUser) throws Exception {
		IResult result = null;
		try {

			HashMap params = new HashMap();
			// The PagerVO is passed as given, so a null pager is stored under the key as null.
			params.put("pager", pagerVO);

			result = invokeBusiness(missionVO, params,
					new GenericActionImpl("320"), "1");

		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			// Null here means the exception came from invokeBusiness before any result existed.
			if(result == null){
				result = new Result();
			}
			result.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			if(result == null){
				result = new Result();
			}
			result.addMessageItem(erreurMessage);
		}
		return result;
	}

}
