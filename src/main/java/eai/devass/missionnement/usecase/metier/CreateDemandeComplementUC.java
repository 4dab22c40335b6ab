/*
 * Records a complement request (Echange) on a mission and moves that mission to its next state.
 * executerUC checks the exchange with verifierEchange, stamps it and persists it, then reloads the
 * mission. It asks etatManager for the next state given the user's profiles and appends that state
 * with the motif "Demande de complément". It then writes the journal and the assignment and
 * flushes the session. The user comes from params under "user", and isTransactionnal reports true.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.TypeEchange;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

public class CreateDemandeComplementUC extends BaseUC {

    private Utilisateur utilisateur;

    @Override
    protected void executerUC(IValueObject entite, HashMap params) throws Exception {
        Echange echange = (Echange)getItem(Echange.class);
        utilisateur = (Utilisateur)params.get("user");
        try {
            // Validation runs before createObject, so an exchange that fails it is never handed to
            // the DAO.
            verifierEchange(echange);
            
            echange.setDateModification(new Date());            
            dao.createObject(echange);

            //Passage de la mission à l'état suivant selon les profils de l'utilisateur
            Mission mission = missionnementManager.getMissionById(echange.getRefMission().getId());
            // The next state depends on the profiles of the user taken from params, so a different
            // profile set can lead to a different state.
            Etat nextEtat = etatManager.getNextEtatMission(mission,utilisateur.getRefProfils());
            mission.addEtatMission(getEtatMission(mission, nextEtat, "Demande de complément"));
            
            createJournal(mission, utilisateur);            
            affectationMission(mission, utilisateur);
            
            // Flushing forces pending writes while execution is still inside the try, so a
            // constraint violation raised on write becomes a FonctionnelleException.
            parametrageManager.getSession().flush();
        } catch (ConstraintViolationException e) {
            throw new FonctionnelleException(e);
        }

        // The success message is added only after every step above has completed.
        addMessageItem(new InfoMessageItem("SUCCES_CREATION_COMPLEMENT"));
    }

    @Override
    public boolean isTransactionnal() {
        return true;
    }

    private void verifierEchange(Echange echange) throws Exception {
        // The mission must exist, the exchange type must be known by its code, and that code must
        // be "1". Each failed check raises a FonctionnelleException that names what is wrong.
        Mission mission = missionnementManager.getMissionById(echange.getRefMission().getId());
        if(mission == null){
            throw new FonctionnelleException("EXP_REFERENCE_INNEXISTANTE", Mission.class.getSimpleName());      
        }
        TypeEchange typeEchange = missionnementManager.getTypeEchangeByCode(echange.getRefTypeEchange());
        if(typeEchange == null){
            throw new FonctionnelleException("EXP_REFERENCE_INNEXISTANTE", TypeEchange.class.getSimpleName());      
        }
        //Code "1" : demande de complément
        if(!"1".equals(echange.getRefTypeEchange().getCode())){
            throw new FonctionnelleException("Le type d'échange doit correspondre à une demande de complément ");      
        }
    }

}
