/*
 * Cancels a mission. executerUC reloads the mission by id and refuses to cancel when a response
 * has already been given or an attached mission exists. It then appends the next EtatMission,
 * computed from the user's profiles and carrying the cancellation reason, writes a journal entry,
 * calls affectationMission and flushes before notifying by mail. No mail is sent when the state
 * before cancellation has code "5", and mail errors are only printed, so they never fail the
 * cancellation. The success message is added only after the whole sequence completes without an
 * exception.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.Fonctions;
import eai.devass.missionnement.utils.mail.MailTools;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.mail.MessageObjet;

import org.hibernate.exception.ConstraintViolationException;

public class AnnulerMissionUC extends BaseUC {

	/**
	 * Assigned at the start of each executerUC run; the template-based sendMail overload reads it,
	 * so it only holds a value during or after an execution.
	 */
	private Mission mission;
	
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		
		MissionVO missionVO = (MissionVO)entite;
		// Only this item's id is used below; the cancellation reason is read from missionVO
		// instead.
		mission = (Mission)getItem(Mission.class);
		Utilisateur utilisateur = (Utilisateur) params.get("user");
		try {
		    // tester si la mission existe
			Mission missionBase = missionnementManager.getMissionById(mission.getId());
			if(missionBase==null)
				throw new FonctionnelleException("EXP_NUMERO_MISSION_NOT_VALIDE",mission.getId().toString());
            // The modification date is set on the loaded entity before the blocking checks run.
            missionBase.setDateModification(new Date());
		    // tester si une réponse a été déjà fournie
			boolean reponse = missionnementManager.reponseMissionDejaFournieById(mission.getId());
			if(reponse)
				throw new FonctionnelleException("EXP_REPONSE_MISSION_DEJE_FOURNIE");
		    // tester si une mission rattachée existe
			boolean missionRattache = missionnementManager.hasMissionRattacheById(mission.getId());
			if(missionRattache)
				throw new FonctionnelleException("EXP_EXISTE_MISSION_RATTACHEE");		
            boolean sendMail = true;
            // The state is read before the new EtatMission is added, so this test sees the state
            // the mission had before cancellation.
            if(missionBase.getRefEtatMission().getRefEtat().getCode().equals("5")) {
                sendMail = false;
            }
			// The next state depends on both the loaded mission and every profile of the user; the
			// reason from the request goes into the new EtatMission.
			Etat nextEtat = etatManager.getNextEtatMission(missionBase, utilisateur.getRefProfils());            
            EtatMission etatMission = getEtatMission(missionBase, nextEtat, missionVO.getMotifAnnulation());
            missionBase.addEtatMission(etatMission);
            // journalisation
            createJournal(missionBase, utilisateur);
            Prestataire prestAffecte = affectationMission(missionBase, utilisateur);
            // The flush writes the pending changes before any mail is sent, so a constraint
            // violation raised here is caught below and no notification goes out.
            parametrageManager.getSession().flush();
            if (sendMail) {
                sendMail(missionBase, prestAffecte);
            }
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (Exception e) {
            throw new FonctionnelleException(e.getMessage());
		}
        // Reached only when the try block completed, because both catches rethrow.
        addMessageItem(new InfoMessageItem("SUCCES_ANNULATION"));
	}
    /**
     * Mails the Prestataire referenced by the mission, and only when its getEtatConnexion() is
     * true and it has a mail address. Any exception is printed and swallowed, so the cancellation
     * still succeeds.
     */
    private void sendMail(Mission mission, Prestataire prestataire) throws Exception {
	    try {
	        Vector dest = new Vector();
	        MessageObjet msg = new MessageObjet();
	        if(mission.getRefPrestataire().getEtatConnexion() 
	                && mission.getRefPrestataire().getMail()!=null) {
	            dest.add(mission.getRefPrestataire().getMail());
	            if (dest == null || dest.size() == 0)
	            {
	                return;
	            }
	            msg.setDestinataires(dest);
	            msg.setObjet("[Gestion des missions] Notification d’annulation d’une mission");
	            msg.setBody("\n Bonjour,\n La  mission N° " + mission.getId() + " est annulée. " + "\n Prière d'arrêter de travailler dessus."
	                    + "\n Cordialement.");
	            Fonctions fonctions = new Fonctions();
	            fonctions.envoyerMail(msg);
	        }
        } catch (Exception e) {
            e.printStackTrace();
        }
	} 

    /**
     * Template variant: it returns without sending when the given Prestataire has no mail address.
     * Otherwise it renders "notificationPrestataire-Annulation.vm" through MailTools with a model
     * holding the mission field and this Prestataire, and prints any failure.
     */
    private void sendMail(Prestataire prestataire) {

        MessageObjet msg = new MessageObjet();
        Vector dest = new Vector();
        if (prestataire.getMail() == null) {
            return;
        }
        dest.add(prestataire.getMail());
        msg.setDestinataires(dest);
        /** Défini les attributs de l'objet mail */
        msg.setObjet("Annulation d'une mission ");
        Map model = new HashMap<String, Object>();
        model.put("mission", mission);
        model.put("prestataire", prestataire);
        try {
            MailTools.getInstance().sendMail(msg, model, "notificationPrestataire-Annulation.vm");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	public boolean isTransactionnal() {
		return true;
	}
	
}
