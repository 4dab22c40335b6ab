/*
 * Records a clarification exchange on a mission and notifies the interested parties by mail.
 * executerUC checks the exchange against its mission and type, saves it, and reloads the mission.
 * It then adds the next workflow state for the caller's profiles and writes the journal and
 * assignment, and it flushes the session before mailing. The user and the mission are kept in
 * instance fields so that the recipient lookup and the mail body can read them; the mission field
 * is only set inside executerUC, so those helpers depend on running after it.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.TypeEchange;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.Fonctions;
import eai.devass.missionnement.utils.auth.SasServicesTools;
import eai.devass.missionnement.utils.mail.MailTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.mail.MessageObjet;

import org.hibernate.exception.ConstraintViolationException;

public class CreatePrecisionUC extends BaseUC {
	
	/**
	 * Caller taken from the "user" entry of the parameters at the start of each execution; its
	 * first profile decides who is notified.
	 */
	private Utilisateur utilisateur;
	
	/**
	 * Mission reloaded after the exchange is saved; it is distinct from the local copy that
	 * verifierEchange loads for its own checks.
	 */
	Mission mission = null;

	/**
	 * @param entite
	 * @param params
	 * @throws Exception
	 */
	@Override
	@SuppressWarnings("rawtypes")
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		Echange echange = (Echange) getItem(Echange.class);
		
		utilisateur = (Utilisateur) params.get("user");
		try {
			
			// Validation runs before anything is written, so a rejected exchange leaves no row
			// behind.
			verifierEchange(echange);
			
			echange.setDateModification(new Date());
			
			dao.createObject(echange);
				
			mission = missionnementManager.getMissionById(echange.getRefMission().getId());
			
			// The next state is computed by etatManager from the reloaded mission and all of the
			// caller's profiles.
			Etat nextEtat = etatManager.getNextEtatMission(mission,utilisateur.getRefProfils());
			
			mission.addEtatMission(getEtatMission(mission,nextEtat,"Ajout de précision"));
			
			createJournal(mission,utilisateur);
			
			affectationMission(mission, utilisateur);
			
			List<String> destinataires = this.getlistDestinataire();
			
			// Flushing before mailing means a write failure is raised here and wrapped below, and
			// no notification is sent.
			parametrageManager.getSession().flush();
			
			sendMail(mission.getId().toString(),destinataires);
			
		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (FonctionnelleException e) {
			// Business errors, including those from verifierEchange, pass through unchanged so
			// their message keys are kept.
			throw e;
		} catch (Exception e) {
			// Every other exception is wrapped with its cause.
			throw new FonctionnelleException(e);
		}
		// Reached only when no exception escaped; mail failures never block it because sendMail
		// swallows them.
		addMessageItem(new InfoMessageItem("SUCCES_CREATION_PRECISION"));
	}

	/**
	 * Méthode qui permet de récupérer la liste des destinataires d'une mission
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<String> getlistDestinataire() {
		List<String> destinataires = new ArrayList<String>();
		
		try {
			
			// Only the first profile counts; any failure in this method, such as a user with no
			// profiles, is swallowed by the outer catch and yields whatever addresses were
			// gathered, possibly none.
			Profil profil = (Profil) utilisateur.getRefProfils().get(0);
			
			// Attached missions get no recipients. Otherwise profile code "3" notifies every user
			// of the creating entity, so an entity with three users yields three addresses; any
			// other profile notifies the supplier only if its mail is non-empty.
			if (!mission.isMissionRatachee()) {
				
				if (profil.getCode().equals("3")) {
					
					SasServicesTools sasServicesTools = (SasServicesTools)ServicesFactory.getService(SasServicesTools.class);
					try {
						
						List<Utilisateur> listUsers = sasServicesTools.getUsersByEntite(mission.getCodeEntiteCreatrice());
						
						if (listUsers != null && ! listUsers.isEmpty()) {
							for (Utilisateur user : listUsers) {
								destinataires.add(user.getMail());
							}
						}
						
					} catch (Exception e) {
						// A lookup failure is printed and leaves the list empty, so no mail is
						// sent.
						e.printStackTrace();
					}
					
				}else if (mission.getRefPrestataire() != null && mission.getRefPrestataire().getMail() != null && !"".equals(mission.getRefPrestataire().getMail())) {
					destinataires.add(mission.getRefPrestataire().getMail());
				}
			}
			
		} catch (Exception e) {
		}
		return destinataires;
	}

	@SuppressWarnings("unchecked")
	private void sendMail(Vector destinataires) throws Exception {

		if (destinataires == null || destinataires.size() == 0) {
			return;
		}
		
		MessageObjet msg = new MessageObjet();
		msg.setDestinataires(destinataires);
		msg.setObjet("[Gestion des missions] Notification d’envoi de précision sur la mission");

		Map model = new HashMap();
		model.put("mission", mission);
		try {
			MailTools.getInstance()
					.sendMail(msg, model, "notification-Precision.vm");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@SuppressWarnings("unchecked")
	private void sendMail(String numeroMission,List<String> lstDestinataires) throws Exception {
		// An empty recipient list means no mail; any error while building or sending is printed
		// and swallowed so the exchange still succeeds.
		try {
			 Vector destinataires = new Vector();
			 destinataires.addAll(lstDestinataires);
				MessageObjet msg = new MessageObjet();
				if (destinataires != null && destinataires.size() != 0) {
					msg.setDestinataires(destinataires);
					msg.setObjet("[Mission]  Ajout de  précision");
				    // The link is the bundle's consultation URL followed directly by the mission
				    // number.
				    msg.setBody("\n Des précisions ont été ajoutées à la mission N° "+numeroMission+".\n"
				    +"\n Pour plus de détail veuillez consulter l'application:  \n"+bundleTools.getDefaultMessage("missionnement.url.consultation")+numeroMission+"\n Cordialement.");
					Fonctions fonctions=new Fonctions();
					fonctions.envoyerMail(msg);
				}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Indicates whether the use case is transactional.
	 * 
	 * @return <code>true</code> if it was transactional else <code>false</code>.
	 */
	public boolean isTransactionnal() {
		return true;
	}

	/**
	 * @param echange
	 * @throws Exception
	 */
	private void verifierEchange(Echange echange) throws Exception {
		Mission mission = missionnementManager.getMissionById(echange.getRefMission().getId());
		if (mission == null) {
			throw new FonctionnelleException("EXP_REFERENCE_INNEXISTANTE", Mission.class.getSimpleName());
		}
		
		// Closed (code "10") and cancelled (code "13") missions refuse new exchanges, and a
		// mission lacking a current state or state reference is rejected as well.
		if (mission.getRefEtatMission() != null && mission.getRefEtatMission().getRefEtat() != null) {
			if ("10".equals(mission.getRefEtatMission().getRefEtat().getCode())) {
				throw new FonctionnelleException("EXP_MISSION_DEJA_CLOTURE");
			} else if ("13".equals(mission.getRefEtatMission().getRefEtat().getCode())) {
				throw new FonctionnelleException("EXP_MISSION_DEJA_ANNULE");
			}
		} else if (mission.getRefEtatMission() == null || mission.getRefEtatMission().getRefEtat() == null) {
			throw new FonctionnelleException("EXP_ETAT_MISSION_REQUIRED");
		}

		TypeEchange typeEchange =missionnementManager.getTypeEchangeByCode(echange.getRefTypeEchange());
		if (typeEchange == null) {
			throw new FonctionnelleException("EXP_REFERENCE_INNEXISTANTE", TypeEchange.class.getSimpleName());
		}
		
		
		// The code checked is the one on the exchange's own type reference, after confirming that
		// reference resolves to a stored TypeEchange; only "3" is accepted.
		if (!"3".equals(echange.getRefTypeEchange().getCode())) {
			throw new FonctionnelleException("Le type d'échange doit correspondre à un ajout de précision ");
		}
		
		
	}
	
	
	
}
