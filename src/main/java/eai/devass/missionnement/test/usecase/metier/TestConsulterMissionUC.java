/*
 * Runs the mission lookup use case through the inherited invokeBusiness with action "321" and
 * prints the returned MissionVO. Both methods build a MissionVO that carries only an id and store
 * the outcome in the inherited result field. They then either fail the test with the first error's
 * code and label, or print the mission's codes, its attachment count and each of its references.
 * testConsulterEntite is the JUnit test with a fixed id. testConsulterMission takes the id as a
 * parameter, returns the loaded mission and has no @Test annotation. Because result is a shared
 * field, each call overwrites the previous outcome.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestConsulterMissionUC extends TestUC {
	@Test
	public void testConsulterEntite() {
		try {
			MissionVO missionVO = new MissionVO();
			// Only the id is filled in, so it is the sole input the lookup receives; everything
			// printed below comes from the returned object.
			missionVO.setId("2010110032");
			result = invokeBusiness(missionVO, new HashMap(), new GenericActionImpl("321")); 

			// An error ends the test with "code:label", built from two calls to getMessageErreur.
			if (result.hasErrorMessages())
				TestCase.fail(getMessageErreur(result).getCodeMessage()+":"+getMessageErreur(result).getLibelleMessage());
			else{
				// The value object is cast to MissionVO; any other type raises ClassCastException,
				// which the catch below turns into a test failure.
				missionVO = (MissionVO)result.getValueObject();
				System.out.println(" ******  Résultat de la recherche *********    ");
				System.out.println("Id : "+missionVO.getId());
				System.out.println("Branche : "+missionVO.getCodeBranche());
				System.out.println("Entite creatrice : "+missionVO.getCodeEntiteCreatrice());
				System.out.println("Entite destinatrice : "+missionVO.getCodeEntiteDestinatrice());
				System.out.println("Prestataire : "+missionVO.getCodePrestataire());
				System.out.println("Type dossier : "+missionVO.getCodeTypeDossier());
				System.out.println("Id nature mission : "+missionVO.getIdNatureMission());
				List listePiece = missionVO.getRefPieceJointe();

				// Either list may be null, so each is checked before use: a null list prints
				// nothing, and an empty one prints a count of 0.
				if(listePiece != null){
					System.out.println(listePiece.size()+" pièce jointe");

				}
				List listeReferenceVO = missionVO.getRefReference();
				if(listeReferenceVO != null){
					System.out.println(listeReferenceVO.size()+" référence (s)");
					for (Iterator iterator = listeReferenceVO.iterator(); iterator
							.hasNext();) {
						// The list is raw, so each element is cast to ReferenceMissionVO.
						ReferenceMissionVO referenceMissionVO = (ReferenceMissionVO) iterator
								.next();
						System.out.println("Réference  : id : "+referenceMissionVO.getId()+", valeur : "+referenceMissionVO.getValeur());

					}
				}
				System.out.println(" *****************************************  ");
			}

		} catch (Exception e) {
			// Any exception raised above, such as a failed cast or a null value object, is logged
			// with its message and turned into a test failure.
			System.out.println("Erreur "+e.getMessage());
			TestCase.fail(e.getMessage());
		}
	}

	public MissionVO testConsulterMission(String idMission) {
		try {
			MissionVO missionVO = new MissionVO();
			missionVO.setId(idMission);
			result = invokeBusiness(missionVO, new HashMap(), new GenericActionImpl("321"));

			// Unlike the test above, this path logs the error code first, guarding the log line
			// against a null item.
			if (result.hasErrorMessages()){
				ErrorMessageItem errorMessageItem = getMessageErreur(result);
				if (errorMessageItem != null)
					System.out.println("Error : " + errorMessageItem.getCodeMessage());
				TestCase.fail(getMessageErreur(result).getCodeMessage()+":"+getMessageErreur(result).getLibelleMessage());
				// fail throws, so this return only satisfies the method's return type.
				return null;
			}
			else{
				missionVO = (MissionVO)result.getValueObject();
				System.out.println(" ******  Résultat de la recherche *********    ");
				System.out.println("Id : "+missionVO.getId());
				System.out.println("Branche : "+missionVO.getCodeBranche());
				System.out.println("Entite creatrice : "+missionVO.getCodeEntiteCreatrice());
				System.out.println("Entite destinatrice : "+missionVO.getCodeEntiteDestinatrice());
				System.out.println("Prestataire : "+missionVO.getCodePrestataire());
				System.out.println("Type dossier : "+missionVO.getCodeTypeDossier());
				System.out.println("Id nature mission : "+missionVO.getIdNatureMission());
				List listePiece = missionVO.getRefPieceJointe();

				if(listePiece != null){
					System.out.println(listePiece.size()+" pièce jointe");

				}
				List listeReferenceVO = missionVO.getRefReference();
				if(listeReferenceVO != null){
					System.out.println(listeReferenceVO.size()+" référence (s)");
					for (Iterator iterator = listeReferenceVO.iterator(); iterator
							.hasNext();) {
						ReferenceMissionVO referenceMissionVO = (ReferenceMissionVO) iterator
								.next();
						System.out.println("Réference  : id : "+referenceMissionVO.getId()+", valeur : "+referenceMissionVO.getValeur());

					}
				}
				System.out.println(" *****************************************    ");
				// The mission returned is the one loaded by the business call, not the request
				// object built above.
				return missionVO;
			}

		} catch (Exception e) {
			System.out.println("Erreur");
			TestCase.fail(e.getMessage());
			return null;
		}
	}

}
