/*
 * Creates the mission held in the inherited missionGlobale field, while getMission supplies the
 * Mission item from the request. executerUC stamps the modification date and the user, appends
 * initial state "1" with the motif "Création mission" and persists the mission. It then writes the
 * journal, resolves the source mission for attached missions, records the assignment and flushes
 * the session. Finally it returns the mission with a confirmation message. The class reports
 * itself as transactional and as subject to workflow checks.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

public class CreateMissionUC extends BaseUC {

 
    @Override
    protected void executerUC(IValueObject entite,HashMap params) throws Exception {
        try { 

            missionGlobale.setDateModification(new Date());            
            missionGlobale.setCodeUtilisateurModif(utilisateur.getCodeUser());            
            //Etat initial de la mission : "1"
            missionGlobale.addEtatMission(getEtatMission(new Etat("1"),"Création mission"));
            
            dao.createObject(missionGlobale);            
            
            createJournal(missionGlobale, utilisateur);            
            // For an attached mission, the source id must match an existing mission. The loaded
            // source then replaces the id-only reference, after the mission itself has been
            // created.
            if(missionGlobale.isMissionRatachee()) {
                Mission missionSource =  missionnementManager.getMissionById(missionGlobale.getRefMissionSource().getId());
                if(missionSource == null) {
                    throw new FonctionnelleException("EXP_NUM_MISSION_RATTACHE_NOT_VALIDE");
                }
                missionGlobale.setRefMissionSource(missionSource);
            }
            
            affectationMission(missionGlobale, utilisateur);
            // The flush runs pending writes inside the try, including the source reference set
            // after createObject, so a constraint violation becomes a FonctionnelleException.
            parametrageManager.getSession().flush();
            
            addResultItem(missionGlobale);            
            // The message carries the mission id as text; a null id fails here and the generic
            // handler below rethrows it.
            addMessageItem(new InfoMessageItem("INF_MISSION_CREATE_OK",new Object[]{missionGlobale.getId().toString()}));   
            
            
            return;
            
        } catch (ConstraintViolationException e) {
            throw new FonctionnelleException(e);
        } catch (Exception e) {
            // Every other failure, including the FonctionnelleException for an unknown source
            // mission, is rethrown as a new FonctionnelleException that keeps only its message.
            throw new FonctionnelleException(e.getMessage());
        }                
    }

    @Override
    public boolean isTransactionnal() {
        return true;
    }

    /**
     * Builds a state entry dated at the moment of the call, with the given motif.
     */
    private EtatMission getEtatMission(Etat etat, String motif) {
        EtatMission etatMission = new EtatMission(etat);
        etatMission.setDateEtat(new Date());
        etatMission.setMotifEtat(motif);
        return etatMission;
    }
    @Override
    public boolean checkWorkFlow() {
        return true;
    }

    @Override
    public Mission getMission(IValueObject entite) {
        return (Mission)getItem(Mission.class);
    }
}
