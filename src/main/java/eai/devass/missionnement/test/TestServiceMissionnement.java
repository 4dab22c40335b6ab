/*
 * JUnit checks that call the remote missionnement services. Each test builds a request value
 * object, looks up a remote interface through the inherited rmiTools, and stores the reply in the
 * inherited result. TestService.tearDown then fails the test when that reply carries error
 * messages, while any exception fails it at once through TestCase.fail. The host literal used
 * throughout has the same value as TEST_HOST.
 */
package eai.devass.missionnement.test;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.services.pub.IServiceGestionMission;
import eai.devass.missionnement.services.pub.IServicesMissionnementFacade;
import eai.devass.missionnement.test.service.DateUtils;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.PrestationHonoraireVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;
import eai.devass.missionnement.valueobjects.metier.ReponseMissionVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

public class TestServiceMissionnement extends TestService {
	
	@Test
	public void testValidationHonorairesService()
	{
		try 
		{
			// Fee validation request for one mission number, holding a single service line whose
			// granted and computed amounts both parse to 2000.0.
			ValidationHonoraireVO val= new ValidationHonoraireVO();
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			val.setNumeroMission("201111001");
			val.setDevise("MAD");
			val.setEtatCible("10");
			val.setCodeGarantie("1");
			
			List<PrestationHonoraireVO> listPrestation=new ArrayList<PrestationHonoraireVO>();
		    	PrestationHonoraireVO prsh = new PrestationHonoraireVO();
		   	 prsh.setCodePrestation("1");
		   	 prsh.setMontantAccorde(Double.valueOf("2000"));
		   	 prsh.setMontantCalcule(Double.valueOf("2000"));
		 
		    	listPrestation.add(prsh);
		    	val.setListPrestation(listPrestation);
			
			IServicesMissionnementFacade bi = (IServicesMissionnementFacade) rmiTools.callService(IServicesMissionnementFacade.class, "missionnementServices", "172.22.25.82:1133");

			// The facade receives the request, a fixed code, the empty parameter map and a fixed
			// text argument, and the reply is left in result for tearDown to check.
			result = bi.invokeService(val,"500",params,"respauto");

		} catch (Exception e) {
			e.printStackTrace();
			TestCase.fail(e.getMessage());
		}
	}
	
	@Test
	public void testChercheNatureMission() 
	{
		try {
			// The search criterion is a nature of mission that carries only the domain code V.
			NatureMissionVO natureMissionVO = new NatureMissionVO();
			DomaineActiviteVO refDomaineActivite = new DomaineActiviteVO();
			refDomaineActivite.setCode("V");
			natureMissionVO.setRefDomaineActivite(refDomaineActivite);
			
			IServicesMissionnementFacade bi = (IServicesMissionnementFacade) rmiTools.callService(IServicesMissionnementFacade.class, "missionnementServices", "172.22.25.82:1133");

			// d1 is taken before the call and d2 after the printing loop, so the reported duration
			// covers the remote call plus the output of every returned label.
			Date d1 = new Date();
			StringBuilder b1 = new StringBuilder();
			b1.append("Date debut appel service chercherPrestataire --->").append(DateUtils.getDateAvecMillis(d1));
			System.out.println(b1.toString());
			result = bi.invokeService(natureMissionVO, "500", new HashMap<String, Object>(), "respauto");
			// The value object is read as a list of NatureMissionVO only when no error message
			// came back; otherwise tearDown reports the error.
			if (!result.hasErrorMessages()) {
				List<NatureMissionVO> listResultats = (List<NatureMissionVO>) result.getValueObject();
				for (NatureMissionVO nature : listResultats) {
					System.out.println("Libelle nature ["+ nature.getLibelle());
				}
			}
			Date d2 = new Date();
			StringBuilder b2 = new StringBuilder();
			b2.append("Date fin -->").append(DateUtils.getDateAvecMillis(d2));
			b2.append(" Duree appel service RMI chercherPrestataire--->").append(DateUtils.diffDateByMillis(d1,d2)).append(" ms");
			System.out.println(b2.toString());
		} catch (Exception e) {
			e.printStackTrace();
			TestCase.fail(e.getMessage());
		}
	}
	
	@Test
	public void testReponseService()
	{
		try 
		{
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			ReponseMissionVO reponseMissionVO =new ReponseMissionVO();
			// The reply points at a mission given only by the id passed to the MissionVO
			// constructor, and the invoiced amount is given as text.
			reponseMissionVO.setRefMission(new MissionVO("5191"));
			reponseMissionVO.setReponse("Pour valider les honoraires du prestataires");
			reponseMissionVO.setMontantFacture("10.0");
			
			
			IServiceGestionMission bi = (IServiceGestionMission) rmiTools.callService(IServiceGestionMission.class, "gestionMission", "172.22.25.82:1133");
			// reponseMission is called on the gestionMission service rather than on the facade,
			// with a fixed second argument.
			result = bi.reponseMission(reponseMissionVO,"1");
			
 
		} catch (Exception e) {
			e.printStackTrace();
			TestCase.fail(e.getMessage());
		}
	}
	
	
	@Test
	public void testValidateMissionService() 
	{
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			// Creation request: the mission carries guarantee, provider, creating and receiving
			// entity, branch and file codes, plus two references keyed by reference ids 3 and 2.
			MissionVO missionVO = new MissionVO();
			missionVO.setCodeGarantie("1");
			missionVO.setCodePrestataire("M0001");
			missionVO.setCodeEntiteCreatrice("001");
			missionVO.setCodeEntiteDestinatrice("001");
			missionVO.setCodeBranche("9");
			missionVO.setNumDossier("3828282822828");
			List<ReferenceMissionVO> listRefMission = new ArrayList<ReferenceMissionVO>();
			ReferenceMissionVO referenceMissionVO1 = new ReferenceMissionVO();
			referenceMissionVO1.setIdNatureMissionReference("3");
			referenceMissionVO1.setValeur("1230");
			ReferenceMissionVO referenceMissionVO2 = new ReferenceMissionVO();
			referenceMissionVO2.setIdNatureMissionReference("2");
			referenceMissionVO2.setValeur("155");
			listRefMission.add(referenceMissionVO1);
			listRefMission.add(referenceMissionVO2);
			missionVO.setRefReference(listRefMission); 
			List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
            PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
            pieceJointeVO1.setFormat("doc");
            pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.MISSION);
            // The attachment body is the serialised MissionVO as it stands at this point. It holds
            // the two references but not the attachment list set next, nor the nature, file type
            // and instructions set after it. MissionVO must be Serializable, or the test fails
            // here.
            pieceJointeVO1.setPieceJointe(convertObjectToByteData(missionVO));
            listPieceJointeVO.add(pieceJointeVO1);
            missionVO.setRefPieceJointe(listPieceJointeVO);
            missionVO.setIdNatureMission("1");
            missionVO.setCodeTypeDossier("1");
			missionVO.setInstructions("djkfhh");
			// The user, with one profile, is sent to the server in the parameter map under the key
			// user.
			Utilisateur utilisateur = new Utilisateur("7090", "test nadir");
			utilisateur.addProfil(new Profil("1"));
			 params.put("user", utilisateur);
			 IServicesMissionnementFacade bi = (IServicesMissionnementFacade) rmiTools.callService(IServicesMissionnementFacade.class, "missionnementServices", "172.22.25.82:1133");

				// The facade receives the mission with a code and text argument different from
				// those of the other facade tests.
				result = bi.invokeService(missionVO, "313", params, "gestauto");
				System.out.println("dgsgjgfkhgkghklj");

		} catch (Exception e) {
			e.printStackTrace();
			TestCase.fail(e.getMessage());
		}
	}
	
}
