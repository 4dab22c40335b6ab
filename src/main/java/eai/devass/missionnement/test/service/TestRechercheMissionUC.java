/*
 * Runs a remote mission search by dossier type "2" and a dossier number. It asserts that the
 * response map holds a "listMissionVO" entry and prints each mission with its attachment count and
 * reference values. The service proxy comes from rmiTools inherited from TestService, and the
 * response is stored in the inherited result field. An error message in the response or any
 * exception fails the test.
 */
package eai.devass.missionnement.test.service;

import eai.devass.missionnement.services.pub.IServiceRechercheMission;
import eai.devass.missionnement.test.TestService;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

import org.junit.Test;

public class TestRechercheMissionUC extends TestService {

	@Test
	public void testRechercherMission() {
		try {
			
			MissionVO missionVO = new MissionVO();
			missionVO.setCodeTypeDossier("2");
			missionVO.setNumDossier("002210007012008003235");
			PagerVO pagerVO = new PagerVO();
			pagerVO.setNumPage(0);
			pagerVO.setPageSize(2);
			HashMap params = new HashMap();
			params.put("pager", pagerVO);
			IServiceRechercheMission bi = (IServiceRechercheMission) rmiTools
			.callService(IServiceRechercheMission.class,
					"rechercherMission", "203.0.113.10:1133");
			result = bi.chercherMission(missionVO,null,"1");
			/**
			 * Afficher Message d'erereur s'il y en a
			 */
			if (result.hasErrorMessages()) {
				TestCase.fail(getMessageErreur(result).getCodeMessage() + ":"+ getMessageErreur(result).getLibelleMessage());
			}else {
				// The value object is read as a map. The missions are expected under the
				// "listMissionVO" key.
				Map mapResultats = (Map) result.getValueObject();
				List listResultats = (List) mapResultats.get("listMissionVO");
				// This fails when the key is absent or maps to null. An empty list passes and
				// prints "0 mission(s)".
				TestCase.assertNotNull("Aucune mission ne repond aux critères renseignés", listResultats);
				
				System.out.println("Résltat de la recherche : " + listResultats.size() + " mission(s)");
				System.out.println(" *****************************************    ");
				// The raw iterator yields Objects cast one by one to MissionVO. A foreign element
				// type throws ClassCastException, which the catch turns into a failure.
				Iterator iter = listResultats.iterator();
				while (iter.hasNext()) {
					MissionVO vo = (MissionVO) iter.next();
					System.out.println("Id : " + vo.getId());
					System.out.println("Etat : " + vo.getCodeEtat());
					System.out.println("Activité prestataire : " + vo.getIdActivitePrestataire());
					System.out.println("Branche : " + vo.getCodeBranche());
					System.out.println("Entite creatrice : " + vo.getCodeEntiteCreatrice());
					System.out.println("Entite destinatrice : " + vo.getCodeEntiteDestinatrice());
					System.out.println("Prestataire : " + vo.getCodePrestataire());
					System.out.println("Type dossier : " + vo.getCodeTypeDossier());
					System.out.println("Id nature mission : " + vo.getIdNatureMission());
					System.out.println("libelle nature mission : " + vo.getLibelleNatureMission());
					List<PieceJointeVO> listePiece = vo.getRefPieceJointe();
					// Attachments and references may be null on a mission, and null lists are
					// skipped. For example, a mission with no attachment list prints nothing for
					// attachments, rather than a count of zero.
					if (listePiece != null) {
						System.out.println(listePiece.size() + " pièce jointe");
						
					}
					List<ReferenceMissionVO> listeReferenceVO = vo.getRefReference();
					if (listeReferenceVO != null) {
						System.out.println(listeReferenceVO.size() + " référence (s)");
						// Each reference prints only its value, one line per entry after the
						// count.
						for (ReferenceMissionVO referenceMissionVO : listeReferenceVO) {
							System.out.println("Réference  valeur : " + referenceMissionVO.getValeur());
						}
					}
					
					System.out.println(" *****************************************    ");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			TestCase.fail(e.getMessage());
		}

	}
	

}
