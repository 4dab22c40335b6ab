/*
 * Validates the receipt-cancellation request and converts it into two business items, a
 * MissionQuittance and then an EtatAnnulationQuittance. These are the two types
 * AnnulationQuittanceUC reads with getItem. Field copying is done by ConverterTools, and the
 * explicit checks below then enforce the number format, the status choice, the mandatory reason
 * and the optional mission id. The reverse conversion is not implemented.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.EtatAnnulationQuittance;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.valueobjects.metier.MissionQuittanceVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

public class AnnulationQuittanceUCConverter extends ValueObjectConverterAbst implements IMessageException {

	ConverterTools converterTools = ConverterTools.getInstance();

	/**
	 * Conversion back to a value object is not supported and yields null.
	 */
	public Object doConvertItemsToValueObject(List listeItems) {

		return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		MissionQuittanceVO missionQuittanceVO = (MissionQuittanceVO) vo;
		MissionQuittance missionQuittance ;
		Mission mission ;
		EtatAnnulationQuittance  etatAnnulQtc ;		
		List listOut = new ArrayList();
		try {
			 // The generic tool copies matching fields first; the checks below then overwrite the
			 // number, type and mission link.
			 missionQuittance = (MissionQuittance)converterTools.convertToObjectBO(missionQuittanceVO);
			 mission = new Mission();
			 etatAnnulQtc =new EtatAnnulationQuittance();
			
			// A null or blank number is left as copied. A non-blank one must be digits only,
			// checked on the untrimmed value, so "12A" or " 123" both fail with
			// EXP_CHAMP_TYPE_NOTVALIDE.
			if((missionQuittanceVO.getNumQuittance()!= null) && StringUtils.isNotEmpty(missionQuittanceVO.getNumQuittance().trim())) {
				if (!StringUtils.isNumeric(missionQuittanceVO.getNumQuittance()))
					throw new ValidationUnitaireException("EXP_CHAMP_TYPE_NOTVALIDE");
				else
					missionQuittance.setNumQuittance(missionQuittanceVO.getNumQuittance());
			}
			if((missionQuittanceVO.getTypeQuittance()!= null) && StringUtils.isNotEmpty(missionQuittanceVO.getTypeQuittance())) {
				missionQuittance.setTypeQuittance(missionQuittanceVO.getTypeQuittance());
			}
			// The status is mandatory and only "0" or "1" is accepted; a missing value and any
			// other value both raise EXP_CHAMP_REQUIRED with the same two labels.
			if((missionQuittanceVO.getStatut()!= null) && StringUtils.isNotEmpty(missionQuittanceVO.getStatut())) {
			 if (!missionQuittanceVO.getStatut().equals("0") &&
					    !missionQuittanceVO.getStatut().equals("1") )
					 throw new ValidationUnitaireException("EXP_CHAMP_REQUIRED", new String[]{"Choix remplacement","annulation quittance"});
			 else
					etatAnnulQtc.setStatut(missionQuittanceVO.getStatut());
				
			}
			else{
				throw new ValidationUnitaireException("EXP_CHAMP_REQUIRED" ,new String[]{"Choix remplacement","annulation quittance"});
			}
			// The cancellation reason is mandatory; an empty string is rejected just like null.
			if((missionQuittanceVO.getMotifAnnulation()!= null) && StringUtils.isNotEmpty(missionQuittanceVO.getMotifAnnulation())) {
				etatAnnulQtc.setMotifAnnulation(missionQuittanceVO.getMotifAnnulation());
			}else{
				throw new ValidationUnitaireException("EXP_MOTIF_ANNULATION_REQUIRED");
			}
			// The mission id is optional; when present it must be digits only and is attached to
			// the receipt through a new Mission holding just that id.
			if((missionQuittanceVO.getIdMission()!= null) && StringUtils.isNotEmpty(missionQuittanceVO.getIdMission().trim())) {
				if (!StringUtils.isNumeric(missionQuittanceVO.getIdMission()))
					throw new ValidationUnitaireException("EXP_NUMERO_MISSION_NOT_VALIDE");
				else{
					mission.setId(Long.valueOf(missionQuittanceVO.getIdMission()));
					missionQuittance.setRefMission(mission);
				}
			}
			// When no exception is raised, the list always holds exactly these two items, receipt
			// first.
			listOut.add(missionQuittance);
			listOut.add(etatAnnulQtc);
			
		} catch (ValidationUnitaireException e) {
			// Validation exceptions are rethrown as they are; any other failure is printed and
			// rewrapped as a ValidationException with its message.
			throw e;
		}
		catch (FonctionnelleException e) {
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
			throw new ValidationException(e.getMessage());
		}
		return listOut;
	
	}

}
