/*
 * Declares the mission-management service. Creation, validation, cancellation, modification,
 * settlement and consultation take a MissionVO, and history lookup takes a MissionHistoryVO.
 * Closing takes a ValidationHonoraireVO and replies take a ReponseMissionVO. Every method receives
 * the caller's login and returns an IResult, and SERVICE_NAME equals IServices.GESTION_MISSION.
 */
package eai.devass.missionnement.services.pub;

import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.service.MissionHistoryVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IServiceGestionMission {

	public static final String SERVICE_NAME = "gestionMission";

	public IResult createMission(MissionVO vo, String strLogin)
			throws Exception;

	public IResult validateMission(MissionVO vo, String strLogin)
			throws Exception;

	public IResult annulerMission(MissionVO vo, String strLogin)
			throws Exception;
	
	/**
	 * Closing is driven by fee-validation data rather than by a MissionVO.
	 */
	public IResult cloturerMission(ValidationHonoraireVO vo, String strLogin)
			throws Exception;
	
	public IResult reponseMission(ReponseMissionVO vo, String strLogin)
			throws Exception;

	public IResult consulterMission(MissionVO vo, String strLogin)
			throws Exception;
	
	public IResult ModifierMission(MissionVO vo, String strLogin)
                throws Exception;
	 
	public IResult ReglerMission(MissionVO vo, String strLogin)
            throws Exception;
	public IResult consulterHistoriqueMission(MissionHistoryVO vo, String strLogin)
	        throws Exception;
}
