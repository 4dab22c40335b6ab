/*
 * Declares the mission search service, taking mission criteria plus a PagerVO for paging and the
 * caller's login. SERVICE_NAME equals IServices.RECHERCHER_MISSION.
 */
package eai.devass.missionnement.services.pub;

import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IServiceRechercheMission {

	public static final String SERVICE_NAME = "rechercherMission";

	public IResult chercherMission(MissionVO vo, PagerVO pVO, String strLogin)
			throws Exception;

}
