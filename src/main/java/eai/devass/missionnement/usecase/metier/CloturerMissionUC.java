/*
 * Closes a mission. It moves the shared missionGlobale to the next state allowed for the user's
 * profiles, records the journal and the prestataire assignment, then optionally adds an exchange
 * built by CloturerMissionUCConverter, and finally posts a success message. The mission to work on
 * is identified from the numeroMission of the incoming ValidationHonoraireVO.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

public class CloturerMissionUC extends BaseUC {

    @Override
    protected void executerUC(IValueObject entite, HashMap params) throws Exception {

        try {
            Echange echangeBO = (Echange) getItem(Echange.class);
            
            // The new state, with the fixed reason "Clôture mission", is appended before
            // createJournal and affectationMission run, so those calls receive the mission with
            // the state already added.
            Etat etatNext =  etatManager.getNextEtatMission(missionGlobale, utilisateur.getRefProfils());
            missionGlobale.addEtatMission(getEtatMission(etatNext, "Clôture mission"));

            //***************************************************************************************
            //           				creation des objets de tracabilite
            //***************************************************************************************

            createJournal(missionGlobale, utilisateur);

            //***************************************************************************************
            //           				affectation des prestataires
            //***************************************************************************************

            affectationMission(missionGlobale, utilisateur);

            //***************************************************************************************
            //           				ajout echange
            //***************************************************************************************

            if (echangeBO != null) {
                // Without an Echange item no exchange is added. When one is present its type is
                // set, since CloturerMissionUCConverter either sets refTypeEchange or throws.
                List<PieceJointeEchange> listPieceJointe = echangeBO.getRefPieceJointe();
                addEchange(missionGlobale, listPieceJointe, echangeBO.getRefTypeEchange().getCode(), echangeBO.getTextEchange());
            }

        } catch (ConstraintViolationException e) {
            // Constraint violations keep the original exception as the cause. Any other failure is
            // reduced to its message.
            throw new FonctionnelleException(e);
        }
        catch (Exception e) {
            throw new FonctionnelleException(e.getMessage());
        }
        // This line is reached only when no exception escaped, so the success message never goes
        // with a failure.
        addMessageItem(new InfoMessageItem("SUCCES_CLOTURE"));

    }

    public boolean isTransactionnal() {
        return true;
    }

    @Override
    public boolean checkWorkFlow() {
        return true;
    }

    @Override
    public Mission getMission(IValueObject entite) {

        // The mission number must parse as a long; otherwise Long.valueOf throws
        // NumberFormatException. An entite of another type fails the cast.
        Mission mission = new Mission(Long.valueOf(((ValidationHonoraireVO) entite).getNumeroMission()));
        return mission;
    }

    /**
     * Builds a state entry stamped with the current time and the given reason.
     */
    private EtatMission getEtatMission(Etat etat, String motif) {
        EtatMission etatMission = new EtatMission(etat);
        etatMission.setDateEtat(new Date());
        etatMission.setMotifEtat(motif);
        return etatMission;
    }
}
