/*
 * Runs a use case in a fixed order. doExecuter stores the "user" entry of the params map in
 * utilisateur, optionally lets WorkFlowRule check the action against the mission's state and keep
 * the result in missionGlobale, then hands off to the subclass's executerUC. Subclasses also get
 * helpers that persist records through the shared dao. createJournal writes one JournalAction per
 * not-yet-saved mission state. affectationMission replaces the mission's active UserAffecte
 * according to the target state code. addEchange saves an Echange with its attachments. The
 * boolean and getMission hooks default to false or null, so each subclass opts in by overriding
 * them.
 */
package eai.devass.missionnement.usecase;

import eai.devass.missionnement.authentification.Fonctionnalite;
import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.businessrule.BusinessRuleBase;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.EtatManager;
import eai.devass.missionnement.manager.HistoryManager;
import eai.devass.missionnement.manager.MissionnementManager;
import eai.devass.missionnement.manager.ParametrageManager;
import eai.devass.missionnement.modele.metier.Echange;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.JournalAction;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.PieceJointeEchange;
import eai.devass.missionnement.modele.metier.UserAffecte;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.TypeEchange;
import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.FactoryBusinessRules;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.WorkFlowRule;
import eai.devass.missionnement.utils.auth.OrgServicesTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.apache.commons.lang.StringUtils;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Classe Base des usecases
 */
public abstract class BaseUC extends FacadeServiceUseCase implements IMessageException, IConstantes, IUseCase,
      IMessageInfo {

   // MARK : PROPERTOES

   /* les tools de retour de valueObject */
   protected ConverterTools converterTools = ConverterTools.getInstance();

   /* La couche DAO */
   protected IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
   /* La Factory des BusinessRules */
   protected FactoryBusinessRules factoryBusinessRules = FactoryBusinessRules.getInstance();
   /**
    * Starts as null and is never assigned in this class, so a subclass that uses it has to set it
    * first.
    */
   protected BusinessRuleBase businessRuleBase = null;

   protected OrgServicesTools orgServicesTools = OrgServicesTools.getInstance();

   /* Tool Bundles */
   protected BundleTools bundleTools = BundleTools.getInstance();

   //  Managers

   protected ParametrageManager parametrageManager = (ParametrageManager) ServicesFactory
         .getService(ParametrageManager.class);

   /**
    * Used by affectationMission for creator and previous-assignment lookups, and by addEchange to
    * resolve the exchange type.
    */
   protected MissionnementManager missionnementManager = (MissionnementManager) ServicesFactory
         .getService(MissionnementManager.class);

   protected EtatManager etatManager = (EtatManager) ServicesFactory.getService(EtatManager.class);

   protected HistoryManager historyManager = (HistoryManager) ServicesFactory.getService(HistoryManager.class);

   /**
    * Overwritten at the start of every doExecuter call, so it holds the user of the most recent
    * execution on this instance.
    */
   protected Utilisateur utilisateur;
   /**
    * Only assigned when checkWorkFlow returns true. Otherwise it keeps any earlier value, which is
    * null on a fresh instance.
    */
   protected Mission missionGlobale;

   /** Methode OverWrite*/
   @SuppressWarnings("rawtypes")
   protected abstract void executerUC(IValueObject entite, HashMap params) throws Exception;

   // MARK : IMPLEMENTATION //

   /**
    * Methode surchage heritee : Execution de UC de base
    * @param entite : Entite traite
    * @param params : parametres possibles utilise pour la logique d'execution
    * @throws ValidationException : Exception
    */
   @Override
   @SuppressWarnings({ "unchecked", "rawtypes" })
   protected void doExecuter(IValueObject entite, HashMap params) throws ValidationException {
      // This runs outside the try block, so a value under "user" that is not a Utilisateur escapes
      // as a ClassCastException rather than a ValidationException. A missing key leaves the field
      // null.
      this.utilisateur = (Utilisateur) params.get("user");

      if (checkHabilitation()) {
         System.out.println("Hahahah, Habilitaion is Running");
      }
      try {
         // The workflow check runs before executerUC, so a refused action stops before any
         // subclass logic runs. The mission passed in comes from getMission, which returns null
         // unless overridden.
         if (checkWorkFlow()) { //Contrôle Workflow
            this.missionGlobale = WorkFlowRule.getInstance().controleActionAutoriseByUserByEtat(this.getMission(entite),
                  this.utilisateur, this.getClass());
         }
         this.executerUC(entite, params);
      } catch (ValidationException e) {
         // ValidationException is rethrown unchanged so its own messages reach the caller.
         throw e;
      } catch (Exception e2) {
         // Any other failure is reduced to a ValidationException carrying only the message text;
         // the original exception type and stack are not kept.
         throw new ValidationException(e2.getMessage());
      }

   }

   /**
    * Returns the code of the first ErrorMessageItem in the result's messages. It returns null when
    * the list holds no error items.
    */
   public String getCodeMessageError(IResult result) {
      List<MessageItem> listMessageItem = result.getMessagesItem();
      for (MessageItem messageItem : listMessageItem) {
         if (messageItem instanceof ErrorMessageItem) {
            return ((ErrorMessageItem) messageItem).getCodeMessage();
         }
      }
      return null;
   }

   protected void createJournal(Mission mission, Utilisateur utilisateur) throws Exception {
      try {
         // Reflection finds the static String constant in IUseCase whose name equals the concrete
         // class's simple name. For example, a subclass named ValidateMissionUC yields "313". The
         // argument to get is ignored for static fields. A class with no matching constant raises
         // NoSuchFieldException, which the final catch turns into a FonctionnelleException.
         final String action = (String) IUseCase.class.getField(this.getClass().getSimpleName()).get("");

         //***********controle fonctionnel sur les mandatres å la création de l'object JournalAction************** 
         if (action == null) {
            throw new FonctionnelleException("EXP_CODE_FONCTIONNALITE_REQUIRED", action);
         }

         if (StringUtils.isEmpty(action)) {
            throw new FonctionnelleException("EXP_JOURNAL_ACTION_REQUIRED");
         }
         // The mission must already have an id because every journal row references it.
         if (mission == null || mission.getId() == null) {
            throw new FonctionnelleException("EXP_JOURNAL_MISSION_REQUIRED");
         }
         if (utilisateur == null) {
            throw new FonctionnelleException("EXP_JOURNAL_USER_REQUIRED");
         }
         if (StringUtils.isEmpty(utilisateur.getCodeUser())) {
            throw new FonctionnelleException("EXP_JOURNAL_CODEUSER_REQUIRED");
         }
         if (StringUtils.isEmpty(utilisateur.getNomUser())) {
            throw new FonctionnelleException("EXP_JOURNAL_NAMEUSER_REQUIRED");
         }
         //************************************************************************************************
         List<EtatMission> listEtatMission = mission.getRefEtatMissions();

         // A null state list throws a NullPointerException, which is reported through the final
         // catch as a FonctionnelleException.
         for (EtatMission etatMission : listEtatMission) {
            if ((etatMission == null) || (etatMission.getRefEtat() == null)) {
               throw new FonctionnelleException("EXP_JOURNAL_ETAT_REQUIRED");
            }
            // Only states without an id get a journal row, so createJournal must run before the
            // new states are saved. States saved earlier are skipped, which keeps one execution
            // from journaling them twice.
            if (etatMission.getId() != null)
               continue;
            JournalAction journal = new JournalAction();
            journal.setDateModification(new Date());
            Fonctionnalite fonctionnalite = new Fonctionnalite();
            // The use case code is parsed as the functionality id, for example "313" becomes 313L.
            // A non-numeric code raises NumberFormatException, which ends up as a
            // FonctionnelleException.
            fonctionnalite.setId(Long.valueOf(action));
            journal.setRefFonctionnalite(fonctionnalite);
            journal.setRefMission(mission);
            journal.setCodeUser(utilisateur.getCodeUser());
            journal.setNomUser(utilisateur.getNomUser());
            journal.setRefEtat(etatMission.getRefEtat());

            // One row is created per new state, so a mission carrying two unsaved states produces
            // two journal rows for the same action.
            dao.createObject(journal);
         }
      } catch (ConstraintViolationException e) {
         // Constraint violations are wrapped with the exception itself. Every other failure,
         // including the checks above, is rewrapped with only its message.
         throw new FonctionnelleException(e);

      } catch (Exception e2) {
         throw new FonctionnelleException(e2.getMessage());
      }
   }

   /**
    * Same checks and loop as the two-argument createJournal, with choix also stored on each
    * journal row as the chosen validation target.
    */
   protected void createJournal(Mission mission, Utilisateur utilisateur, String choix) throws Exception {
      try {
         final String action = (String) IUseCase.class.getField(this.getClass().getSimpleName()).get("");

         //***********controle fonctionnel sur les mandatres å la création de l'object JournalAction************** 
         if (action == null) {
            throw new FonctionnelleException("EXP_CODE_FONCTIONNALITE_REQUIRED", action);
         }

         if (StringUtils.isEmpty(action)) {
            throw new FonctionnelleException("EXP_JOURNAL_ACTION_REQUIRED");
         }
         if (mission == null || mission.getId() == null) {
            throw new FonctionnelleException("EXP_JOURNAL_MISSION_REQUIRED");
         }
         if (utilisateur == null) {
            throw new FonctionnelleException("EXP_JOURNAL_USER_REQUIRED");
         }
         if (StringUtils.isEmpty(utilisateur.getCodeUser())) {
            throw new FonctionnelleException("EXP_JOURNAL_CODEUSER_REQUIRED");
         }
         if (StringUtils.isEmpty(utilisateur.getNomUser())) {
            throw new FonctionnelleException("EXP_JOURNAL_NAMEUSER_REQUIRED");
         }
         //************************************************************************************************
         List<EtatMission> listEtatMission = mission.getRefEtatMissions();

         for (EtatMission etatMission : listEtatMission) {
            if ((etatMission == null) || (etatMission.getRefEtat() == null)) {
               throw new FonctionnelleException("EXP_JOURNAL_ETAT_REQUIRED");
            }
            if (etatMission.getId() != null)
               continue;
            JournalAction journal = new JournalAction();
            journal.setDateModification(new Date());
            Fonctionnalite fonctionnalite = new Fonctionnalite();
            fonctionnalite.setId(Long.valueOf(action));
            journal.setRefFonctionnalite(fonctionnalite);
            journal.setRefMission(mission);
            journal.setCodeUser(utilisateur.getCodeUser());
            journal.setNomUser(utilisateur.getNomUser());
            journal.setRefEtat(etatMission.getRefEtat());
            journal.setChoixCibleValidation(choix);

            dao.createObject(journal);
         }
      } catch (ConstraintViolationException e) {
         throw new FonctionnelleException(e);

      } catch (Exception e2) {
         throw new FonctionnelleException(e2.getMessage());
      }
   }

   /**
    * Returns the prestataire now assigned to the mission, or null when the target state code
    * matches none of the handled codes. In that case the previous assignment is still deactivated
    * and no new one is created.
    */
   protected Prestataire affectationMission(Mission mission, Utilisateur utilisateur) throws FonctionnelleException {
      Prestataire prestataireAffecter = null;
      try {
         UserAffecte userAffecte = null;

         // The target state is the mission's current EtatMission. Both it and its Etat must be set
         // before calling.
         EtatMission etatMissionDestinatrice = mission.getRefEtatMission();
         if (etatMissionDestinatrice == null)
            throw new FonctionnelleException("EXP_ENT_DEST_NOT_NULL_AFFECTATION");
         Etat etatDestinatrice = mission.getRefEtatMission().getRefEtat();

         if (etatDestinatrice == null)
            throw new FonctionnelleException("EXP_ENT_DEST_NOT_NULL_AFFECTATION");
         // check user not null
         if (utilisateur == null || utilisateur.getCodeUser() == null || utilisateur.getNomUser() == null)
            throw new FonctionnelleException("EXP_USER_REQUIRED");

         Prestataire prestataireCreateur = null;
         // The creator lookup only applies to missions attached to a source mission. The returned
         // user code is kept only when the manager confirms it belongs to a prestataire.
         if (mission.getRefMissionSource() != null && mission.isMissionRatachee()) {
            String codeUser = missionnementManager.getPrestataireCreateurMission(mission.getId());
            if (codeUser != null && !codeUser.equals("") && missionnementManager.isUserPrestataire(codeUser)) {
               prestataireCreateur = new Prestataire(codeUser);
            }
         }
         //disable userAffectee
         UserAffecte lastUserAffecte = missionnementManager.getUserAffecteByMission(mission.getId());
         // The previous active assignment is switched off before any new one is built. This
         // happens for every state code, including codes that end up creating nothing.
         if (lastUserAffecte != null) {
            lastUserAffecte.setActif(Boolean.FALSE);
            dao.updateObject(lastUserAffecte);
         }

         // Code "1" on an attached mission assigns the source mission's prestataire.
         if ("1".equals(etatDestinatrice.getCode()) && mission.isMissionRatachee()) {
            userAffecte = getUserActifAffecte(mission, utilisateur, mission.getRefMissionSource().getRefPrestataire());
            prestataireAffecter = mission.getRefMissionSource().getRefPrestataire();
         }

         if (("2".equals(etatDestinatrice.getCode()))
               || ("7".equals(etatDestinatrice.getCode())
                     || ("9".equals(etatDestinatrice.getCode())))) {
            // Passing null makes getUserActifAffecte use the mission's own prestataire code for
            // codes "2", "7" and "9".
            userAffecte = getUserActifAffecte(mission, utilisateur, null);
            prestataireAffecter = mission.getRefPrestataire();
         }

         if (("6".equals(etatDestinatrice.getCode()))
               || ("5".equals(etatDestinatrice.getCode()))) {
            // Codes "6" and "5" only produce an assignment for attached missions. Unattached
            // missions leave prestataireAffecter null.
            if (mission.isMissionRatachee()) {
               userAffecte = getUserActifAffecte(mission, utilisateur,
                     mission.getRefMissionSource().getRefPrestataire());
               prestataireAffecter = mission.getRefMissionSource().getRefPrestataire();
            }
         }

         if ("14".equals(etatDestinatrice.getCode()) && mission.isMissionRatachee()) {
            // profil "3" sans connexion : l'utilisateur lui-meme, sinon le createur, sinon le prestataire source
            Profil profil = (Profil) utilisateur.getRefProfils().get(0);
            Prestataire prestataire = null;
            if (profil.getCode().equals("3") && !mission.getRefPrestataire().getEtatConnexion()) {
               prestataire = new Prestataire(utilisateur.getCodeUser());
            } else {
               if (prestataireCreateur != null)
                  prestataire = prestataireCreateur;
               else
                  prestataire = mission.getRefMissionSource().getRefPrestataire();
            }
            // When prestataire is null, getUserActifAffecte falls back to the mission's own
            // prestataire code, while the returned value still comes from the source mission.
            userAffecte = getUserActifAffecte(mission, utilisateur, prestataire);
            prestataireAffecter = prestataire == null ? mission.getRefMissionSource().getRefPrestataire() : prestataire;
         }

         if ("4".equals(etatDestinatrice.getCode())) {
            // The thrown message is kept, because the generic catch below rewraps it using
            // getMessage.
            if (!mission.isMissionRatachee())
               throw new FonctionnelleException(
                     "Dans le cas ou la mission cible est EN_VERIFICATION_REPONSE, il faut que la mission soit rattachée à une mission source");
            Profil profil = (Profil) utilisateur.getRefProfils().get(0);
            Prestataire prestataire = null;
            if (profil.getCode().equals("3") && !mission.getRefPrestataire().getEtatConnexion()) {
               prestataire = new Prestataire(utilisateur.getCodeUser());
            } else {
               if (prestataireCreateur != null)
                  prestataire = prestataireCreateur;
               else
                  prestataire = mission.getRefMissionSource().getRefPrestataire();
            }
            userAffecte = getUserActifAffecte(mission, utilisateur, prestataire);
            prestataireAffecter = prestataire == null ? mission.getRefMissionSource().getRefPrestataire() : prestataire;
         }

         // The new assignment is persisted only when one of the branches above built it.
         if (userAffecte != null)
            dao.createObject(userAffecte);

         return prestataireAffecter;
      } catch (ConstraintViolationException e) {
         throw new FonctionnelleException(e);

      } catch (Exception e2) {
         throw new FonctionnelleException(e2.getMessage());
      }
   }

   // cree un echange de la mission avec ses pieces jointes
   public void addEchange(Mission mission, List listPieceJointe, String codeEchange, String textEchange)
         throws FonctionnelleException {
      Echange echange = new Echange();
      try {
         // The exchange type is resolved first, so an unknown code fails before the mission check.
         TypeEchange typeEchange = missionnementManager.getTypeEchangeByCode(new TypeEchange(codeEchange));
         if (typeEchange == null)
            throw new FonctionnelleException("Le Type d'echange dont le code est : " + codeEchange
                  + " n'existe pas dans la base de données");

         if (mission == null || mission.getId() == null)
            throw new FonctionnelleException("EXP_MISSION_REQUIRED");
         echange.setRefMission(mission);

         // Each attachment is linked back to the new Echange. Elements that are not
         // PieceJointeEchange raise ClassCastException. A null or empty list leaves the exchange
         // without attachments.
         if (listPieceJointe != null && !listPieceJointe.isEmpty()) {
            List<PieceJointeEchange> listPieceJointeEchange = new ArrayList<>();
            for (Object obj : listPieceJointe) {
               PieceJointeEchange pieceJointeEchange = (PieceJointeEchange) obj;
               pieceJointeEchange.setRefEchange(echange);
               listPieceJointeEchange.add(pieceJointeEchange);
            }
            echange.setRefPieceJointe(listPieceJointeEchange);
         }
         echange.setRefTypeEchange(typeEchange);
         echange.setTextEchange(textEchange);
         echange.setDateModification(new Date());
         dao.createObject(echange);
      } catch (Exception e) {
         // Every failure, including the FonctionnelleExceptions thrown above, is rewrapped with
         // only its message.
         throw new FonctionnelleException(e.getMessage());
      }
   }

   /**
    * Construit l'affectation active de la mission ; sans prestataire, celui de la mission est pris.
    */
   private UserAffecte getUserActifAffecte(Mission mission, Utilisateur utilisateur, Prestataire prestataire) {
      UserAffecte userAffecte = new UserAffecte();
      userAffecte.setActif(Boolean.TRUE);
      // The assigned code comes from the chosen prestataire, but the stored name comes from the
      // acting user, not from that prestataire.
      userAffecte.setCodeUser(prestataire == null ? mission.getRefPrestataire().getCode() : prestataire.getCode());
      userAffecte.setDateAffectation(new Date());
      // The state recorded on the assignment is the mission's current target state, the same one
      // affectationMission switches on.
      userAffecte.setEtat(mission.getRefEtatMission().getRefEtat());
      userAffecte.setNomUser(utilisateur.getNomUser());
      userAffecte.setRefMission(mission);
      return userAffecte;
   }

   /**
    * Builds a new mission state dated now, without saving it. Because it has no id, a later
    * createJournal call on the mission will journal it.
    */
   protected EtatMission getEtatMission(Mission mission, Etat etat, String motif) {
      EtatMission etatMission = new EtatMission(etat);
      etatMission.setDateEtat(new Date());
      etatMission.setMotifEtat(motif);
      etatMission.setRefMission(mission);
      return etatMission;
   }

   public boolean checkHabilitation() {
      return false;
   }

   /**
    * With the default false, doExecuter skips WorkFlowRule and missionGlobale stays untouched.
    */
   public boolean checkWorkFlow() {
      return false;
   }

   /**
    * Subclasses enabling checkWorkFlow override this; otherwise the workflow rule receives null.
    */
   public Mission getMission(IValueObject entite) {
      return null;
   }

   /**
    * Defaults to false and is not consulted anywhere in this class.
    */
   public boolean addJournalAndAffectationUser() {
      return false;
   }

   /**
    * Defaults to false and is not consulted in this class. It is unrelated to the four-argument
    * addEchange, which does the actual persisting.
    */
   public boolean addEchange() {
      return false;
   }
}
