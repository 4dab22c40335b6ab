/*
 * Cancels a receipt (quittance) through a remote RMI service and records the cancellation locally.
 * It loads the stored MissionQuittance by number and builds a MouvementQuittanceVO with the
 * cancellation reason and the current time. It then calls annulerQuittance and accepts only a
 * reply in state "3" with movement code "404" for the same receipt number. For type "0" receipts,
 * the linked mission moves to its next state, gets a journal entry and is reassigned. The receipt
 * and a new EtatAnnulationQuittance row are saved and the session is flushed, inside a
 * transactional use case.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import com.rmawatanya.reglement.application.metier.usecases.services.mouvement.IMouvementQuittance;
import com.rmawatanya.reglement.application.metier.valueobjects.MouvementQuittanceVO;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.EtatAnnulationQuittance;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.RmiTools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

public class AnnulationQuittanceUC extends BaseUC {
	/**
	 * Day/month/year with 24-hour time to the second; used only for the datEtat string sent to the
	 * remote service.
	 */
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		MissionQuittance missionQuittance = (MissionQuittance)getItem(MissionQuittance.class);
		EtatAnnulationQuittance etatAnnulationQuittance=(EtatAnnulationQuittance)getItem(EtatAnnulationQuittance.class);
		
	    
	    // The receipt number comes from the converted request item; an unknown number stops the
	    // use case before any remote call or write.
	    MissionQuittance  missionQuittanceDB = missionnementManager.getMissionQuittanceByNumQuittance(missionQuittance.getNumQuittance());
	    if(missionQuittanceDB==null)
	    	throw new FonctionnelleException("EXP_NUM_QUITTANCE_NOT_EXIST");
	    MouvementQuittanceVO mouvementQuittanceVO=new MouvementQuittanceVO();
	    mouvementQuittanceVO.setNumQuittance(missionQuittanceDB.getNumQuittance());
	    mouvementQuittanceVO.setMotifEtat(etatAnnulationQuittance.getMotifAnnulation());
	    mouvementQuittanceVO.setDatEtat(dateFormat.format(new Date()));
	    
		
		try{
			String quittanceHost= BundleTools.getInstance().getDefaultMessage("quittance.host");
			String quittancePort=BundleTools.getInstance().getDefaultMessage("quittance.host.port");
			
			// Host and port are read from the message bundle and joined as host:port to locate the
			// remote generationMouvementRGL service.
			IMouvementQuittance bi = (IMouvementQuittance)RmiTools.getInstance().callService(IMouvementQuittance.class, "generationMouvementRGL", quittanceHost+":"+quittancePort);
			IResult result = bi.annulerQuittance(mouvementQuittanceVO, 1L);
			
			// When the service reports errors, only the code of the first message is passed on,
			// attached to EXP_QUITTANCE_EMISSION.
			if(result.hasErrorMessages()){
				String codeError = ((ErrorMessageItem)result.getMessagesItem().get(0)).getCodeMessage();
				throw new FonctionnelleException("EXP_QUITTANCE_EMISSION", codeError);	
			}
			if(result.getValueObject()==null)
				throw new FonctionnelleException("EXP_QUITTANCE_EMISSION");
		    // si il s agit d une erreur dans la quittance on emet une exception.
			mouvementQuittanceVO =(MouvementQuittanceVO) result.getValueObject();
			// Acceptance needs state "3" and movement code "404" together; any other combination
			// raises EXP_QUITTANCE_EMISSION before anything is written.
			if(mouvementQuittanceVO.getEtat().equals("3")&&mouvementQuittanceVO.getCodeMouvement().equals("404")){
				// The reply must concern the same receipt number as the stored one; a different
				// number is refused with the same error code.
				if(mouvementQuittanceVO.getNumQuittance().equals(missionQuittanceDB.getNumQuittance())){
					etatAnnulationQuittance.setNumQuittanceAnnule(missionQuittanceDB.getNumQuittance());
					etatAnnulationQuittance.setCodeUtilisateur(utilisateur.getCodeUser());
					etatAnnulationQuittance.setDateAnnulation(new Date());
					
					// Only receipts of type "0" touch the mission (state, journal, assignment);
					// other types only record the cancellation.
					if(missionQuittanceDB.getTypeQuittance().equals("0")){
						etatAnnulationQuittance.setRefMission(missionQuittanceDB.getRefMission());
						Mission mission=missionQuittanceDB.getRefMission();
						
						// Only the state of the computed EtatMission is reused, wrapped in a fresh
						// entry dated now with the reason "Annulation quittance".
						EtatMission etatMission=changementEtat(mission);
						mission.addEtatMission(getEtatMission(etatMission.getRefEtat(),"Annulation quittance"));
						
						createJournal(mission,utilisateur);
						
						affectationMission(mission, utilisateur);
						
					}
				}else
					throw new FonctionnelleException("EXP_QUITTANCE_EMISSION");
			
				// Writes happen only after every check has passed; the explicit flush sends them
				// during this call, so persistence errors surface inside the try block.
				dao.updateObject(missionQuittanceDB);
				dao.createObject(etatAnnulationQuittance);
				
				parametrageManager.getSession().flush();
			}else
				throw new FonctionnelleException("EXP_QUITTANCE_EMISSION");
		

		}catch(FonctionnelleException e){
			throw e;
		}
		catch(Exception e){
			throw new FonctionnelleException(e.getMessage());
			
		}
		// Reached only on success; reports the cancelled receipt number.
		this.addMessageItem(new InfoMessageItem("SUCCES_ANNULATION_QUITTANCE",new Object[]{missionQuittanceDB.getNumQuittance().toString()}));

	} 
	public boolean isTransactionnal(){
		return true;
	}
	
	
	private String getCodeProfile(){
		return ((Profil) utilisateur.getRefProfils().get(0)).getCode();
	}
	private String getCodeUtilisateur(){
		return utilisateur.getCodeUser();
	}
	
	private String getEntiteOrganizationel(){
		return utilisateur.getRefEntite().getCode();
	}
	/**
	 * Builds a state entry for the given state, stamped with the current date and the reason text;
	 * no mission reference is set here.
	 */
	private EtatMission getEtatMission(Etat etat,String motif){
		EtatMission etatMission = new EtatMission(etat);
		etatMission.setDateEtat(new Date());
		etatMission.setMotifEtat(motif);
		return etatMission;
	}
	
	/**
	 * Asks etatManager for the next state, based on the mission, the user's profiles and the state
	 * of the mission's second-to-last state entry, and wraps it in an EtatMission dated now. The
	 * result is not attached to the mission; the caller reuses only its state.
	 */
	protected EtatMission changementEtat(Mission mission) throws FonctionnelleException{
		Etat newEtat = etatManager.getNexEtatMission(mission, utilisateur.getRefProfils(), mission.getRefEtatMissionAvantDernier().getRefEtat());
		EtatMission etatMissionBO = new EtatMission();
		etatMissionBO.setRefEtat(newEtat);
		etatMissionBO.setRefMission(mission);
		etatMissionBO.setDateEtat(new Date());
		return etatMissionBO;
	}
	
}
