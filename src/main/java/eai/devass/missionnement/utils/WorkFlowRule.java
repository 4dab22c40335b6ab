/*
 * Checks whether a user's profiles allow a use-case action on a mission, and lists the actions the
 * user may take on it. Each check loads the mission through the MissionnementManager service, asks
 * it per profile code whether the action is allowed, and stops at the first profile that grants
 * it. Every failure inside a method, whether a refusal, a missing mission or a reflection error,
 * is caught and rethrown as AllowedActionException carrying only the original message. The
 * use-case action code comes from a constant on IUseCase named after the calling class.
 */
package eai.devass.missionnement.utils;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.AllowedActionException;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.MissionnementManager;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.exception.IMessageException;

import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;

public class WorkFlowRule implements IMessageException {

    /**
     * Instance RG
     */
    private static WorkFlowRule instance;

    /**
     * Retourne une instance de la règle
     */
    public static WorkFlowRule getInstance(){
        if(instance==null) return new WorkFlowRule();
        return instance;
    }

    /**
     * Délégation : référence au MissionnementManager
     */
    protected MissionnementManager missionnementManager = (MissionnementManager) ServicesFactory.getService(MissionnementManager.class);

    /**
     * Control d'accès aux actions du UC
     * @param mission
     * @param codesProfil liste des codes profils autorisés à exécuter l'action en question
     * @param action action à exécuter
     * @throws AllowedActionException
     */
    @Deprecated
    public void controleActionAutoriseByProfilByEtat(Mission mission, String[] codesProfil, String action) throws AllowedActionException{
        // Profiles are tried in array order and the loop stops at the first allowed one; an empty
        // array leaves allow false and ends in the not-allowed exception.
        try {
            boolean allow = false;
            for (String codeProfil : codesProfil) {
                allow = missionnementManager.controlAllowedActionByCodeProfil(mission, codeProfil, action);
                if(allow) break;
            }
            // Thrown inside the try, so the catch below rewraps it with the same message key.
            if(!allow) throw new AllowedActionException("EXP_NOT_ALLOWED_TO_EXECUTE_ACTION");
        }catch (Exception e){
            throw new AllowedActionException(e.getMessage());
        }
    }

    @Deprecated
    public void controleActionAutoriseByProfilByEtat(Mission mission, List<Profil> codesProfil, String action) throws AllowedActionException{
        try {
            boolean allow = false;
            for (Profil profil : codesProfil) {
                allow = missionnementManager.controlAllowedActionByCodeProfil(mission, profil.getCode(), action);
                if(allow) break;
            }
            if(!allow) throw new AllowedActionException("EXP_NOT_ALLOWED_TO_EXECUTE_ACTION");
        }catch (Exception e){
            throw new AllowedActionException(e.getMessage());
        }
    }

    /**
     * Control d'accès aux actions du UC
     *
     * @param mission
     * @param utilisateur
     * @param clazz      clazz correspondant au UC (retournée par la methode this.getClass)
     * @return mission globale
     * @throws AllowedActionException
     */
    public Mission controleActionAutoriseByUserByEtat(Mission mission, Utilisateur utilisateur, Class clazz) throws AllowedActionException {
        Mission missionGlobale = null;
        try {
            boolean allow = false;
            // A mission with an id is reloaded from the manager, so the caller's copy only
            // supplies the id; a new mission without an id is used as given.
            if(mission.getId()!=null) missionGlobale = missionnementManager.getMissionById(mission.getId());
            else {
                missionGlobale = mission;
                // A mission without an id must name a provider code, because its connection state
                // is looked up by that code.
                if(mission.getRefPrestataire() == null ||  mission.getRefPrestataire().getCode() == null) throw new AllowedActionException("EXP_CODE_PRESTATAIRE_REQUIRED");
                missionGlobale.setConnecte(missionnementManager.getEtatConnexion(mission.getRefPrestataire().getCode()));
            }
            // This FonctionnelleException reaches the caller as an AllowedActionException, since
            // the catch turns every exception into one.
            if(missionGlobale == null) throw new FonctionnelleException("EXP_MISSION_REQUIRED", mission!=null?mission.getId()+"":null);
            // Reads the static String field of IUseCase whose name equals the caller class's
            // simple name; for a class named X it reads IUseCase.X, and the "" argument is ignored
            // for a static field. A class with no matching field fails here with
            // NoSuchFieldException.
            String action = (String) IUseCase.class.getField(clazz.getSimpleName()).get("");
            List<Profil> profils = utilisateur.getRefProfils();
            // A user with a null or empty profile list is refused before any manager call.
            if(profils==null || profils.isEmpty()) throw new AllowedActionException("EXP_AUCUN_PROFILS_N_EST_ATTRIBUE_AU_USER");
            for (Profil profil : profils) {
                allow = missionnementManager.controlAllowedActionByCodeProfil(missionGlobale, profil.getCode(), action);
                if(allow) break;
            }
            if(!allow) throw new AllowedActionException("EXP_NOT_ALLOWED_TO_EXECUTE_ACTION");
        }catch (Exception e){
            throw new AllowedActionException(e.getMessage());
        }
        // Returns the reloaded or enriched mission so the caller can work on it instead of its own
        // input.
        return missionGlobale;
    }

    /**
     * Requires a mission with an id; the manager builds the list from the reloaded mission and the
     * user.
     */
    public List getAutorisedActionsByUserByEtat(Mission mission, Utilisateur utilisateur) throws AllowedActionException {
        Mission missionGlobale = null;
        List listActions =null;
        try {
            if(mission.getId()!=null) missionGlobale = missionnementManager.getMissionById(mission.getId());
            else throw new FonctionnelleException("EXP_MISSION_REQUIRED", mission!=null?mission.getId()+"":null);
            if(missionGlobale == null) throw new FonctionnelleException("EXP_MISSION_REQUIRED", mission!=null?mission.getId()+"":null);
            listActions = missionnementManager.getAutorisedActionsByUserByEtat(missionGlobale, utilisateur);
        }catch (Exception e){
            throw new AllowedActionException(e.getMessage());
        }
        return listActions;
    }
}
