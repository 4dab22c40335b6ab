/*
 * Reads the history of mission "2010100152": a MissionHistoryVO carrying only that number goes
 * with action code "336", for a user holding profile "1". For each returned entry, the mission
 * number, modifying user code and modification date are printed.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.service.MissionHistoryVO;

import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestConsulterHistoriqueMissionUC extends TestUC {

    @Test
    public void testChercherMissionATraiter() {
       try {

           HashMap params=new HashMap();
           Utilisateur utilisateur=new Utilisateur("001","test utilisateur");
           utilisateur.addProfil(new Profil("1"));
           MissionHistoryVO missionHistoryVO =new MissionHistoryVO();
           // The mission is given by number on the history object itself, not as a MissionVO as in
           // the other single-mission tests.
           missionHistoryVO.setNumMission("2010100152");
           params.put("user",utilisateur);
           result = invokeBusiness(missionHistoryVO, params,new GenericActionImpl("336"));

           List<MissionHistoryVO> list=(List<MissionHistoryVO>)result.getValueObject();

           for(MissionHistoryVO curMissionHistoryVO:list){
                System.out.println(curMissionHistoryVO.getNumMission()+" : "+curMissionHistoryVO.getCodeUtilisateurModif()+" : "+curMissionHistoryVO.getDateModification());

        }

         } catch (Exception e) {
             TestCase.fail(e.getMessage());
         }
     }

}
