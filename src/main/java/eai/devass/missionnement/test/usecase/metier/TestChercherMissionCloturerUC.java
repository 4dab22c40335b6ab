/*
 * Follows the same flow as the other MissionATraiterVO searches, but uses action code "334" and a
 * user with code "7090" holding profile "1". Each returned entry's mission number, state and state
 * date is printed.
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

public class TestChercherMissionCloturerUC extends TestUC {

    @Test
    public void testChercherMissionATraiter() {
        try {

            HashMap params = new HashMap();
            // Apart from the action code, this user code is the only input that differs from the
            // test sending action code "333".
            Utilisateur utilisateur = new Utilisateur("7090", "test utilisateur");
            utilisateur.addProfil(new Profil("1"));
            MissionATraiterVO missionATraiterVO = new MissionATraiterVO();
            params.put("user", utilisateur);
            result = invokeBusiness(missionATraiterVO, params, new GenericActionImpl("334"));

            List<MissionATraiterVO> list = (List<MissionATraiterVO>) result.getValueObject();

            for (MissionATraiterVO curMissionATraiterVO : list) {
                System.out.println(curMissionATraiterVO.getNumMission() + " : " + curMissionATraiterVO.getEtat() + " : " + curMissionATraiterVO.getDateEtat());

            }

        } catch (Exception e) {
            TestCase.fail(e.getMessage());
        }
    }
}
