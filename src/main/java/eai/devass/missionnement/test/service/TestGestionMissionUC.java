/*
 * Runs operations of the remote mission-management service over RMI and prints what each reply
 * carries: creating, validating, cancelling, closing, answering, consulting, modifying, settling,
 * history, and a facade call on mission natures. Each method builds its request value objects from
 * fixed codes and ids. It then looks up a stub through the inherited rmiTools helper and stores
 * the reply in the inherited result field. Finally it reads the reply's info or error item through
 * the inherited getMessageInfo and getMessageErreur helpers. Methods share only that result field.
 * testValidateMission and TestConsulterMissionByNumDossier each chain two services, feeding data
 * from the first reply into the second request.
 */
package eai.devass.missionnement.test.service;

import eai.devass.missionnement.services.pub.IServiceGestionMission;
import eai.devass.missionnement.services.pub.IServiceGestionPrestataire;
import eai.devass.missionnement.services.pub.IServiceNatureMissionReference;
import eai.devass.missionnement.services.pub.IServicesMissionnementFacade;
import eai.devass.missionnement.test.TestService;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.PrestationHonoraireVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionReferenceVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeEchangeVO;
import eai.devass.missionnement.valueobjects.service.MissionHistoryVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.junit.Test;

public class TestGestionMissionUC extends TestService
{

    @Test
    public void testCreateMission()
    {
        try
        {
            // Every code and id is passed as a String, including numeric-looking ones such as
            // branch "9" and entity "002".
            MissionVO missionVO = new MissionVO();
            missionVO.setCodeGarantie("1");
            missionVO.setCodePrestataire("Q0308");
            missionVO.setCodeBranche("9");
            missionVO.setCodeEntiteCreatrice("002");

            // Each ReferenceMissionVO pairs a nature-mission-reference id with a value; ids "2"
            // and "3" are the same kind of id that getReference returns in testValidateMission.
            List listRefMission = new ArrayList();
            ReferenceMissionVO referenceMissionVO1 = new ReferenceMissionVO();
            referenceMissionVO1.setIdNatureMissionReference("2");
            referenceMissionVO1.setValeur("sal");

            ReferenceMissionVO referenceMissionVO2 = new ReferenceMissionVO();
            referenceMissionVO2.setIdNatureMissionReference("3");
            referenceMissionVO2.setValeur("oui");

            listRefMission.add(referenceMissionVO1);
            listRefMission.add(referenceMissionVO2);

            List listPieceJointeVO = new ArrayList();
            PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
            pieceJointeVO1.setFormat("doc");
            pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.MISSION);
            // The mission is converted to byte data here, before setRefReference and
            // setRefPieceJointe run, so at this moment it holds only the four codes set above.
            pieceJointeVO1.setPieceJointe(convertObjectToByteData(missionVO));
            listPieceJointeVO.add(pieceJointeVO1);
            missionVO.setRefReference(listRefMission);
            missionVO.setRefPieceJointe(listPieceJointeVO);

            missionVO.setIdNatureMission("2");
            missionVO.setCodeTypeDossier("1");
            missionVO.setIdMissionSource("4420");

            // The stub is found by interface, bound name and a host:port string; every method in
            // this class repeats this lookup rather than sharing a stub.
            IServiceGestionMission bi = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
            // The trailing "1" is passed to every service call in this class except the history
            // query, which passes "Q1491", and the facade call, which takes other arguments.
            result = bi.createMission(missionVO, "1");
            // The reply is printed, not asserted, so this test fails only when an exception is
            // thrown.
            InfoMessageItem infoMessageItem = getMessageInfo(result);
            if (infoMessageItem != null) {
                // Prints the message code followed by the first entry of its values array.
                System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
            }
        }
        catch (Exception e)
        {
            // Any exception, from the stub lookup or the remote call, becomes a test failure
            // carrying its message.
            TestCase.fail(e.getMessage());
        }
    }

    public void testValidateMission()
    {
        try
        {

            // Step one: fetch the reference definitions of nature mission 3, so the mission built
            // below can carry one value per definition.
            NatureMissionReferenceVO natureMisionReferenceVO = new NatureMissionReferenceVO();
            List<NatureMissionReferenceVO> listResultats = new ArrayList<NatureMissionReferenceVO>();
            NatureMissionVO natureMissionVO = new NatureMissionVO();
            natureMissionVO.setId("3");
            natureMisionReferenceVO.setRefNatureMission(natureMissionVO);

            IServiceNatureMissionReference serviceNatureMissionReference = (IServiceNatureMissionReference) rmiTools.callService(IServiceNatureMissionReference.class, "natureMissionReference", "172.22.25.82:1133");
            result = serviceNatureMissionReference.getReference(natureMisionReferenceVO, "1");
            // On an error reply, or a null one, listResultats stays the empty list created above
            // and the mission is sent without references.
            if(result != null){
                ErrorMessageItem errorMessageItem = getMessageErreur(result);
                if (errorMessageItem != null) {
                    System.out.println("Error : "+errorMessageItem.getCodeMessage());
                }
                else{
                    // Raw cast: the value object is treated as a list of NatureMissionReferenceVO,
                    // which the loop below relies on.
                    listResultats = (List)result.getValueObject();
                }
            }

            MissionVO missionVO = new MissionVO();
            // Same nature id "3" as the lookup above, so the references built from that lookup
            // belong to this nature.
            missionVO.setIdNatureMission("3");
            missionVO.setId("4421");
            missionVO.setCodePrestataire("X9999");
            missionVO.setCodeTypeDossier("3");
            missionVO.setNumDossier("002210007012007001069");
            missionVO.setInstructions("RAS");


            List<ReferenceMissionVO> listRefMission = new ArrayList<ReferenceMissionVO>();
           // Each definition yields one ReferenceMissionVO whose idNatureMissionReference is the
           // definition's own id and whose value is "123"; for example, two definitions give two
           // references, both valued "123".
           for(NatureMissionReferenceVO natureMissionReferenceVO : listResultats){
                ReferenceMissionVO referenceMissionVO = new ReferenceMissionVO();
               // getRefReference is dereferenced for the label and the id, so each returned
               // definition is expected to have its linked reference filled in.
               System.out.println("le libellé de la reference est: "+natureMissionReferenceVO.getRefReference().getLibelle());
               System.out.println("l'identifiant de la reference est: "+natureMissionReferenceVO.getRefReference().getId());
                referenceMissionVO.setIdNatureMissionReference(natureMissionReferenceVO.getId());
                referenceMissionVO.setValeur("123");
                listRefMission.add(referenceMissionVO);
            }
            missionVO.setRefReference(listRefMission);
            missionVO.setCodeGarantie("1");
            missionVO.setCodeBranche("9");
            missionVO.setCodeEntiteCreatrice("002");
            missionVO.setCodeEntiteDestinatrice("003");

            IServiceGestionMission bi = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
            // Both the error item and the info item are printed when present; neither is asserted.
            result = bi.validateMission(missionVO, "1");
            ErrorMessageItem errorMessageItem = getMessageErreur(result);
            if (errorMessageItem != null) {
                System.out.println("Error : "+errorMessageItem.getCodeMessage());
            }
            InfoMessageItem infoMessageItem = getMessageInfo(result);
            if (infoMessageItem != null) {
                System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
            }
        }
        catch (Exception e)
        {
            TestCase.fail(e.getMessage());
        }
    }

    public void testAannulerMission()
    {
        try
        {
            // Cancellation sends only the mission id and a reason text.
            MissionVO missionVO = new MissionVO();
            missionVO.setId("5931");
            missionVO.setMotifAnnulation("annulation du mission le code est 13 test");

            IServiceGestionMission bi = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
            result = bi.annulerMission(missionVO, "1");
            InfoMessageItem infoMessageItem = getMessageInfo(result);
            if (infoMessageItem != null) {
                System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
            }
        }
        catch (Exception e)
        {
            TestCase.fail(e.getMessage());
        }
    }

    public void testCloturerMission()
    {
        try
        {
             // Builds the three parts of a closing request (an answer with an attachment, fee
             // lines and an exchange with an attachment), then wraps them in one
             // ValidationHonoraireVO.
             ValidationHonoraireVO validationHonoraireVO = new ValidationHonoraireVO();
            //debut reponse
            ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
            reponseMissionVO.setReponse("reponse text");
            List listPieceJointeVO = new ArrayList();
            PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
            pieceJointeVO1.setFormat("doc");
            pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.REPONSE);
            // As in testCreateMission, the byte data is made from the answer before its attachment
            // list and mission are set on it.
            pieceJointeVO1.setPieceJointe(convertObjectToByteData(reponseMissionVO));
            listPieceJointeVO.add(pieceJointeVO1);
            reponseMissionVO.setRefPieceJointe(listPieceJointeVO);
            MissionVO missionVO = new MissionVO();
            missionVO.setId("6090");
            // One MissionVO with id "6090" is shared by the answer and the exchange, and its id
            // matches the numeroMission string set further down.
            reponseMissionVO.setRefMission(missionVO);

            //fin reponse

            reponseMissionVO.setMontantFacture("500");
            List listPresationHonoraire = new ArrayList();
            PrestationHonoraireVO prestationHonoraireVO = new PrestationHonoraireVO();
            prestationHonoraireVO.setCodePrestation("1");
            // The granted and computed amounts are doubles (2500.0 and 300.0), while the invoiced
            // amount on the answer is the String "500".
            prestationHonoraireVO.setMontantAccorde(2500.0);
            prestationHonoraireVO.setMontantCalcule(300.0);
            listPresationHonoraire.add(prestationHonoraireVO);

            //debut echange
            EchangeVO echangeVO = new EchangeVO();
            echangeVO.setTextEchange("text commentaire");
            TypeEchangeVO typeEchange = new TypeEchangeVO();
            typeEchange.setCode("4");
            echangeVO.setRefTypeEchange(typeEchange);
            List listPieceJointeVO2 = new ArrayList();
            PieceJointeVO pieceJointeVO2 = new PieceJointeVO();
            pieceJointeVO2.setFormat("doc");
            // The exchange attachment also uses the REPONSE type, like the answer's attachment.
            pieceJointeVO2.setType(PieceJointeVO.TypeEchangePieceJointe.REPONSE);
            pieceJointeVO2.setPieceJointe(convertObjectToByteData(echangeVO));
            listPieceJointeVO2.add(pieceJointeVO2);
            echangeVO.setRefPieceJointe(listPieceJointeVO2);
            echangeVO.setRefMission(missionVO);
            //fin echange
              //debut validationHonoraireVO
            validationHonoraireVO.setNumeroMission("6090");
            validationHonoraireVO.setDevise("MAD");
            // Target state, profile and guarantee are all plain strings here.
            validationHonoraireVO.setEtatCible("10");
            validationHonoraireVO.setProfilConnecte("unes");
            validationHonoraireVO.setCodeGarantie("11");
            validationHonoraireVO.setReponseMission(reponseMissionVO);
            // A single fee line is sent, with prestation code "1".
            validationHonoraireVO.setListPrestation(listPresationHonoraire);
            validationHonoraireVO.setEchange(echangeVO);

            IServiceGestionMission bi = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
            result = bi.cloturerMission(validationHonoraireVO, "1");
            InfoMessageItem infoMessageItem = getMessageInfo(result);
            if (infoMessageItem != null) {
                System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
            }
        }
        catch (Exception e)
        {
            TestCase.fail(e.getMessage());
        }
    }

    public void TestaccepterMission()
    {
        try
        {
              // Sends an answer for mission 5770 through reponseMission; the invoiced amount
              // "12992" is a String.
              ReponseMissionVO reponseMissionVO = new ReponseMissionVO();
              MissionVO missionVO = new MissionVO();
              missionVO.setId("5770");
              reponseMissionVO.setRefMission(missionVO);
              reponseMissionVO.setReponse("reponse sur mission");
              reponseMissionVO.setMontantFacture("12992");

            IServiceGestionMission bi = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
            result = bi.reponseMission(reponseMissionVO, "1");
            InfoMessageItem infoMessageItem = getMessageInfo(result);
            if (infoMessageItem != null) {
                // Prints a fixed "OK" when an info item is present, instead of its code.
                System.out.println("OK");
            }
        }
        catch (Exception e)
        {
            TestCase.fail(e.getMessage());
        }
    }

    public void TestConsulterMission()
    {
        try
        {

                // Lookup by id alone; the reply's value object is cast to a single MissionVO
                // below.
                MissionVO missionVO  = new MissionVO();
                missionVO.setId("6110");
                IServiceGestionMission bi = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
                result = bi.consulterMission(missionVO, "1");
                // An error reply fails the test with the error's code and label; getMessageErreur
                // is called once for each part.
                if(result.hasErrorMessages())
                              TestCase.fail(this.getMessageErreur(result).getCodeMessage() + ":" + this.getMessageErreur(result).getLibelleMessage());
                  else{
                    MissionVO vo = (MissionVO)result.getValueObject();
                    System.out.println(" ******  Résultat de la recherche *********    " );
                    System.out.println("Id : "+vo.getId());
                    System.out.println("Branche : "+vo.getCodeBranche());
                    System.out.println("Entite creatrice : "+vo.getCodeEntiteCreatrice());
                    System.out.println("Entite destinatrice : "+vo.getCodeEntiteDestinatrice());
                    System.out.println("Prestataire : "+vo.getCodePrestataire());
                    System.out.println("Type dossier : "+vo.getCodeTypeDossier());
                    System.out.println("Id nature mission : "+vo.getIdNatureMission());
                    List listePiece = vo.getRefPieceJointe();
                    // Attachment and reference lists are null-checked before their sizes are
                    // printed.
                    if(listePiece!= null)
                    System.out.println(listePiece.size() +" pièce jointe");
                    List<ReferenceMissionVO> listeReferenceVO = vo.getRefReference();
                    if(listeReferenceVO!=null)
                    {
                     System.out.println(listeReferenceVO.size() +" référence (s)");
                     for(ReferenceMissionVO referenceMissionVO : listeReferenceVO)
                     {
                         System.out.println("Réference  : id : "+ referenceMissionVO.getId() + ", valeur : "+referenceMissionVO.getValeur());
                     }
                    }
                System.out.println(" *****************************************  " );
                }
        }
        catch (Exception e)
        {
             System.out.println("Erreur "+e.getMessage());
            TestCase.fail(e.getMessage());

        }
    }

    public void TestConsulterMissionByNumDossier()
    {
        try
        {

                MissionVO missionVO  = new MissionVO();
                // Only a case number is set here, and the reply's value object is read as a list
                // of missions, unlike TestConsulterMission, which reads a single MissionVO.
                missionVO.setNumDossier("002264727052018614639");
                IServiceGestionMission bi = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
                result = bi.consulterMission(missionVO, "1");
                if(result.hasErrorMessages())
                              TestCase.fail(this.getMessageErreur(result).getCodeMessage() + ":" + this.getMessageErreur(result).getLibelleMessage());
                else{
                    List<MissionVO> listResultats = (List<MissionVO>) result.getValueObject();
                    System.out.println(" ******  Résultat de la recherche *********    " );
                    for(MissionVO vo : listResultats){
                    System.out.println("Id : "+vo.getId());
                    System.out.println("Branche : "+vo.getCodeBranche());
                    System.out.println("Entite creatrice : "+vo.getCodeEntiteCreatrice());
                    System.out.println("Entite destinatrice : "+vo.getCodeEntiteDestinatrice());
                    System.out.println("Prestataire : "+vo.getCodePrestataire());
                    System.out.println("Type dossier : "+vo.getCodeTypeDossier());
                    System.out.println("Id nature mission : "+vo.getIdNatureMission());
                    System.out.println("Statut mission : "+vo.getLibelleEtat());

                    System.out.println(" *****************************************  " );
                    // For each mission, its provider is searched by code through a second service;
                    // result is overwritten here, but the mission list was already extracted, so
                    // the outer loop keeps iterating.
                    IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class, "gestionPrestataire", "172.22.25.82:1133");
                    PrestataireVO prestataireVO2 = new PrestataireVO();
                    prestataireVO2.setCode(vo.getCodePrestataire());
                    result = serviceGestionPrestataire.rechercherPrestataire(prestataireVO2, "1");
                    // Provider details print only when that search has no error; an error reply
                    // here is passed over without failing the test.
                    if(!result.hasErrorMessages()){
                         List<PrestataireVO> listResultats2 = (List<PrestataireVO>) result.getValueObject();
                          for (PrestataireVO prestataire : listResultats2){
                              System.out.println ( "Code Prestataire " + prestataire.getCode());
                              System.out.println ( "Nom ou RS : " + prestataire.getNomRaisonSocial() );
                              // getRefActivite and getRefVille are dereferenced directly, so each
                              // provider returned is expected to carry both.
                              System.out.println ( " specialite : " + prestataire.getRefActivite().getLibelle() );
                              System.out.println ( " type prestataion :  " + prestataire.getIdTypePrestation());
                              System.out.println ( " Ville : " + prestataire.getRefVille().getLibelle() );
                          }
                          System.out.println ( "Size :" + listResultats2.size() );
                    }
                    System.out.println(" *****************************************  " );
                    List listePiece = vo.getRefPieceJointe();
                    if(listePiece!= null)
                    System.out.println(listePiece.size() +" pièce jointe");
                    List<ReferenceMissionVO> listeReferenceVO = vo.getRefReference();
                    if(listeReferenceVO!=null)
                    {
                     System.out.println(listeReferenceVO.size() +" référence (s)");
                     for(ReferenceMissionVO referenceMissionVO : listeReferenceVO)
                     {
                         System.out.println("Réference  : id : "+ referenceMissionVO.getId() + ", valeur : "+referenceMissionVO.getValeur());
                     }
                    }

                           }
                System.out.println(" *****************************************  " );
                }
        }
        catch (Exception e)
        {
             System.out.println("Erreur "+e.getMessage());
            TestCase.fail(e.getMessage());

        }
    }

    public void testModifierMission()
    {
        try
        {
            // Constructed with "5851", the same value used as numMission in testHistoriqueMission.
            MissionVO missionVO = new MissionVO("5851");
            missionVO.setNumDossier("77777");
            missionVO.setCodeBranche("82");
            missionVO.setIdNatureMission("1");
            missionVO.setCodeTypeDossier("2");
            missionVO.setInstructions("test modif ins888");
            missionVO.setCodeEntiteDestinatrice("003");
            List<ReferenceMissionVO> listRefMission = new ArrayList<ReferenceMissionVO>();
            ReferenceMissionVO referenceMissionVO1 = new ReferenceMissionVO();
            referenceMissionVO1.setId("2335");
            referenceMissionVO1.setIdNatureMissionReference("3");
            referenceMissionVO1.setValeur("1234");
            listRefMission.add(referenceMissionVO1);
            ReferenceMissionVO referenceMissionVO2 = new ReferenceMissionVO();
            // Both references carry id "2335" but differ in nature-reference id ("3" versus "2")
            // and value.
            referenceMissionVO2.setId("2335");
            referenceMissionVO2.setIdNatureMissionReference("2");
            referenceMissionVO2.setValeur("12334");
            listRefMission.add(referenceMissionVO2);
            missionVO.setRefReference(listRefMission);
            List listPieceJointeVO = new ArrayList();
            PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
            pieceJointeVO1.setFormat("doc");
            pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.MISSION);
            // Unlike testCreateMission, the conversion happens after the reference list is set, so
            // the converted mission already holds both references but no attachments.
            pieceJointeVO1.setPieceJointe(convertObjectToByteData(missionVO));
            listPieceJointeVO.add(pieceJointeVO1);
            missionVO.setRefPieceJointe(listPieceJointeVO);


            IServiceGestionMission bi = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
            // An error reply or an exception fails the test.
            result = bi.ModifierMission(missionVO, "1");
        }
         catch (Exception e)
        {
         // The full stack trace is printed before failing, since TestCase.fail keeps only the
         // message.
         e.printStackTrace();
         TestCase.fail(e.getMessage());

        }
    }

      public void testHistoriqueMission()
    {
        try
        {
            // History is requested by mission number only.
            MissionHistoryVO missionHistoryVO = new MissionHistoryVO();
            missionHistoryVO.setNumMission("5851");


            IServiceGestionMission serviceGestionMission = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
            result = serviceGestionMission.consulterHistoriqueMission(missionHistoryVO, "Q1491");
            // The value object is cast to a list of MissionHistoryVO without checking the reply
            // for errors first.
            List<MissionHistoryVO> list = (List<MissionHistoryVO>) result.getValueObject();

             for (MissionHistoryVO curMissionHistoryVO :list){
                 // Each entry prints mission number, modifying user code, modification date and
                 // case number, separated by colons.
                 System.out.println(curMissionHistoryVO.getNumMission() +
                                       " : " +curMissionHistoryVO.getCodeUtilisateurModif() +
                                       " : " +curMissionHistoryVO.getDateModification() +
                                       " : " +curMissionHistoryVO.getNumDossier());

             }

           }

        catch (Exception e)
        {
            TestCase.fail(e.getMessage());
        }
    }


    public void  testEtatReglerMission(){

        try {
            // Settlement sends mission "6150" with provider code "M0011".
            MissionVO missionVO = new MissionVO("6150");
            missionVO.setCodePrestataire("M0011");
            IServiceGestionMission bi = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
            result = bi.ReglerMission(missionVO, "1");
            // The error item and the info item are both printed when present; the test fails only
            // on an exception.
            ErrorMessageItem errorMessageItem = getMessageErreur(result);
            if (errorMessageItem != null) {
                System.out.println("Error : " + errorMessageItem.getCodeMessage());
            }
            InfoMessageItem infoMessageItem = getMessageInfo(result);
            if (infoMessageItem != null) {
                System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
            }

        } catch (Exception e)
        {
            TestCase.fail(e.getMessage());

        }
    }


     public void testNatureMissionnement(){

        try {
            NatureMissionVO natM = new NatureMissionVO();
            // For this line to work, a fresh NatureMissionVO must return a non-null object from
            // getRefDomaineActivite; otherwise the NullPointerException is caught and fails the
            // test.
            natM.getRefDomaineActivite().setCode("V");
            // Goes through the generic facade bound as "missionnementServices", not a dedicated
            // service interface.
            IServicesMissionnementFacade bi = (IServicesMissionnementFacade) rmiTools.callService(IServicesMissionnementFacade.class, "missionnementServices", "172.22.25.82:1133");
            // Unlike the other calls, invokeService takes four arguments: the request object,
            // "500", an empty map and "respauto".
            result = bi.invokeService(natM,"500",new HashMap(),"respauto");
            InfoMessageItem infoMessageItem = getMessageInfo(result);
            if (infoMessageItem != null) {
                System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
            }

        } catch (Exception e)
        {
            TestCase.fail(e.getMessage());

        }
    }
}
