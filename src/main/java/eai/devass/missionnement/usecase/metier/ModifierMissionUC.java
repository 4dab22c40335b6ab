/*
 * Applies a partial update to a stored mission and keeps a snapshot of the values it replaced for
 * history. getMission stores the submitted mission in a field. executerUC validates it with
 * MissionBR and copies each non-null field, plus each non-empty reference or attachment list, onto
 * missionGlobale; it then updates, flushes and mails the supplier. While copying, the old values
 * go into missionAHistoriser, which getHistorisableItems hands back, so that method only has
 * content after executerUC has run.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.businessrule.metier.MissionBR;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeMission;
import eai.devass.missionnement.modele.metier.ReferenceMission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.Fonctions;
import eai.devass.missionnement.utils.mail.MailTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.mail.MessageObjet;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Classe ModifierMissionUC
 * 
 */
public class ModifierMissionUC extends BaseUC {

	/**
	 * Submitted values, assigned only by getMission; a null field means that field is left
	 * unchanged.
	 */
	private Mission mission;

	/**
	 * Snapshot of the persisted values this update overwrites, rebuilt on each run by
	 * setAttributesMission, with the id, modification date and modifying user code.
	 */
	private Mission missionAHistoriser;

	/**
	 * @Description Exécution du UseCase
	 * @param entite
	 *            : paramètre sous forme d'item
	 * @param params
	 *            : contexte du usecase
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		try {

			
			// Validation sees the submitted mission, so getMission must already have set the
			// field.
			new MissionBR().validateUpdate(mission, params);

			setAttributesMission(missionGlobale);

			dao.updateObject(missionGlobale);

			// Flushing before the mail makes write errors abort the use case without notifying the
			// supplier.
			parametrageManager.getSession().flush();
			
			sendMail(missionGlobale);

		} catch (ConstraintViolationException e) {
			throw new FonctionnelleException(e);
		} catch (FonctionnelleException e) {
			throw e;
		} catch (Exception e) {
			// Business errors keep their key; anything else is rebuilt from its message only.
			throw new FonctionnelleException(e.getMessage());
		}
		addMessageItem(new InfoMessageItem("SUCCES_MODIFICATION"));
	}
	
	
	private void setAttributesMission(Mission missionDB) throws FonctionnelleException {
		missionAHistoriser = new Mission();
		missionAHistoriser.setId(missionDB.getId());
		missionAHistoriser.setDateModification(new Date());
		missionAHistoriser.setCodeUtilisateurModif(utilisateur.getCodeUser());
		try {

			missionDB.setDateModification(new Date());

			// Lists are replaced before the scalar fields; a failure anywhere in this block is
			// rethrown as a FonctionnelleException carrying its message.
			setListReferenceMission(missionDB);

			setListPieceJointe(missionDB);

			// Each field follows one rule: when the submitted value is non-null, the stored value
			// is copied into the snapshot and then overwritten. For example, submitted numDossier
			// "B" over stored "A" leaves "A" in the snapshot and "B" on the mission; a null
			// submission leaves both untouched and the snapshot field null.
			if (mission.getRefNatureMission() != null) {
				missionAHistoriser.setRefNatureMission(missionDB.getRefNatureMission());
				missionDB.setRefNatureMission(mission.getRefNatureMission());
			}

			if (mission.getNumDossier() != null) {
				missionAHistoriser.setNumDossier(missionDB.getNumDossier());
				missionDB.setNumDossier(mission.getNumDossier());
			}

			if (mission.getRefTypeDossier() != null) {
				missionAHistoriser.setRefTypeDossier(missionDB.getRefTypeDossier());
				missionDB.setRefTypeDossier(mission.getRefTypeDossier());
			}

			if (mission.getCodeGarantie() != null) {
				missionAHistoriser.setCodeGarantie(missionDB.getCodeGarantie());
				missionDB.setCodeGarantie(mission.getCodeGarantie());
			}

			if (mission.getCodeBranche() != null) {
				missionAHistoriser.setCodeBranche(missionDB.getCodeBranche());
				missionDB.setCodeBranche(mission.getCodeBranche());
			}

			if (mission.getInstructions() != null) {
				missionAHistoriser.setInstructions(missionDB.getInstructions());
				missionDB.setInstructions(mission.getInstructions());
			}

			if (mission.getCodeEntiteDestinatrice() != null) {

				missionAHistoriser.setCodeEntiteDestinatrice(missionDB.getCodeEntiteDestinatrice());
				missionDB.setCodeEntiteDestinatrice(mission.getCodeEntiteDestinatrice());
			}

		} catch (Exception e) {
			throw new FonctionnelleException(e.getMessage());
		}
	}
	
	private EtatMission getEtatMission(Etat etat, String motif) {
		EtatMission etatMission = new EtatMission(etat);
		etatMission.setDateEtat(new Date());
		etatMission.setMotifEtat(motif);
		etatMission.setRefMission(mission);
		return etatMission;
	}
	
	private void setListReferenceMission(Mission missionDB) throws Exception {
		List<ReferenceMission> listReferenceMission = mission.getRefReference();
		List<ReferenceMission> listReferenceMissionDB = missionDB.getRefReference();
		// A null or empty submitted list keeps the stored references as they are.
		if (listReferenceMission != null && !listReferenceMission.isEmpty()) 
		{

			// touches the collection so that it is loaded before being copied
			if (listReferenceMissionDB != null)
			{
				listReferenceMissionDB.toArray();
			}

			// The snapshot gets a separate list holding the old references before they are deleted
			// and the stored collection is cleared; a null stored list makes this copy throw.
			missionAHistoriser.setRefReference(new ArrayList<ReferenceMission>(listReferenceMissionDB));
			for (ReferenceMission referenceMission : listReferenceMissionDB) {
				dao.delete(referenceMission);
			}
			listReferenceMissionDB.clear();

			// Each submitted reference is reattached to the stored mission and added to its
			// collection, so the collection ends holding exactly the submitted items.
			for (ReferenceMission referenceMission : listReferenceMission) {
				referenceMission.setRefMission(missionDB);
				// Saved as a new row: its old row is deleted above in this session.
				referenceMission.setId(null);
				dao.createObject(referenceMission);
				missionDB.getRefReference().add(referenceMission);
			}

		}

	}
	
	private void setListPieceJointe(Mission missionDB) throws Exception {
		
		List<PieceJointeMission> listPieceJointe = mission.getRefPieceJointe();
		List<PieceJointeMission> listPieceJointeDB = missionDB.getRefPieceJointe();
		
		// Attachments follow the same rule: only a non-empty submitted list replaces the stored
		// ones, whose old rows go into the snapshot and are deleted.
		if (listPieceJointe != null && !listPieceJointe.isEmpty()) 
		{

			// touches the collection so that it is loaded before being copied
			if (listPieceJointeDB != null)
			{
				listPieceJointeDB.toArray();
			}
			
			missionAHistoriser.setRefPieceJointe(new ArrayList<PieceJointeMission>(listPieceJointeDB));
			
			for (PieceJointeMission pieceJointeMission : listPieceJointeDB) 
			{
				dao.delete(pieceJointeMission);
			}
			
			listPieceJointeDB.clear();
			
			for (PieceJointeMission pieceJointeMission : listPieceJointe) 
			{
				// Submitted attachments are saved against the stored mission with whatever id they
				// carry.
				pieceJointeMission.setRefMission(missionDB);
				dao.createObject(pieceJointeMission);
				
			}
			missionDB.setRefPieceJointe(new ArrayList(0));
		}
	}
	
	private void sendMail(Mission mission) throws Exception {
		   try {
			   Vector dest = new Vector();
				MessageObjet msg = new MessageObjet();
				
				Prestataire prestataire = mission.getRefPrestataire();
				
				// No mail when the supplier is not connected or has no address; a mission with no
				// supplier throws here, and that exception, like any send failure, is printed and
				// swallowed so the update still succeeds.
				if (!prestataire.getEtatConnexion() || prestataire.getMail() == null)
				{
					return;
				} 
				
				dest.add(prestataire.getMail());
				
				if (dest == null || dest.size() == 0)
				{
					return;
				}

				
			   msg.setDestinataires(dest);
			   msg.setObjet("[Gestion des missions] Notification de mise à jour sur mission"); 
			   msg.setBody("\n Bonjour,\n Des mises à jour ont été faites sur la mission N° "+mission.getId()+"."+
			    "\n Pour plus de détail veuillez consulter l'application:  \n"+bundleTools.getDefaultMessage("missionnement.url.consultation")+mission.getId()+"\n Cordialement.");
				Fonctions fonctions=new Fonctions();
				fonctions.envoyerMail(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void sendMailOld(Mission mission) {
		
		MessageObjet msg = new MessageObjet();
		
		Vector dest = new Vector();
		
		Prestataire prestataire = mission.getRefPrestataire();
		
		if (!prestataire.getEtatConnexion() || prestataire.getMail() == null) {
			return;
		} 
		
		dest.add(prestataire.getMail());
		
		msg.setDestinataires(dest);

		bundleTools.setPathProperties("msgInfos");

		msg.setObjet(bundleTools.getMessage("INF_OBJECT_MAIL_NOTIFICATION"));

		Map model = new HashMap();
		model.put("mission", mission);
		
		try {
			MailTools.getInstance()
					.sendMail(msg, model, "notificationPrestataire-Modification.vm");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	
	public int getHistorisableMode() {
		return 2;
	}
	
	@SuppressWarnings("rawtypes")
	public List getHistorisableItems() {
		// Holds a single element, the snapshot, which is null if executerUC has not yet run.
		List list = new ArrayList();

		list.add(missionAHistoriser);

		return list;
	}
	
	/**
	 * @return boolean
	 * @Description Détermine si le UseCase est transactionnel
	 */
	
	public boolean isTransactionnal() {
		return true;
	}
	
	/**
	 * @return boolean
	 * @Description Détermine si l'opération respecte les règles fonctionnelles qui doivent être ordonnées dans un schéma.
	 */
	
	@Override
	public boolean checkWorkFlow() {
		return true;
	}

	/**
	 * @param entite
	 * @return
	 * @Description Retourne l'objet métier utilisé dans la validation
	 */
	
	@Override
	public Mission getMission(IValueObject entite) {
		// The only place the mission field is assigned; executerUC and the copy helpers read it
		// afterwards.
		mission = (Mission) getItem(Mission.class);

		return mission;
	}

}
