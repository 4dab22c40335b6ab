/*
 * Sends an update of mission "2010110042" through the business layer with action "314", as a user
 * holding profile "1". The mission gets a new dossier number, branch, nature, dossier type and
 * instructions, plus one attachment of format "doc".
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.PieceJointeVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestModifierMissionUC extends TestUC {

  @Test
  public void testModifierMission() {
    try {
      MissionVO missionVO = new MissionVO("2010110042");
      missionVO.setNumDossier("77777");
      missionVO.setCodeBranche("82");
      missionVO.setIdNatureMission("1");
      missionVO.setCodeTypeDossier("2");
      missionVO.setInstructions("test modif ins888");
      List<ReferenceMissionVO> listRefMission = new ArrayList<ReferenceMissionVO>();
      ReferenceMissionVO referenceMissionVO1 = new ReferenceMissionVO();
      referenceMissionVO1.setIdNatureMissionReference("3");
      referenceMissionVO1.setValeur("1234");
      listRefMission.add(referenceMissionVO1);
      ReferenceMissionVO referenceMissionVO2 = new ReferenceMissionVO();
      referenceMissionVO2.setIdNatureMissionReference("2");
      referenceMissionVO2.setValeur("12334");
      listRefMission.add(referenceMissionVO2);

      List<PieceJointeVO> listPieceJointeVO = new ArrayList<PieceJointeVO>();
      PieceJointeVO pieceJointeVO1 = new PieceJointeVO();
      pieceJointeVO1.setFormat("doc");
      pieceJointeVO1.setType(PieceJointeVO.TypeEchangePieceJointe.MISSION);
      // The attachment bytes come from the mission before setRefPieceJointe runs, so they hold the
      // edited fields but no attachment list.
      pieceJointeVO1.setPieceJointe(convertObjectToByteData(missionVO));
      listPieceJointeVO.add(pieceJointeVO1);
      missionVO.setRefPieceJointe(listPieceJointeVO);

      HashMap params = new HashMap();
      Utilisateur utilisateur = new Utilisateur("7090", "test nadir");
      utilisateur.addProfil(new Profil("1"));
      params.put("user", utilisateur);

      // The result is stored but not inspected, so business error messages do not fail the test;
      // only an exception does.
      result = invokeBusiness(missionVO, params, new GenericActionImpl("314"));
    } catch (Exception e) {
      // Exceptions are printed and rethrown so that they fail this test.
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }
}
