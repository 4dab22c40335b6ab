/*
 * Runs the mission life cycle as one scenario by chaining the other use-case tests in a fixed
 * order: create, consult, validate, refuse, reassign, request and answer further information,
 * answer, continue, answer again, then three fee validations. The mission number flows from each
 * step into the next, and every later step acts on that same mission, so the order of calls is
 * part of the test.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import junit.framework.TestCase;

import org.junit.Test;

public class TestGeneralMissionUC extends TestUC {

	@Test
	public void testMission() {
		try {

			// Creation Mission
			TestCreateMissionUC create = new TestCreateMissionUC();
			System.out.println("------------> Creation Mission");
			String idMission = create.testCreateMission();
			System.out.println("<------------ Creation Mission");

			
			//Consulter Mission
			TestConsulterMissionUC consulter = new TestConsulterMissionUC();
			System.out.println("------------> Consultation Mission");
			MissionVO missionVO = consulter.testConsulterMission(idMission); 
			System.out.println("<------------ Consultation Mission");
			
			// Validation Mission
			TestValidateMissionUC valider = new TestValidateMissionUC();
			System.out.println("------------> Validation Mission");
			// idMission is replaced by the number the validation step returns, and every later
			// step uses that value rather than the one from creation.
			idMission = valider.testValidateMissionUC(missionVO);
			System.out.println("<------------ Validation Mission");
			
			// Refuser Mission
			TestRefuserMissionUC refuser = new TestRefuserMissionUC();
			System.out.println("------------> Refuser Mission");
			refuser.testRefuserMissionUC(idMission);
			System.out.println("<------------ Refuser Mission");
			
			// Reaffectation Mission
			TestReaffectationPrestataireUC reaffectation = new TestReaffectationPrestataireUC();
			System.out.println("------------> Reaffection Mission");
			// The mission is read again before reassignment, so the provider code is changed on
			// its current state rather than on the copy read before validation and refusal.
			missionVO = consulter.testConsulterMission(idMission);
			missionVO.setCodePrestataire("M0002");
			reaffectation.testReaffectationPrestataire(missionVO);
			System.out.println("<------------ Reaffection Mission");
			
			// Demande Complement Mission
			TestCreateDemandeComplementUC demande = new TestCreateDemandeComplementUC();
			System.out.println("------------> Complement Info Mission");
			demande.testCreateDemandeComplement(idMission);
			System.out.println("<------------ Complement Info Mission");
			
			// Reponse Complement Mission
			TestCreateReponseComplementUC reponseComplement = new TestCreateReponseComplementUC();
			System.out.println("------------> Reponse Complement Info Mission");
			reponseComplement.testCreateReponseComplement(idMission);
			System.out.println("<------------  Reponse Complement Info Mission");
			
			// Reponse Mission
			TestReponseMissionUC reponseMission = new TestReponseMissionUC();
			System.out.println("------------> Reponse Mission");
			reponseMission.testReponseMission(idMission);
			System.out.println("<------------  Reponse Mission");
			
			//Poursuivre Mission
			TestPoursuivreMissionUC poursuivre = new TestPoursuivreMissionUC();
			System.out.println("------------> Poursuivre Mission");
			poursuivre.testPoursuivreMission(idMission);
			System.out.println("<------------  Poursuivre Mission");
			
			// Reponse Mission
			System.out.println("------------> Reponse Mission");
			// The reply step runs a second time after the continue step, reusing the same
			// reponseMission instance.
			reponseMission.testReponseMission(idMission);
			System.out.println("<------------  Reponse Mission");
		
			//Validation Honoraire
			System.out.println("------------>  Validation Honoraire");
			TestValidationHonoraireUC honoraire = new TestValidationHonoraireUC();
			// The same validation runs three times with target state "10", changing only the
			// user's profile code: "4", then "5", then "6".
			honoraire.testValidationHonoraire(idMission, "10", "4");
			System.out.println("<------------  Validation Honoraire");
			
			//Validation Honoraire N1
			System.out.println("------------>  Validation Honoraire N1");
			honoraire.testValidationHonoraire(idMission, "10", "5");
			System.out.println("<------------  Validation Honoraire N1");
			
			//Validation Honoraire N2
			System.out.println("------------>  Validation Honoraire N2");
			honoraire.testValidationHonoraire(idMission, "10", "6");
			System.out.println("<------------  Validation Honoraire N2");
			
		} catch (Exception e) {
			
			// Failures raised by the called methods through TestCase.fail are Errors and pass this
			// catch untouched; only Exceptions are turned into a failure here.
			TestCase.fail(e.getMessage());
		}
	}
}
