package eai.devass.missionnement.usecase;

/**
 * Liste Des codes UseCases
 */
public interface IUseCase {

   static final String CreateEntiteUC = "300";

   //Liaision bridge : Ajout
   static final String CreateListRelationBridgeEntiteUC = "301";

   //Liaision bridge : Delete
   static final String DeleteListRelationBridgeEntiteUC = "302";

   //Liaision bridge : Modif
   static final String UpdateListRelationBridgeEntiteUC = "303";

   //Update Simple
   static final String UpdateEntiteUC = "400";

   //Simple List
   static final String SearchEntiteUC = "500";

   //Simple  One 
   static final String ConsulterEntiteUC = "501";

   //RechercheNatureMissionReference
   static final String SearchNatureMissionReferenceUC = "346";

   //CreateMission
   static final String CreateMissionUC = "310";

   //DemandeComplement
   static final String CreateDemandeComplementUC = "311";

   //ReponseComplement
   static final String CreateReponseComplementUC = "312";

   //ValidateMission
   static final String ValidateMissionUC = "313";

   //ModififierMission
   static final String ModifierMissionUC = "314";

   //Annuler Mission
   static final String AnnulerMissionUC = "315";

   //Chercher mission a traiter
   static final String ChercherMissionATraiterUC = "316";

   //RefuserMission
   static final String RefuserMissionUC = "317";

   //AccepterMission
   static final String AccepterMissionUC = "318";

   // AccuserReception
   static final String AccuserReceptionMissionUC = "319";

   // Valider Reponse
   static final String ValiderReponseUC = "330";

   // Reponse Mission
   static final String ReponseMissionUC = "331";

   // Poursuivre Mission
   static final String PoursuivreMissionUC = "332";

   // Chercher Mission soumise
   static final String ChercherMissionSoumiseUC = "333";

   // Chercher Mission Cloture
   static final String ChercherMissionCloturerUC = "334";

   //Chercher Historique Mission
   static final String ChercherHistoriqueMissionUC = "335";

   //Consulter Historique Mission
   static final String ConsulterHistoriqueMissionUC = "336";

   // Chercher action auorise 
   static final String ChercherActionsAutoriseUC = "337";

   // Editer pieces jointes
   static final String EditerPieceJointeUC = "338";

   // Create Precision 
   static final String CreatePrecisionUC = "339";

   // Clôturer Mission
   static final String CloturerMissionUC = "341";

   // Annuler quittance
   static final String AnnulationQuittanceUC = "342";

   // Chercher Mission Interne
   static final String ChercherMissionInterneUC = "343";

   // Chercher Prestaire
   static final String ChercherPrestataireUC = "344";

   //Recherche prestataire
   static final String RecherchePrestataireUC = "1013";

   // Chercher Prestaire Convention
   static final String ChercherPrestataireConventionUC = "345";

   //Consulter Prestataire
   static final String ConsulterPrestataireUC = "348";

   // Consulter Motif Mission
   static final String ConsulterMotifMissionUC = "347";

   //Consulter Journal 
   static final String ConsulterJournalActionUC = "600";

   //Consulter Last Journal 
   static final String ConsulterLastJournalActionUC = "601";

   //Chercher Mission
   static final String ChercherMissionUC = "320";

   //ConsulterMission
   static final String ConsulterMissionUC = "321";

   //ConsulterEchange
   static final String ConsulterEchangeUC = "322";

   //ConsulterReponseMission
   static final String ConsulterReponseMissionUC = "323";

   //ReaffectationPrestataire
   static final String ReaffectationPrestataireUC = "324";

   //Reaffectation automatique
   static final String ReaffectationAutomatiqueUC = "325";

   //Chercher quittance
   static final String ChercherQuittanceUC = "326";

   //Consulter Quittance
   static final String ConsulterQuittanceUC = "327";

   //Consulter Quittance Prestation
   static final String ConsulterQuittancePrestationUC = "328";

   //Consulter Prestation Mission Temporaire
   static final String ConsulterPrestationMissionTemporaireUC = "329";

   //Init Nature Mission
   static final String InitNatureMissionUC = "200";

   //Init Convention
   static final String InitConventionUC = "201";

   //Init Prestation
   static final String InitPrestationUC = "202";

   //Init Prestataire
   static final String InitPrestataireUC = "203";

   //Init Tarif
   static final String InitTarifUC = "204";

   //Init Seuil
   static final String InitSeuilUC = "205";

   //Init Reference
   static final String InitReferenceUC = "206";

   //Init RelNatureMissionReferenceUC
   static final String InitRelNatureMissionReferenceUC = "207";

   //Init Convention Prestataire
   static final String InitConventionPrestataireUC = "210";

   //Init List de mission Mission a traiter 
   static final String InitListMissionATraiterUC = "208";

   //InitEchange 
   static final String InitEchangeUC = "209";

   //InitRechercheConsultationUC
   static final String InitRechercheConsultationUC = "214";

   //InitModificationUC
   static final String InitModificationUC = "215";

   //InitAjouterMissionUC
   static final String InitAjouterMissionUC = "211";

   //InitDocumentTypePrest
   static final String InitDocumentTypePrestataireUC = "213";

   //InitGestionMissionUC
   static final String InitGestionMissionUC = "340";

   //ValidationHonoraire
   static final String ValidationHonoraireUC = "701";

   //Enregistrement Honoraire
   static final String EnregistrerHonoraireUC = "702";

   static final String ReglementBaseBS = "701";

   //rechercher tarif
   static final String RechercheTarifUC = "703";

   //rechercher tarif de prestation
   static final String RechercheTarifPrestationUC = "704";

   //generer Quittance Forfaitaire
   static final String GenAutoQuittanceForfaitUC = "801";

   //Edition lettre instruction VO
   static final String EditionLettreInstructionUC = "602";

   //Edition lettre prestataire VO
   static final String EditionLettrePrestataireUC = "603";

   //Authentification
   static final String AuthentificationUserUC = "911";

   //CreateUser
   static final String CreateUserUC = "910";

   //UpdateUser	 
   static final String UpdateUserUC = "913";

   //SearchUser
   static final String SearchUserUC = "914";

   //ConsultUser
   static final String ConsultUserUC = "915";

   //Recherche automatique prestataire
   static final String RechercheAutomatiquePrestataireOLDUC = "912";

   //Recherche automatique prestataire
   static final String RechercheAutomatiquePrestataireUC = "912";

   //reglerMission
   static final String ReglerMissionUC = "999";

   //recherche activite novass 
   static final String ListActiviteNovassUC = "708";

   //recherche prestataire novass 
   static final String ChercherPrestataireNovassUC = "349";

   //chercher site d'un prestataire
   static final String ChercherSiteByPrestataireNovassUC = "350";

   //rechercher tarif novass
   static final String RechercheTarifNovassUC = "705";

   //save prestataire novass
   static final String SavePrestataireNovassUC = "706";

   //delete prestataire novass
   static final String DeletePrestataireNovassUC = "707";

   //index prestataire medecin
   static final String PrestataireMedecinIndexUC = "709";

   static final String ChercherPrestataireMUC = "351";

   static final String PrestataireMedecinUC = "352";
}
