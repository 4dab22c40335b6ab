/*
 * Submits an empty MissionATraiterVO with action code "316", for a user holding profile "4". It
 * casts the returned value object to a list of MissionATraiterVO and prints each entry's mission
 * number, state and state date.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.service.MissionATraiterVO;

import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestChercherMissionATraiterUC extends TestUC {

    @Test
    public void testChercherMissionATraiter() {
        try {

            HashMap params = new HashMap();
            Utilisateur utilisateur = new Utilisateur("001", "test utilisateur");
            utilisateur.addProfil(new Profil("4"));
            // The query object is left empty. Only the user placed in the map and the action code
            // set this call apart from the sibling tests that send the same empty object.
            MissionATraiterVO missionATraiterVO = new MissionATraiterVO();
            params.put("user", utilisateur);
            result = invokeBusiness(missionATraiterVO, params, new GenericActionImpl("316"));

            List<MissionATraiterVO> list = (List<MissionATraiterVO>) result.getValueObject();

            for (MissionATraiterVO curMissionATraiterVO : list) {
                System.out.println(curMissionATraiterVO.getNumMission() + " : " + curMissionATraiterVO.getEtat() + " : " + curMissionATraiterVO.getDateEtat());

            }

        } catch (Exception e) {
            TestCase.fail(e.getMessage());
        }
    }
}
